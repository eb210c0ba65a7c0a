package com.teldaren.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView counterpart of ViewGroupHolder.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // The tag lets code holding only the item view get back to this holder.
        itemView.setTag(this);
    }

    public View getWholeView() {
        return itemView;
    }

    /**
     * 获取string.xml的值
     */
    public String getString(int stringId, Object... formartArgs) {
        return itemView.getContext().getString(stringId, formartArgs);
    }

    public String getString(int stringId) {
        return itemView.getContext().getString(stringId);
    }
}
