/*
 * Callbacks for a game list screen: a page loaded, a page failed to load, or a game was closed at
 * a given list index.
 */
package com.teldaren.presenter.game;

import com.teldaren.model.Game;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public interface GameListView extends LoadDataView {
    void onGetGameListSeccess(List<Game> games);
    void onGetGameListFailed();
    void onCloseGameSuccess(int index);
}
