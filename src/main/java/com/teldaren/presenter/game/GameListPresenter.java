/*
 * Loads pages of games and closes individual games for a GameListView. getGameList starts the list
 * use case and shows loading; its observer converts the models and delivers them, or signals
 * failure. closeGame keeps the list index of the closed game in its observer so the view learns
 * which entry was closed. destroy disposes the use cases created by the latest calls.
 */
package com.teldaren.presenter.game;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.game.CloseGameUseCase;
import com.teldaren.domain.interactor.game.GetGameList;
import com.teldaren.domain.model.GameModel;
import com.teldaren.model.Game;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

import java.util.List;

public class GameListPresenter extends BasePresenter<GameListView> {

    private GetGameList getGameList;
    private CloseGameUseCase closeGameUseCase;

    public void getGameDetail(Game game){

    }
    
    /**
     * index is not sent with the request; it is passed back through onCloseGameSuccess, so closing
     * the game at position 3 reports 3.
     */
    public void closeGame(long gameId, final int index){
        closeGameUseCase = App.getBusinessContractor().create(CloseGameUseCase.class);
        closeGameUseCase.execute(new CloseGameObserver(index), new CloseGameUseCase.Params(gameId));
    }
    
    public void getGameList(int pageNo,int pageSize){
        getGameList = App.getBusinessContractor().create(GetGameList.class);
        // Here the request is started before showLoading is called, the reverse of the order used
        // by the other presenters in this package.
        getGameList.execute(new GetGameListObserver(),new GetGameList.Params(pageNo,pageSize));
        mView.showLoading();
    }
    
    @Override
    public void destroy() {
        super.destroy();
        dispose(getGameList);
        dispose(closeGameUseCase);
    }

    private class CloseGameObserver extends DefaultObserver<Integer> {
        private int index;
        public CloseGameObserver(int index){
            this.index = index;
        }
        
        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onCloseGameSuccess(index);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }

    private class GetGameListObserver extends DefaultObserver<List<GameModel>> {
        
        private List<Game> gameList;
        
        @Override
        public void onNext(List<GameModel> gameModels) {
            super.onNext(gameModels);
            gameList = Game.transform(gameModels);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetGameListSeccess(gameList);
        }

        /**
         * The error goes to ErrorUtils before loading is hidden, and the view is then also told
         * through onGetGameListFailed so it can respond beyond the generic error handling.
         */
        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            ErrorUtils.handleError(mView,exception);
            mView.hideLoading();
            mView.onGetGameListFailed();
        }
    }
}
