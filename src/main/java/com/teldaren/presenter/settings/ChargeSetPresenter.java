/*
 * Reads and saves the charge settings and pages through the charge detail list for an IChargeSet
 * view. Each method disposes its previous use case if one exists, creates a fresh one, and runs it
 * with a SimpleObserver bound to the view. The observer keeps the last emitted value and hands it
 * over on completion. Failures become a false flag, with a null model where a model is expected.
 * destroy disposes all three use cases.
 */
package com.teldaren.presenter.settings;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.shop.ChargeGetDetailListUsecase;
import com.teldaren.domain.interactor.shop.ChargeGetSettingsUsecase;
import com.teldaren.domain.interactor.shop.ChargeSetSettingsUsecase;
import com.teldaren.domain.model.settings.ChargeGetModel;
import com.teldaren.domain.model.settings.ChargeListModel;
import com.teldaren.presenter.SimpleObserver;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.view.base.LoadDataView;

public class ChargeSetPresenter extends BasePresenter<ChargeSetPresenter.IChargeSet> {

    private ChargeGetSettingsUsecase getChargeSetUseCase;
    private ChargeSetSettingsUsecase setChargeUseCase;
    private ChargeGetDetailListUsecase getChargeListUseCase;

    public void getChargeSettinsData() {
        // The null check covers the first call, when no earlier use case exists; later calls
        // dispose the previous run before replacing it.
        if (getChargeSetUseCase != null) {
            getChargeSetUseCase.dispose();
        }
        getChargeSetUseCase = App.getBusinessContractor().create(ChargeGetSettingsUsecase.class);
        getChargeSetUseCase.execute(new SimpleObserver<ChargeGetModel>(mView) {
            private ChargeGetModel data;

            @Override
            public void onNext(ChargeGetModel chargeGetModel) {
                super.onNext(chargeGetModel);
                data = chargeGetModel;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.getChargeSet(true, data);
            }

            // This onError does not call super.onError, unlike the list and save observers, so
            // SimpleObserver's own error handling does not run for this request.
            @Override
            public void onError(Throwable throwable) {
                mView.getChargeSet(false, null);
            }
        }, null);
    }

    public void getChargeListData(String month, Integer pageNo) {
        if (getChargeListUseCase != null) {
            getChargeListUseCase.dispose();
        }
        getChargeListUseCase = App.getBusinessContractor().create(ChargeGetDetailListUsecase.class);
        // The success callback gets the model stored by onNext, which stays null if the stream
        // completes without emitting.
        getChargeListUseCase.execute(new SimpleObserver<ChargeListModel>(mView) {
            private ChargeListModel data;

            @Override
            public void onNext(ChargeListModel chargeListModel) {
                super.onNext(chargeListModel);
                data = chargeListModel;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.getChargeListSuccess(true, data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.getChargeListSuccess(false, null);
            }
        }, new ChargeGetDetailListUsecase.Params(month, pageNo));
    }

    /**
     * Saves the price; the second field of SetSettingsParam is sent as null.
     */
    public void setChargeSettins(String price) {
        if (setChargeUseCase != null) {
            setChargeUseCase.dispose();
        }
        setChargeUseCase = App.getBusinessContractor().create(ChargeSetSettingsUsecase.class);
        setChargeUseCase.execute(new SimpleObserver<Integer>(mView) {

            private Integer data;

            @Override
            public void onNext(Integer result) {
                super.onNext(result);
                data = result;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // A result of 0 means the save succeeded and any other code reports failure: 0
                // gives true and 1 gives false.
                mView.setChargeSet(data == 0);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.setChargeSet(false);
            }
        }, new ChargeSetSettingsUsecase.SetSettingsParam(price, null));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getChargeSetUseCase);
        dispose(setChargeUseCase);
        dispose(getChargeListUseCase);
    }

    public interface IChargeSet extends LoadDataView {
        void setChargeSet(boolean isSuccess);

        void getChargeSet(boolean isSuccess, ChargeGetModel chargeGetModel);

        void getChargeListSuccess(boolean isSuccess, ChargeListModel chargeListModel);
    }
}
