/*
 * Drives a game details screen: it loads one game, saves edits to it and closes it, reporting to a
 * GameDetailsView. All four use cases are created once, when the presenter is constructed, so
 * repeated calls reuse the same instances and destroy disposes each of them. Every public request
 * shows the loading indicator first, and each observer hides it on completion or error. Closing
 * reports its outcome only through the optional IOnCloseGameListener interface.
 */
package com.teldaren.presenter.game;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.game.CloseGameUseCase;
import com.teldaren.domain.interactor.game.GetGameDetailsUseCase;
import com.teldaren.domain.interactor.game.UpdateGameUseCase;
import com.teldaren.domain.interactor.marketing.GetMarketingCampaignInGameUseCase;
import com.teldaren.domain.model.GameModel;
import com.teldaren.model.Game;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class GameDetailsPresenter extends BasePresenter<GameDetailsView> {

    /**
     * Created during field initialization, so App's business contractor must be available before
     * this presenter is constructed.
     */
    private GetGameDetailsUseCase getGameDetailsUseCase = App.getBusinessContractor().create(GetGameDetailsUseCase.class);
    private UpdateGameUseCase updateGameUseCase = App.getBusinessContractor().create(UpdateGameUseCase.class);
    private GetMarketingCampaignInGameUseCase getMarketingCampaignInGameUseCase = App.getBusinessContractor().create(GetMarketingCampaignInGameUseCase.class);
    private CloseGameUseCase closeGameUseCase = App.getBusinessContractor().create(CloseGameUseCase.class);

    public void getGameDetails(Long gameId) {
        mView.showLoading();
        getGameDetailsUseCase.execute(new GetGameDetailsObserver(), new GetGameDetailsUseCase.Params(gameId));
    }

    /**
     * 获取游戏详情
     */
    public void getGameDetails(Long gameId,boolean needPrize) {
        // Sends the same request parameters as the one-argument overload; needPrize is carried by
        // the observer, not sent with the request.
        mView.showLoading();
        getGameDetailsUseCase.execute(new GetGameDetailsObserver(needPrize), new GetGameDetailsUseCase.Params(gameId));
    }

    /**
     * The model is sent as given, and success is reported through onUpdateGameDetailsSuccess with
     * no returned data.
     */
    public void updateGame(GameModel game){
        mView.showLoading();
        updateGameUseCase.execute(new UpdateGameObserver(),new UpdateGameUseCase.Params(game));
    }
    
    @Override
    public void destroy() {
        super.destroy();
        dispose(getGameDetailsUseCase);
        dispose(updateGameUseCase);
        dispose(closeGameUseCase);
        dispose(getMarketingCampaignInGameUseCase);
    }

    /**
     * Only views that also implement IOnCloseGameListener learn the outcome. For other views,
     * success or failure just hides the loading indicator.
     */
    public void closeGame(long gameID){
        mView.showLoading();
        closeGameUseCase.execute(new CloseGameObserver(),new CloseGameUseCase.Params(gameID));
    }

    /**
     * Optional extra interface for the view; closeGame's observer checks for it at run time with
     * instanceof.
     */
    public interface IOnCloseGameListener{
        void closeSuccess();
        void closeFailed();
    }

    /**
     * Holds the converted game from onNext until onComplete; if the stream completes without a
     * value, the view receives null.
     */
    private class GetGameDetailsObserver extends DefaultObserver<GameModel> {

        private Game game;
        private boolean needPrize = false;
        
        public GetGameDetailsObserver(){
            
        }
        
        public GetGameDetailsObserver(boolean needPrize){
            this.needPrize = needPrize;
        }
        
        @Override
        public void onNext(GameModel gameModel) {
            super.onNext(gameModel);
            game = Game.transform(gameModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetGameDetailsSuccess(game);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }

    private class UpdateGameObserver extends DefaultObserver<Integer> {
        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onUpdateGameDetailsSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }

    /**
     * Raw DefaultObserver, so any emitted value is ignored and only completion and error matter.
     */
    private class CloseGameObserver extends DefaultObserver{

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            if(mView instanceof IOnCloseGameListener){
                ((IOnCloseGameListener) mView).closeFailed();
            }
        }

        @Override
        public void onComplete() {
            // Loading is hidden and the listener notified before super.onComplete runs, whereas
            // the other observers call super first.
            mView.hideLoading();
            if(mView instanceof IOnCloseGameListener){
                ((IOnCloseGameListener) mView).closeSuccess();
            }
            super.onComplete();
        }
    }
}
