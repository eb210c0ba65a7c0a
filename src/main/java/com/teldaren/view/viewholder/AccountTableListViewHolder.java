/*
 * Turns area-table domain models into AreaTable objects, shows them through an
 * AccountPageTableListAdapter inside rvTableList, and reads back the chosen table ids. onfreshData
 * hands the same AreaTable objects to both mOriginData and the adapter. getSelectedTables
 * therefore sees the isSelected flags on those shared SimpleTable objects without asking the
 * adapter.
 */
package com.teldaren.view.viewholder;

import android.app.Activity;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.model.AreaTable;
import com.teldaren.model.SimpleTable;
import com.teldaren.view.adapter.AccountPageTableListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AccountTableListViewHolder extends ActivityViewHolder {
    @BindView(R.id.rvTableList)
    ViewGroup rvTableList;
    private List<AreaTable> mOriginData = new ArrayList<>();
    private AccountPageTableListAdapter mAdapter;


    public AccountTableListViewHolder(Activity activity) {
        super(activity);
        // Binding must run before the adapter is built, because the adapter receives rvTableList
        // and would otherwise get null.
        ButterKnife.bind(this, activity);
        mAdapter = new AccountPageTableListAdapter(getContext(), rvTableList);
    }

    /**
     * Walks every table of every area and collects the selected ids in a HashSet, so a repeated id
     * appears once and the order is not fixed. For example, selected ids 3, 5, 3 give "3,5" or
     * "5,3". Returns null, not an empty string, when nothing is selected.
     */
    public String getSelectedTables() {
        HashSet<Long> select = new HashSet<>();
        int size = mOriginData.size();
        for (int i = 0; i < size; i++) {
            AreaTable areaTable = mOriginData.get(i);
            for (SimpleTable temp : areaTable.tableList) {
                if (temp.isSelected()) {
                    select.add(temp.getTableId());
                }
            }
        }
        String result = null;
        if (select.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Long tempId : select) {
                sb.append(tempId).append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * A null list is ignored, and the earlier data stays both in mOriginData and on screen.
     */
    public void onfreshData(List<AreaTableModel> areaTableModels) {
        if (areaTableModels != null) {
            List<AreaTable> areaTables = new ArrayList<>();
            int size = areaTableModels.size();
            for (int i = 0; i < size; i++) {
                AreaTable areaTable = AreaTable.transform(areaTableModels.get(i));
                areaTables.add(areaTable);
            }
            mOriginData.clear();
            mOriginData.addAll(areaTables);
            mAdapter.addHomeData(areaTables);
        }
    }

}
