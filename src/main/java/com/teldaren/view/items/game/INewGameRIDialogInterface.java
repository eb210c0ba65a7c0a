package com.teldaren.view.items.game;

/**
 * 新建游戏时用到的对话框的接口回调
 */
public interface INewGameRIDialogInterface {

    /**
     * PrizeItem shows result as given and ignores tag.
     */
    void handleResult(String result, int tag);
}
