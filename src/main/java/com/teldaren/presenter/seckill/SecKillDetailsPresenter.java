/*
 * Loads one seckill's details and switches its status, feeding the results to a
 * SecKillDetailsView. Each public method builds a fresh use case from the business contractor and
 * runs it with its own inner observer. The details observer keeps the last emitted model and
 * delivers it on completion; the status observer echoes back the requested status. Only the status
 * change shows and hides loading. destroy disposes the most recent use case of each kind.
 */
package com.teldaren.presenter.seckill;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.UpdateSecKillStatus;
import com.teldaren.domain.interactor.seckill.GetSecKillDetails;
import com.teldaren.domain.model.seckill.SecKillModel;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class SecKillDetailsPresenter extends BasePresenter<SecKillDetailsView> {
    GetSecKillDetails getSecKillDetails;
    UpdateSecKillStatus updateSecKillStatus;

    /**
     * The requested status goes both into the use case params and into the observer, so the view
     * learns which status was applied without reading it from the response.
     */
    public void openOrCloseSecKill(Long secKillId, int status) {
        updateSecKillStatus = App.getBusinessContractor().create(UpdateSecKillStatus.class);
        mView.showLoading();
        updateSecKillStatus.execute(new UpdateSecKillStatusObserver(status),
                new UpdateSecKillStatus.Params(secKillId, status));
    }

    public void getSecKillDetails(Long secKillId) {
        getSecKillDetails = App.getBusinessContractor().create(GetSecKillDetails.class);
        getSecKillDetails.execute(new GetSecKillDetailsObserver(), new GetSecKillDetails.Params(secKillId));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getSecKillDetails);
        dispose(updateSecKillStatus);
    }

    private class GetSecKillDetailsObserver extends DefaultObserver<SecKillModel> {
        /**
         * Holds the last model from onNext; it stays null if the stream completes without
         * emitting.
         */
        private SecKillModel secKillDetails;

        @Override
        public void onNext(SecKillModel secKillModel) {
            super.onNext(secKillModel);
            secKillDetails = secKillModel;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.onGetSecKillDetailsSuccess(secKillDetails);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // The view is told of the failure before ErrorUtils handles the throwable.
            mView.onGetSecKillDetailsFail();
            ErrorUtils.handleError(mView, throwable);
        }
    }

    private class UpdateSecKillStatusObserver extends DefaultObserver<Integer> {
        private int status;

        public UpdateSecKillStatusObserver(int status) {
            this.status = status;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onOpenOrCloseSecKillSuccess(status);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            ErrorUtils.handleError(mView, throwable);
        }
    }
}
