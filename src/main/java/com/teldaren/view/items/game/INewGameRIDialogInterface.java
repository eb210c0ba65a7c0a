package com.teldaren.view.items.game;

/**
 * 新建游戏时用到的对话框的接口回调
 */
public interface INewGameRIDialogInterface {

    /**
     * Despite its name, index carries the chosen text. PrizeItem shows it as given and ignores
     * tag.
     */
    void handleResult(String index, int tag);
}
