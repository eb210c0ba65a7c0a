package com.teldaren.view.widget.helper;

/**
 * 拖动事件回调接口
 */
public interface OnDragVHListener {
    /**
     * Item被选中时触发
     */
    void onItemSelected();

    /**
     * Item被拖动"完成"或者"取消"后执行
     */
    void onItemFinish();
}
