/*
 * Supplies the grid of tables within one area, one cell per SimpleTableModel showing its name and
 * alias. Cells reuse inflated views through a Holder kept in the view's tag. A cell's look depends
 * on whether the table has an alias. Without one it gets the color_e14d4d background, white text
 * and hidden alias fields; with one it gets the color_f7f7f7 background and color_3 text.
 */
package com.teldaren.view.activity.wristbrand;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.domain.model.SimpleTableModel;

import java.util.ArrayList;
import java.util.List;

public class TableAliasListAnAreaAdapter extends BaseAdapter {

    private Context context;
    private List<SimpleTableModel> tableList;


    public TableAliasListAnAreaAdapter(Context context, List<SimpleTableModel> tableList){
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0.
        this.tableList = tableList == null ? new ArrayList<SimpleTableModel>() : tableList;
    }

    public void setData(List<SimpleTableModel> tableList) {
        // The area view calls this on each update after the first, and the passed list is kept as
        // given.
        this.tableList = tableList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tableList.size();
    }

    @Override
    public Object getItem(int position) {
        return tableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with a table when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The layout is inflated and its four text views looked up only once per cell; recycled
        // cells take them back from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_table_alias_list_an_area
            , parent, false);
            holder = new Holder();
            holder.tvTableAliasTitle = (TextView) convertView.findViewById(R.id.tvTableAliasTitle);
            holder.tvTableAlias = (TextView) convertView.findViewById(R.id.tvTableAlias);
            holder.tvTableName = (TextView) convertView.findViewById(R.id.tvTableName);
            holder.tvTableNameTitle = (TextView) convertView.findViewById(R.id.tvTableNameTitle);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }

        SimpleTableModel tableModel = (SimpleTableModel) getItem(position);
        // Both branches set every color and visibility because a recycled cell may still carry the
        // other state. INVISIBLE keeps the alias fields' space, so cells keep the same layout
        // either way.
        if(TextUtils.isEmpty(tableModel.getTableAlias())){
            convertView.setBackgroundResource(R.color.color_e14d4d);
            holder.tvTableNameTitle.setTextColor(Color.WHITE);
            holder.tvTableName.setTextColor(Color.WHITE);
            holder.tvTableAliasTitle.setTextColor(Color.WHITE);
            holder.tvTableAlias.setTextColor(Color.WHITE);
            holder.tvTableAliasTitle.setVisibility(View.INVISIBLE);
            holder.tvTableAlias.setVisibility(View.INVISIBLE);
        }else{
            convertView.setBackgroundResource(R.color.color_f7f7f7);
            holder.tvTableNameTitle.setTextColor(context.getResources().getColor(R.color.color_3));
            holder.tvTableName.setTextColor(context.getResources().getColor(R.color.color_3));
            holder.tvTableAliasTitle.setTextColor(context.getResources().getColor(R.color.color_3));
            holder.tvTableAlias.setTextColor(context.getResources().getColor(R.color.color_3));
            holder.tvTableAliasTitle.setVisibility(View.VISIBLE);
            holder.tvTableAlias.setVisibility(View.VISIBLE);
        }

        // Name and alias text are set on every bind, whichever branch ran.
        holder.tvTableName.setText(tableModel.getName());
        holder.tvTableAlias.setText(tableModel.getTableAlias());
        return convertView;
    }

    class Holder{
        TextView tvTableNameTitle;
        TextView tvTableName;
        TextView tvTableAliasTitle;
        TextView tvTableAlias;
    }
}
