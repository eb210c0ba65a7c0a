/*
 * Shows one area's tables as a grid, with an area header, a select-all check and a collapse/expand
 * control that limits the grid to the first 8 tables. Selection state lives on the SimpleTable
 * objects in mData.tableList. The inner adapter only shows either that full list or its first 8
 * entries, so changes made through the grid write straight into mData. Tapping a table, select-all
 * and the data updates all recompute the select-all check through updateAreaAllStatus. Each user
 * change to a selection also calls the optional SelectCallBack.
 */
package com.teldaren.view.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.model.AreaTable;
import com.teldaren.model.SimpleTable;
import com.teldaren.view.widget.CustomTextView;
import com.teldaren.view.widget.GridCellView;

import java.util.ArrayList;
import java.util.List;

public class ColorEggAreaTableItemViewHolder extends ViewGroupHolder {
    @BindView(R.id.areaName)
    TextView areaName;
    @BindView(R.id.areatableHeader)
    ViewGroup areatableHeader;
    @BindView(R.id.areaALL)
    CheckedTextView mAreaAll;
    @BindView(R.id.arealist)
    GridCellView mAreaListView;
    @BindView(R.id.shrinkLayout)
    ViewGroup mShrinkLayout;
    @BindView(R.id.iv_shrink)
    ImageView mShrinkImageView;
    /**
     * The current area, whose tableList holds the selection flags; it is set only by the two
     * update methods.
     */
    AreaTable mData;
    AreaTableListAdapter mAdapter;
    private SelectCallBack selectCallBack;
    public ColorEggAreaTableItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        // Binding runs before the adapter is attached, since mAreaListView is null until then.
        ButterKnife.bind(this, getWholeView());
        mAdapter = new AreaTableListAdapter();
        mAreaListView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayId() {
        return R.layout.item_color_egg_area_table;
    }

    @OnClick(R.id.iv_shrink)
    public void onShrinkClick() {
        // The row count shows the current mode: more than 8 rows means expanded. For example, with
        // 12 tables the grid shows 8, one tap shows 12, and a second tap shows 8 again.
        if (mAdapter.getCount() > 8) {
            mShrinkImageView.setImageResource(R.drawable.down_arr);
            mAdapter.addHomeData(mData.getTableList().subList(0, 8));
            mAdapter.notifyDataSetChanged();
        } else {
            mShrinkImageView.setImageResource(R.drawable.up_arr);
            mAdapter.addHomeData(mData.getTableList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.areaALL})
    public void onAreaAllClick() {
        // Toggles from the current check state and applies the change to every table in mData,
        // including rows hidden while collapsed.
        if (!mAreaAll.isChecked()) {
            mAreaAll.setChecked(true);
            mAdapter.selectAll();
        } else {
            mAreaAll.setChecked(false);
            mAdapter.unselectAll();
        }
        if(selectCallBack != null){
            selectCallBack.selectChanged();
        }
    }

    /**
     * Header, area name and select-all always follow the new data. The rows are reloaded only when
     * the adapter is empty; otherwise they stay as loaded before and are just redrawn.
     */
    public void updataData(AreaTable data) {
        mData = data;
        // More than 8 tables makes the collapse control visible; with 8 or fewer it is GONE and
        // the full list is shown.
        boolean isShrink = mData.getTableList().size() > 8;
        mShrinkLayout.setVisibility(isShrink ? View.VISIBLE : View.GONE);
        areaName.setText(mData.getAreaName());
        // The header is hidden when the name is null or empty.
        if(TextUtils.isEmpty(data.areaName)){
            areatableHeader.setVisibility(View.GONE);
        }else{
            areatableHeader.setVisibility(View.VISIBLE);
        }
        updateAreaAllStatus();
        if (mAdapter.getCount() == 0) {
            if (isShrink) {
                mShrinkImageView.setImageResource(R.drawable.down_arr);
                mAdapter.addHomeData(mData.getTableList().subList(0, 8));
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addHomeData(mData.getTableList());
                mAdapter.notifyDataSetChanged();
            }
        }else{
           mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Unlike updataData, this reloads the rows every time and resets a long list to its collapsed
     * first 8 tables.
     */
    public void updataDataByAccount(AreaTable data) {
        mData = data;
        boolean isShrink = mData.getTableList().size() > 8;
        mShrinkLayout.setVisibility(isShrink ? View.VISIBLE : View.GONE);
        areaName.setText(mData.getAreaName());
        if(TextUtils.isEmpty(data.areaName)){
            areatableHeader.setVisibility(View.GONE);
        }else{
            areatableHeader.setVisibility(View.VISIBLE);
        }
        updateAreaAllStatus();
        if (isShrink) {
            mShrinkImageView.setImageResource(R.drawable.down_arr);
            mAdapter.addHomeData(mData.getTableList().subList(0, 8));
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addHomeData(mData.getTableList());
            mAdapter.notifyDataSetChanged();
        }
    }


    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    /**
     * The check is on only if every table is selected; it is also on when the area has no tables.
     */
    private void updateAreaAllStatus(){
        mAreaAll.setChecked(true);
        int size = mData.tableList.size();
        for(int i = 0; i < size; i++){
            if(!mData.tableList.get(i).isSelected()){
                mAreaAll.setChecked(false);
                break;
            }
        }
    }

    /**
     * Keeps its own copy of the visible rows in tables, but the elements are the same SimpleTable
     * objects as in mData.
     */
    private class AreaTableListAdapter extends BaseAdapter{
        public List<SimpleTable> tables = new ArrayList<>();
        @Override
        public int getCount() {
            return tables.size();
        }

        @Override
        public Object getItem(int position) {
            return tables.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable when the list is reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled view is reused, so every field below must be set again for the current
            // row.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_egg_area_table_item, parent, false);
            }
            CustomTextView customTextView = convertView.findViewById(R.id.tableName);
            // A new listener is attached each time, because a recycled view may now stand for a
            // different position. On tap it copies the view's selected state into that table, then
            // refreshes the select-all check and notifies the callback.
            customTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tables.get(position).setSelected(customTextView.isSelected());
                    updateAreaAllStatus();

                    if(selectCallBack != null){
                        selectCallBack.selectChanged();
                    }
                }
            });
            customTextView.setText(tables.get(position).getTableName());
            // The view's selected state is set from the model on every bind, so a reused view does
            // not keep the last row's selection.
            customTextView.setSelected(tables.get(position).isSelected());
            View other = convertView.findViewById(R.id.otherBind);
            other.setVisibility(tables.get(position).isOtherBind()?View.VISIBLE:View.GONE);
            return convertView;
        }

        /**
         * Replaces the visible rows; a null list leaves the adapter empty. The caller must call
         * notifyDataSetChanged afterwards.
         */
        public void addHomeData(List<SimpleTable> datas) {
            tables.clear();
            if (datas != null) {
                tables.addAll(datas);
            }
        }

        /**
         * Changes every table in mData, not just the visible rows, and redraws the grid.
         */
        public void selectAll() {
            int size = mData.tableList.size();
            for (int i = 0;i < size;i++){
                mData.tableList.get(i).setSelected(true);
            }
            notifyDataSetChanged();
        }
        public void unselectAll() {
            int size = mData.tableList.size();
            for (int i = 0;i < size;i++){
                mData.tableList.get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Called after the user changes a table's selection or taps select-all.
     */
    public interface SelectCallBack {
        void selectChanged();
    }
}
