package com.teldaren.view.widget.helper;

/**
 * Implementers should reorder their data from fromPosition to toPosition.
 */
public interface OnItemMoveListener {

    /**
     * Item数据移动
     *
     * @param fromPosition
     * @param toPosition
     */
    void onItemMove(int fromPosition, int toPosition);
}
