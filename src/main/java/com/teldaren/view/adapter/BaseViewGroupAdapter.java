package com.teldaren.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter in the style of BaseAdapter that fills a plain ViewGroup with one child per item.
 * getView receives the child already at that position as convertView, so subclasses can reuse it.
 */
public abstract class BaseViewGroupAdapter<T> {

    protected Context mContext;
    protected ViewGroup mViewGroup;
    private List<T> mData = new ArrayList<>();

    public BaseViewGroupAdapter(Context mContext, ViewGroup mViewGroup) {
        this.mContext = mContext;
        this.mViewGroup = mViewGroup;
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * Replaces the items and rebuilds the children. A null list just clears them.
     */
    public void addHomeData(List<T> datas) {
        mData.clear();
        if (datas != null) {
            mData.addAll(datas);
        }
        notifyDataSetChangedOptimalStrategy();
    }

    /**
     * Re-binds every item, passing the existing child at its position for reuse. A returned view
     * that differs from that child replaces it, and children beyond the item count are removed.
     */
    public void notifyDataSetChangedOptimalStrategy() {
        int count = getCount();
        int childCount = mViewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < childCount ? mViewGroup.getChildAt(i) : null;
            View view = getView(i, convertView, mViewGroup);
            if (view != convertView) {
                if (convertView != null) {
                    mViewGroup.removeViewAt(i);
                }
                mViewGroup.addView(view, i);
            }
        }
        for (int i = childCount - 1; i >= count; i--) {
            mViewGroup.removeViewAt(i);
        }
    }
}
