/*
 * Builds one item view per area for a BaseViewGroupAdapter; each view holds that area's tables,
 * and each table carries a selection flag. The adapter can select or clear every table at once and
 * can read back the chosen table ids. Selection state lives on the SimpleTable objects themselves,
 * so setAllFlag changes the data and then asks the base class to refresh, and getSelectAll reads
 * those same flags.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldaren.model.AreaTable;
import com.teldaren.model.SimpleTable;
import com.teldaren.view.viewholder.ColorEggAreaTableItemViewHolder;

import java.util.HashSet;

public class NewColorEggPageTableListAdapter extends BaseViewGroupAdapter<AreaTable> implements ColorEggAreaTableItemViewHolder.SelectCallBack {


    public NewColorEggPageTableListAdapter(Context mContext, ViewGroup mViewGroup) {
        super(mContext, mViewGroup);
    }

    /**
     * 1 selects every table in every area and 2 clears every table; any other value changes
     * nothing and sends no refresh.
     */
    public void setAllFlag(int selectFlag) {
        //全不选
        if (selectFlag == 2) {
            for (int i = 0; i < getData().size(); i++) {
                for (SimpleTable data : getData().get(i).tableList) {
                    data.setSelected(false);
                }
            }
            notifyDataSetChangedOptimalStrategy();
        }
        //全选
        if (selectFlag == 1) {
            for (int i = 0; i < getData().size(); i++) {
                for (SimpleTable data : getData().get(i).tableList) {
                    data.setSelected(true);
                }
            }
            notifyDataSetChangedOptimalStrategy();
        }

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorEggAreaTableItemViewHolder holder;
        // A new view gets a fresh holder registered with this adapter as its selection callback; a
        // reused view gives back its holder from the tag.
        if (convertView == null) {
            holder = new ColorEggAreaTableItemViewHolder(parent);
            holder.setSelectCallBack(this);
            convertView = holder.getWholeView();
        } else {
            holder = (ColorEggAreaTableItemViewHolder) convertView.getTag();
        }
        holder.updataData(getItem(position));
        return convertView;
    }


    @Override
    public void selectChanged() {

    }

    public String getSelectAll() {

        // A set, so an id selected in two areas is listed once.
        HashSet<Long> select = new HashSet<>();
        int size = getCount();
        for (int i = 0; i < size; i++) {
            AreaTable areaTable = getData().get(i);
            for (SimpleTable simple : areaTable.tableList) {
                if (simple.isSelected()) {
                    select.add(simple.getTableId());
                }
            }

        }
        // Returns null when nothing is selected, otherwise the ids joined by commas in HashSet
        // order, not list order; ids 3 and 7 give "3,7" or "7,3".
        String result = null;
        if (select.size() > 0) {
            StringBuilder buffer = new StringBuilder();
            for (Long temp : select) {
                buffer.append(temp).append(",");
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            result = buffer.toString();
        }
        return result;
    }

}
