/*
 * Base for holders that inflate their own layout into a parent. The subclass supplies the layout
 * id, and the holder tags the inflated root with itself so callers can recover it from the view.
 */
package com.teldaren.view.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupHolder {
    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
     * assignment.
     */
    protected <T extends View> T findViewById(int resId) {
        return (T) mWholeView.findViewById(resId);
    }

    public Context mContext;
    public View mWholeView;

    /**
     * @param viewGroup 父控件
     */
    public ViewGroupHolder(ViewGroup viewGroup) {
        mContext = viewGroup.getContext();
        // getLayId runs inside this constructor, before subclass fields are initialised, so it
        // should return a constant. Passing false uses the parent's layout params without adding
        // the view to it.
        mWholeView = LayoutInflater.from(mContext).inflate(getLayId(), viewGroup, false);

        // Lets code holding only the view get this holder back through getTag.
        mWholeView.setTag(this);
    }

    /**
     * 返回布局ID
     */
    @LayoutRes
    protected abstract int getLayId();

    public View getWholeView() {
        return mWholeView;
    }


    /**
     * 获取string.xml的值
     */
    public String getString(int stringId, Object... formartArgs)
    {
        // Formats the string resource with the given arguments through the holder's context.
        return mContext.getString(stringId,formartArgs);
    }

    public String getString(int stringId)
    {
        return mContext.getString(stringId);
    }

    public Context getContext()
    {
        return mContext;
    }
}
