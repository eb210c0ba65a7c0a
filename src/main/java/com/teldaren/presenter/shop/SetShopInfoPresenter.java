/*
 * Sends one named shop field and its new value through the SetShopInfo use case, showing a loading
 * indicator while the request runs. The observer remembers which field was sent and passes that
 * name, together with the boolean outcome, to the view on both success and error. Destroy disposes
 * the most recent use case.
 */
package com.teldaren.presenter.shop;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.SetShopInfo;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class SetShopInfoPresenter extends BasePresenter<SetShopInfoView> {

    SetShopInfo setShopInfo;

    public void setShopInfo(String infoName, String value) {
        mView.showLoading();
        setShopInfo = App.getBusinessContractor().create(SetShopInfo.class);
        setShopInfo.execute(new SetShopInfoObserver(infoName), new SetShopInfo.Params(infoName, value));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(setShopInfo);
    }


    private class SetShopInfoObserver extends DefaultObserver<Boolean> {

        /**
         * Stays false unless onNext runs, so an error before any emission reports failure for that
         * field.
         */
        private boolean result = false;

        private String infoName;

        SetShopInfoObserver(String infoName) {
            this.infoName = infoName;
        }

        @Override
        public void onNext(Boolean aBoolean) {
            result = aBoolean;
        }

        @Override
        public void onError(Throwable e) {
            // Loading is hidden and the error is handled before the view receives the field
            // result.
            mView.hideLoading();
            ErrorUtils.handleError(mView, e);
            mView.onSetShopInfo(infoName, result);
        }

        @Override
        public void onComplete() {
            mView.hideLoading();
            mView.onSetShopInfo(infoName, result);
        }
    }
}
