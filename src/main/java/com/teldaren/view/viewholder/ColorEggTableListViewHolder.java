/*
 * Loads area and table data into a NewColorEggPageTableListAdapter with every table preselected.
 * The adapter's selectChanged override keeps an "all tables" toggle in step with the individual
 * selections. Tapping the toggle passes a flag to the adapter, and getSelectedTables returns
 * whatever string the adapter's getSelectAll produces.
 */
package com.teldaren.view.viewholder;

import android.app.Activity;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.model.AreaTable;
import com.teldaren.model.SimpleTable;
import com.teldaren.view.adapter.NewColorEggPageTableListAdapter;
import com.teldaren.view.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ColorEggTableListViewHolder extends ActivityViewHolder {
    NewColorEggPageTableListAdapter mAdapter;
    @BindView(R.id.rvTableList)
    ViewGroup rvTableList;
    @BindView(R.id.tableAll)
    CustomTextView mTableAll;

    public ColorEggTableListViewHolder(Activity activity) {
        super(activity);
        // Binding must come before both mTableAll is used and the adapter is given rvTableList.
        ButterKnife.bind(this, activity);
        // Starts selected, in line with onfreshData marking every loaded table as selected.
        mTableAll.setSelected(true);
        mAdapter = new NewColorEggPageTableListAdapter(getContext(), rvTableList) {
            // Sets the toggle on, then turns it off at the first unselected table. The return
            // leaves the whole method, not just the inner loop, so the scan stops there. If there
            // are no tables at all, the toggle stays on.
            @Override
            public void selectChanged() {
                mTableAll.setSelected(true);
                int size = getData().size();
                for (int i = 0; i < size; i++) {
                    AreaTable areaTable = getData().get(i);
                    for(SimpleTable simpleTable : areaTable.tableList){
                        if(!simpleTable.isSelected()){
                            mTableAll.setSelected(false);
                            return;
                        }
                    }
                }
            }
        };
    }

    @OnClick(R.id.tableAll)
    public void onTableAll() {
        // Passes 1 when the toggle is currently selected and 2 otherwise; the adapter decides what
        // each flag does.
        if (mTableAll.isSelected()) {
            mAdapter.setAllFlag(1);
        } else {
            mAdapter.setAllFlag(2);
        }
    }

    public String getSelectedTables() {
        return mAdapter.getSelectAll();
    }

    /**
     * data must not be null, since it is used before any check. When neither branch finds tables,
     * the adapter is not updated and keeps its earlier data.
     */
    public void onfreshData(AreaTableListByShopModel data) {
        if(data.getAreaList() == null || data.getAreaList().isEmpty()){
            // With no areas, the loose tables are wrapped in one AreaTable that has only a
            // tableList, and all of them are preselected.
            if (data.getOtherTableList() != null && data.getOtherTableList().size() > 0) {
                List<AreaTable> areaTables = new ArrayList<>();
                AreaTable table = new AreaTable();
                table.tableList = SimpleTable.transform(data.getOtherTableList());
                for(SimpleTable simpleTable: table.tableList){
                    simpleTable.setSelected(true);
                }
                areaTables.add(table);
                mAdapter.addHomeData(areaTables);
            }
        }else{
            // This branch reads getAreaTableList, not getAreaList.
            if (data.getAreaTableList() != null && data.getAreaTableList().size() > 0) {
                // Each area is converted and all its tables are marked selected before the list
                // goes to the adapter.
                List<AreaTable> areaTables = new ArrayList<>();
                int size = data.getAreaTableList().size();
                for (int i = 0; i < size; i++) {
                    AreaTable areaTable = AreaTable.transform(data.getAreaTableList().get(i));
                    for(SimpleTable simpleTable: areaTable.tableList){
                        simpleTable.setSelected(true);
                    }
                    areaTables.add(areaTable);
                }
                mAdapter.addHomeData(areaTables);
            }
        }
    }
}
