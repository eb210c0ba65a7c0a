/*
 * Submits a withdrawal of the given amount. cashOut shows the loading indicator and executes the
 * CashOut interactor with the amount as its parameter. An inline observer then hides the indicator
 * and either reports success on completion or routes the error through ErrorUtils.
 */
package com.teldaren.presenter.wallet;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.wallet.CashOut;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class CashOutPresenter extends BasePresenter<CashOutView> {

    private CashOut cashOut;

    public void cashOut(long money) {
        mView.showLoading();
        cashOut = App.getBusinessContractor().create(CashOut.class);
        cashOut.execute(new DefaultObserver<Integer>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onCashOutSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.hideLoading();
                ErrorUtils.handleError(mView,throwable);
            }
        }, money);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposes the latest CashOut interactor, which is null if cashOut was never called.
        dispose(cashOut);
    }
}
