/*
 * Loads pages of marketing campaigns and switches campaigns on or off for a MarketingListView.
 * getMarketingList can skip the loading indicator; its observer converts the page and delivers it,
 * or reports failure. openOrCloseMarketing always shows loading and sends the campaign id with the
 * requested status. destroy disposes the use cases created by the latest calls.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.marketing.GetMarketingList;
import com.teldaren.domain.interactor.marketing.OpenOrCloseMarketing;
import com.teldaren.domain.model.MarketingModel;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

import java.util.List;

public class MarketingListPresenter extends BasePresenter<MarketingListView> {
    
    private GetMarketingList getMarketingList;
    private OpenOrCloseMarketing openOrCloseMarketing;
    
    /**
     * When showLoading is false no indicator is shown, but the observer still calls hideLoading on
     * completion or error.
     */
    public void getMarketingList(int pageNo, int pageSize, boolean showLoading){
        getMarketingList = App.getBusinessContractor().create(GetMarketingList.class);
        if(showLoading){
            mView.showLoading();
        }
        getMarketingList.execute(new GetMarketingListObserver(),new GetMarketingList.Params(pageNo,pageSize));
    }
    
    /**
     * status is passed through unchanged, and its meaning is decided by the use case; listPosition
     * is not sent and is held only by the observer.
     */
    public void openOrCloseMarketing(int listPosition, long marketingId, int status){
        openOrCloseMarketing = App.getBusinessContractor().create(OpenOrCloseMarketing.class);
        mView.showLoading();
        openOrCloseMarketing.execute(new OpenOrCloseMarketingObserver(listPosition),new OpenOrCloseMarketing.Params(marketingId,status));
    }
    
    @Override
    public void destroy() {
        super.destroy();
        dispose(getMarketingList);
        dispose(openOrCloseMarketing);
    }
    
    private class GetMarketingListObserver extends DefaultObserver<List<MarketingModel>> {

        private List<Marketing> marketingList;
        
        @Override
        public void onNext(List<MarketingModel> marketingModels) {
            super.onNext(marketingModels);
            marketingList = Marketing.transform(marketingModels);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetMarketingListSuccess(marketingList);
        }

        /**
         * Hides loading and notifies onGetMarketingListFailed before ErrorUtils runs, whereas most
         * observers here call ErrorUtils right after hiding loading.
         */
        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            mView.onGetMarketingListFailed();
            ErrorUtils.handleError(mView, exception);
        }
    }
    
    /**
     * Stores the list position given at call time; success is reported through
     * onOpenOrCloseMarketingSuccess, which takes no arguments.
     */
    private class OpenOrCloseMarketingObserver extends DefaultObserver<Integer> {
        private int listPosition;

        public OpenOrCloseMarketingObserver(int listPosition) {
            this.listPosition = listPosition;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onOpenOrCloseMarketingSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }
}
