/*
 * Supplies item views for AreaTable entries through BaseViewGroupAdapter, which is built from a
 * context and a ViewGroup. A new ColorEggAreaTableItemViewHolder is created only when no
 * convertView is handed back, and this adapter registers itself as that holder's select callback.
 * A reused view must carry its holder as its tag for the cast to work. Either way, the holder is
 * refreshed with the item at that position.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldaren.model.AreaTable;
import com.teldaren.view.viewholder.ColorEggAreaTableItemViewHolder;

public class AccountPageTableListAdapter extends BaseViewGroupAdapter<AreaTable> implements ColorEggAreaTableItemViewHolder.SelectCallBack {
    public AccountPageTableListAdapter(Context mContext, ViewGroup mViewGroup) {
        super(mContext, mViewGroup);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorEggAreaTableItemViewHolder viewHolder;
        if(null == convertView){
            viewHolder = new ColorEggAreaTableItemViewHolder(parent);
            viewHolder.setSelectCallBack(this);
            convertView = viewHolder.getWholeView();
        }else{
            viewHolder = (ColorEggAreaTableItemViewHolder) convertView.getTag();
        }
        viewHolder.updataDataByAccount(getItem(position));
        return convertView;
    }

    @Override
    public void selectChanged() {

    }
}
