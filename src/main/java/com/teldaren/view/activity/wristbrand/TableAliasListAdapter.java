/*
 * Feeds the area list to a RecyclerView as one row per area, each row a TableAliasListAnAreaView
 * with a grid of that area's tables. Binding passes the area name, the count of tables without an
 * alias, the first NUM_OF_INIT_SHOW tables, and whether more are hidden. A single shared child
 * listener turns grid taps into the tapped SimpleTableModel for the outer
 * TableAliasItemClickListener. The same listener handles expand and collapse by calling updateData
 * on that row again with the full or the trimmed list. The row position stored in each area view
 * is what links its callbacks back to areaTableList.
 */
package com.teldaren.view.activity.wristbrand;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldaren.R;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.domain.model.SimpleTableModel;

import java.util.ArrayList;
import java.util.List;

public class TableAliasListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AreaTableModel> areaTableList;
    private TableAliasItemClickListener tableAliasItemClickListener;
    public TableAliasListAdapter(Context context, List<AreaTableModel> areaTableList,
                                 TableAliasItemClickListener tableAliasItemClickListener){
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0.
        this.areaTableList = areaTableList == null ? new ArrayList<AreaTableModel>() : areaTableList;
        this.tableAliasItemClickListener = tableAliasItemClickListener;
    }

    public void setData(List<AreaTableModel> areaTableList){
        this.areaTableList = areaTableList;
        // Every row is redrawn, since no per-item change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_table_alias_list
                , parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableAliasListAnAreaView tableAliasListAnAreaView = ((Holder)holder).tableAliasListAnAreaView;
        // Each area must have a non-null table list here, because its size and subList are read
        // directly.
        AreaTableModel areaTableModel = areaTableList.get(position);
        // Example: an area with 9 tables, 2 without an alias, gets the count 2, the first 6 tables
        // and hasMore true. An area with 4 tables gets all 4 and hasMore false. Each bind starts
        // collapsed, so an expanded row shows six again after being rebound.
        tableAliasListAnAreaView.updateData(areaTableModel.getAreaName(),
                getInvalidNum(areaTableModel.getTableList())
                , areaTableModel.getTableList().subList(0, Math.min(areaTableModel.getTableList().size(), TableAliasListAnAreaView.NUM_OF_INIT_SHOW))
                , areaTableModel.getTableList().size() > TableAliasListAnAreaView.NUM_OF_INIT_SHOW);
        // The position and listener are read only when a click happens, so setting them after
        // updateData still gives clicks the right row.
        tableAliasListAnAreaView.setOnChildItemClickListener(position, childItemClickListener);
    }

    /**
     * Shared by every row; the positionInParent passed in selects the area.
     */
    private TableAliasListAnAreaView.OnChildItemClickListener childItemClickListener = new TableAliasListAnAreaView.OnChildItemClickListener() {
        @Override
        public void onChildItemClick(int positionInParent, int childPosition) {
            if(tableAliasItemClickListener != null){
                // childPosition indexes the area's full table list. The collapsed grid shows that
                // list's first entries, so the indices line up in both states.
                SimpleTableModel simpleTableModel = areaTableList.get(positionInParent).getTableList().get(childPosition);
                tableAliasItemClickListener.onTableAliasClicked(simpleTableModel);
            }
        }

        @Override
        public void onShrinkViewClick(TableAliasListAnAreaView tableAliasListAnAreaView, int positionInParent, boolean showMore) {
            AreaTableModel areaTableModel = areaTableList.get(positionInParent);
            // Expanding passes the full list with hasMore false. updateData then sees more than
            // six items and offers the collapse arrow.
            if(showMore){
                tableAliasListAnAreaView.updateData(areaTableModel.getAreaName(),
                        getInvalidNum(areaTableModel.getTableList())
                        , areaTableModel.getTableList()
                        , false);
            }else{
                // This branch is reached only from the collapse arrow, which appears only when the
                // full list has more than six tables, so the sublist bound stays within range.
                tableAliasListAnAreaView.updateData(areaTableModel.getAreaName(),
                        getInvalidNum(areaTableModel.getTableList())
                        , areaTableModel.getTableList().subList(0, TableAliasListAnAreaView.NUM_OF_INIT_SHOW)
                        , true);
            }
        }
    };

    /**
     * Counts tables whose alias is null or empty; a null list counts as 0.
     */
    private int getInvalidNum(List<SimpleTableModel> tableList) {
        int num = 0;
        if(tableList != null){
            for(SimpleTableModel tableModel: tableList){
                if(TextUtils.isEmpty(tableModel.getTableAlias())){
                    num ++;
                }
            }
        }

        return  num;
    }

    @Override
    public int getItemCount() {
        return areaTableList.size();
    }

    private static class Holder extends RecyclerView.ViewHolder{

        TableAliasListAnAreaView tableAliasListAnAreaView;
        public Holder(View itemView) {
            super(itemView);
            // The area view is found once, inside each inflated row layout.
            tableAliasListAnAreaView = (TableAliasListAnAreaView)itemView.findViewById(R.id.tableAliasListAnAreaView);
        }
    }

    public interface TableAliasItemClickListener{
        void onTableAliasClicked(SimpleTableModel simpleTableModel);
    }
}
