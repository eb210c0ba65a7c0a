/*
 * Lists one account's bound tables, one row per area, where each row shows the area name and a
 * TagFlowLayout of that area's tables as styled tags. AccountManageAdapter creates one of these
 * adapters per account row. Each bind here builds a new TagAdapter that creates one TextView per
 * table.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.AreaTable;
import com.teldaren.model.SimpleTable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountTableAdapter extends RecyclerView.Adapter {


    Context context;
    /**
     * Never null; a null argument becomes an empty list, giving zero rows.
     */
    List<AreaTable> tableList;

    public AccountTableAdapter(Context context, List<AreaTable> tableList) {
        this.context = context;
        if (tableList != null){
            this.tableList = tableList;
        }else{
            this.tableList = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_table, parent, false);
        return new AccountTableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountTableViewHolder viewHolder = (AccountTableViewHolder) holder;
        final AreaTable areaTable = tableList.get(position);
        // The spacer view is hidden only for the first area, so groups are separated without a gap
        // above the top one. With three areas, rows 1 and 2 show it.
        if (position == 0){
            viewHolder.vEmpty.setVisibility(View.GONE);
        }else{
            viewHolder.vEmpty.setVisibility(View.VISIBLE);
        }
        viewHolder.tvAreaName.setText(areaTable.getAreaName());
        viewHolder.tflTables.setAdapter(new TagAdapter<SimpleTable>(areaTable.getTableList()) {


            // Sizes and padding are raw pixels, not dp: text size is 24 px, padding is 16 px left
            // and right and 10 px top and bottom.
            @Override
            public View getView(FlowLayout parent, int position, SimpleTable s) {
                TextView tv = new TextView(context);
                tv.setText(s.getTableName());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
                tv.setTextColor(Color.argb(255,255,102,0));
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.shape_white_rect_with_orange_border_radius_px6);
                tv.setPadding ( 16 , 10 , 16 , 10 );
                FrameLayout . LayoutParams params = new FrameLayout . LayoutParams ( FrameLayout . LayoutParams . WRAP_CONTENT , FrameLayout . LayoutParams . WRAP_CONTENT );
                // Right and bottom margins of 10 px space the tags horizontally and between
                // wrapped lines.
                params.setMargins(0,0,10,10);
                tv . setLayoutParams ( params );
                return tv;
            }
        });
    }

    @Override
    public int getItemCount() {
        return tableList.size();
    }


    /**
     * The field names must match the ids looked up in
     * AccountTableAdapter$AccountTableViewHolder_ViewBinding, which ButterKnife.bind uses for this
     * holder.
     */
    public class AccountTableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vEmpty)
        View vEmpty;
        @BindView(R.id.tvAreaName)
        TextView tvAreaName;
        @BindView(R.id.tflTables)
        TagFlowLayout tflTables;

        public AccountTableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
