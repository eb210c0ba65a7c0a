/*
 * Base class for helpers that wrap a whole Activity rather than one view, giving view lookup and
 * string and colour resource access through that Activity.
 */
package com.teldaren.view.viewholder;

import android.app.Activity;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

public abstract class ActivityViewHolder {
    private Activity mContext;

    public ActivityViewHolder(Activity activity) {
        mContext = activity;
    }

    /**
     * Unchecked cast: a view of the wrong type throws ClassCastException where the caller assigns
     * the result.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) mContext.findViewById(id);
    }

    public String getString(int resId, Object... formartArgs) {
        return mContext.getString(resId, formartArgs);
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public int getColor(int resId) {
        // Passes a null theme, so the colour is resolved without theme attributes.
        return ResourcesCompat.getColor(mContext.getResources(), resId, null);
    }

    public Activity getContext() {
        return mContext;
    }
}
