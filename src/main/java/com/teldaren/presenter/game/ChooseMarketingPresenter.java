/*
 * Loads the marketing campaigns attached to one shop game within a date range and passes them,
 * converted to view models, to an IChooseMarketing view. getMarketingList shows loading, creates
 * the use case and runs it with the current account token. The observer converts the emitted list
 * and delivers it on completion, while errors hide loading and go to ErrorUtils. destroy disposes
 * the use case created by the latest call.
 */
package com.teldaren.presenter.game;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.marketing.GetMarketingCampaignInGameUseCase;
import com.teldaren.domain.model.MarketingModel;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

import java.util.ArrayList;
import java.util.List;

public class ChooseMarketingPresenter extends BasePresenter<ChooseMarketingPresenter.IChooseMarketing> {

    GetMarketingCampaignInGameUseCase useCase;

    public void getMarketingList(long shopGameID, long startDate, long endDate) {
        mView.showLoading();
        useCase = App.getBusinessContractor().create(GetMarketingCampaignInGameUseCase.class);
        // The token is read from the account info at call time, and startDate and endDate are
        // passed to the use case unchanged.
        useCase.execute(new GetMarketingCampaignObserver(), new GetMarketingCampaignInGameUseCase.Params(App.getBusinessContractor().getAccountInfo().getToken(), shopGameID, startDate, endDate));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(useCase);
    }

    public interface IChooseMarketing extends LoadDataView {
        void getMarketingCamResult(List<Marketing> marketingList);
    }

    private class GetMarketingCampaignObserver extends DefaultObserver<List<MarketingModel>> {

        private List<Marketing> marketingList;

        @Override
        public void onNext(List<MarketingModel> marketingModels) {
            // A new list is built for each emission, so a later emission replaces the earlier
            // result instead of extending it; if no emission arrives, onComplete passes null to
            // the view.
            marketingList = new ArrayList<>();
            for (MarketingModel marketingModel : marketingModels) {
                marketingList.add(Marketing.transform(marketingModel));
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.getMarketingCamResult(marketingList);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtils.handleError(mView, e);
        }
    }

}
