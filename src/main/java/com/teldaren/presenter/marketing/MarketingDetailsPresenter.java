/*
 * Loads and deletes a single marketing campaign for a MarketingDetailsView. Each public method
 * creates a fresh use case, stores it in its field so destroy can dispose it, and runs it with the
 * campaign id. The details observer converts the emitted model and delivers it on completion, and
 * the delete observer reports success on completion. Both observers hide loading and route errors
 * through ErrorUtils.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.marketing.DeleteMarketing;
import com.teldaren.domain.interactor.marketing.GetMarketingDetails;
import com.teldaren.domain.model.MarketingModel;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class MarketingDetailsPresenter extends BasePresenter<MarketingDetailsView> {
    
    private GetMarketingDetails getMarketingDetails;
    private DeleteMarketing deleteMarketing;
    
    /**
     * This method does not show loading itself, but the observer hides loading when it finishes,
     * so any indicator the caller showed is cleared as well.
     */
    public void deleteMarketing(long marketingId){
        deleteMarketing = App.getBusinessContractor().create(DeleteMarketing.class);
        deleteMarketing.execute(new DeleteMarketingObserver(),new DeleteMarketing.Params(marketingId));
    }
    
    /**
     * Follows the same pattern as deleteMarketing, with no showLoading call before the request.
     */
    public void getMarketingDetails(long marketingId){
        getMarketingDetails = App.getBusinessContractor().create(GetMarketingDetails.class);
        getMarketingDetails.execute(new GetMarketingDetailsObserver(),new GetMarketingDetails.Params(marketingId));
    }
    
    @Override
    public void destroy() {
        super.destroy();
        dispose(getMarketingDetails);
        dispose(deleteMarketing);
    }
    
    private class DeleteMarketingObserver extends DefaultObserver<Integer> {
        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onDeleteMarketingSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }
    
    /**
     * Keeps the converted campaign from onNext until onComplete; with no emission the view
     * receives null.
     */
    private class GetMarketingDetailsObserver extends DefaultObserver<MarketingModel> {
        
        private Marketing marketing;
        @Override
        public void onNext(MarketingModel marketingModel) {
            super.onNext(marketingModel);
            marketing = Marketing.transform(marketingModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetMarketingDetailsSuccess(marketing);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }
    
}
