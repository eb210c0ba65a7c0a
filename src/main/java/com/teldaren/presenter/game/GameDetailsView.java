/*
 * Callbacks a game details screen implements to receive the loaded game, confirmation of an update
 * and campaign lists, plus the loading control inherited from LoadDataView.
 */
package com.teldaren.presenter.game;

import com.teldaren.model.Game;
import com.teldaren.model.Marketing;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public interface GameDetailsView extends LoadDataView {
    void onGetGameDetailsSuccess(Game game);
    void onUpdateGameDetailsSuccess();
    //加载营销活动回调
    void getMarketingCamResult(List<Marketing> marketing);
}
