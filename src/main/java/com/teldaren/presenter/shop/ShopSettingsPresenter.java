/*
 * Loads and saves the shop's settings through GetShopSettings and SetShopSettings use cases from
 * the business contractor, showing a loading indicator for each call. Fetched ShopInfoModel
 * settings are converted to Shop.Settings and given to the view on completion. Outgoing
 * Shop.Settings are converted back to the model form before saving. Both observers hide loading on
 * completion or error and send errors to the shared handler; destroy disposes both use cases.
 */
package com.teldaren.presenter.shop;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetShopSettings;
import com.teldaren.domain.interactor.shop.SetShopSettings;
import com.teldaren.domain.model.ShopInfoModel;
import com.teldaren.model.Shop;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class ShopSettingsPresenter extends BasePresenter<ShopSettingsView> {

    private GetShopSettings getShopSettings;
    private SetShopSettings setShopSettings;

    public void getShopSettings() {
        getShopSettings = App.getBusinessContractor().create(GetShopSettings.class);
        mView.showLoading();
        // The fetch takes no input, so null is passed as the parameter.
        getShopSettings.execute(new GetShopSettingsObserver(), null);
    }

    public void setShopSettings(Shop.Settings shopSettings) {
        setShopSettings = App.getBusinessContractor().create(SetShopSettings.class);
        mView.showLoading();
        // The settings are converted to the model-layer type before being wrapped in the use case
        // params.
        setShopSettings.execute(new SetShopSettingsObserver(), new SetShopSettings.Params(
                shopSettings.toShopInfoModelSettings()));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getShopSettings);
        dispose(setShopSettings);
    }

    private class GetShopSettingsObserver extends DefaultObserver<ShopInfoModel.Settings> {

        /**
         * Null until onNext runs; if the stream completes empty, the view receives null.
         */
        private Shop.Settings settings;

        @Override
        public void onNext(ShopInfoModel.Settings settings) {
            super.onNext(settings);
            this.settings = Shop.Settings.transform(settings);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetShopSettingsSuccess(settings);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView, exception);
        }
    }

    /**
     * The Integer emitted by the save is ignored, and only completion or error reaches the view.
     */
    private class SetShopSettingsObserver extends DefaultObserver<Integer> {

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onSetShopSettingsSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView, exception);
        }
    }
}
