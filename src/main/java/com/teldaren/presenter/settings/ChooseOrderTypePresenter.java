/*
 * Reads and updates the order type, a string, for the view. getData runs GetOrderTypeUsecase with
 * the token and delivers the last emitted string on completion, or null after a failure.
 * setOrderType sends the token and a string param and reports a success flag. Both use cases are
 * created per call and held only in local variables.
 */
package com.teldaren.presenter.settings;

import android.util.Log;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetOrderTypeUsecase;
import com.teldaren.domain.interactor.shop.SetOrderTypeUseCase;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

public class ChooseOrderTypePresenter extends BasePresenter<ChooseOrderTypePresenter.IChooseOrderTypeInterface> {

    public void getData(String token) {
        GetOrderTypeUsecase getOrderTypeUsecase = App.getBusinessContractor().create(GetOrderTypeUsecase.class);
        getOrderTypeUsecase.execute(new GetOrderTypeObservable(), token);
    }

    public void setOrderType(String token, String param) {
        SetOrderTypeUseCase setOrderTypeUseCase = App.getBusinessContractor().create(SetOrderTypeUseCase.class);
        setOrderTypeUseCase.execute(new SetOrderTypeObserver(), new SetOrderTypeUseCase.Params(token, param));
    }

    /**
     * Completion alone marks the update as successful; the emitted Integer is not read.
     */
    class SetOrderTypeObserver extends DefaultObserver<Integer> {
        @Override
        public void onComplete() {
            super.onComplete();
            mView.uploadOrderType(true);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // The throwable is also written to the Android error log before ErrorUtils and the
            // view are told.
            Log.e("------", "error : " + throwable.toString());
            ErrorUtils.handleError(mView, throwable);
            mView.uploadOrderType(false);
        }
    }


    class GetOrderTypeObservable extends DefaultObserver<String> {
        /**
         * Null until onNext runs, so a completion without an emitted value reports null, just like
         * the error path.
         */
        String result;

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            ErrorUtils.handleError(mView, throwable);
            mView.getOrderTypeResult(null);
        }

        @Override
        public void onNext(String orderType) {
            super.onNext(orderType);
            result = orderType;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.getOrderTypeResult(result);
        }
    }


    public interface IChooseOrderTypeInterface extends LoadDataView {
        void getOrderTypeResult(String orderType);

        void uploadOrderType(boolean isSuccess);
    }
}
