/*
 * Callback that reports which list and position a prize row asked to delete.
 */
package com.teldaren.view.items.game;

/**
 * 删除奖项的接口回调
 */
public interface IOnItemDeleteListener {

    void onItemDelete(int listIndex, int pos);
}
