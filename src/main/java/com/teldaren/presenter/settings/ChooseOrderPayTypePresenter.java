/*
 * Reads and updates the order pay type for the view. getPayType fetches a ShopSettingV2Model and
 * delivers the last emitted model on completion, or null after ErrorUtils handles a failure.
 * setOrderPayType sends the token and a pay type string and reports a success flag. Use cases are
 * created per call in local variables and are not kept for disposal.
 */
package com.teldaren.presenter.settings;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetOrderPayTypeUseCase;
import com.teldaren.domain.interactor.shop.SetOrderPayTypeUseCase;
import com.teldaren.domain.model.settings.ShopSettingV2Model;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

public class ChooseOrderPayTypePresenter extends BasePresenter<ChooseOrderPayTypePresenter.IChooseOrderPayTypeView> {

    public void getPayType(String token){
        GetOrderPayTypeUseCase getOrderTypeUsecase = App.getBusinessContractor().create(GetOrderPayTypeUseCase.class);
        getOrderTypeUsecase.execute(new GetOrderPayTypeObservable(),token);
    }

    /**
     * The pay type string is passed on as given, with no check on its value here.
     */
    public void setOrderPayType(String token,String payType){
        SetOrderPayTypeUseCase setOrderTypeUseCase = App.getBusinessContractor().create(SetOrderPayTypeUseCase.class);
        setOrderTypeUseCase.execute(new SetOrderPayTypeObserver(),new SetOrderPayTypeUseCase.Params(token,payType));
    }
    /**
     * Any Integer result is ignored; completion alone is reported as success.
     */
    private class SetOrderPayTypeObserver extends DefaultObserver<Integer> {

        @Override
        public void onComplete() {
            super.onComplete();
            mView.uploadOrderPayType(true);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtils.handleError(mView,throwable);
            mView.uploadOrderPayType(false);
        }
    }


    /**
     * Holds the last model from onNext, so on completion the view may receive null if nothing was
     * emitted, just as it does on error.
     */
    private class GetOrderPayTypeObservable extends DefaultObserver<ShopSettingV2Model> {
        ShopSettingV2Model result;

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtils.handleError(mView,throwable);
            mView.getOrderPayTypeResult(null);
        }

        @Override
        public void onNext(ShopSettingV2Model shopSetting) {
            super.onNext(shopSetting);
            result = shopSetting;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.getOrderPayTypeResult(result);
        }
    }

    public interface IChooseOrderPayTypeView extends LoadDataView {
        void getOrderPayTypeResult(ShopSettingV2Model result);

        void uploadOrderPayType(boolean isSuccess);
    }
}
