/*
 * Fetches the wallet balance. getWalletBalance shows the loading indicator and executes GetWallet
 * without params. The inline observer keeps the emitted WalletModel and passes it to the view on
 * completion. On error it hides the indicator and calls the view's failure callback, without going
 * through ErrorUtils.
 */
package com.teldaren.presenter.wallet;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.wallet.GetWallet;
import com.teldaren.domain.model.WalletModel;
import com.teldaren.presenter.base.BasePresenter;

public class WalletPresenter extends BasePresenter<WalletView> {

    private GetWallet getWallet;

    public void getWalletBalance() {
        mView.showLoading();
        getWallet = App.getBusinessContractor().create(GetWallet.class);
        getWallet.execute(new DefaultObserver<WalletModel>() {

            // Null if the stream completes without emitting, so the view would then receive null.
            WalletModel walletModel;

            @Override
            public void onNext(WalletModel walletModel) {
                super.onNext(walletModel);
                this.walletModel = walletModel;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onGetWalletBalanceSuccess(walletModel);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.hideLoading();
                mView.onGetWalletBalanceFailed();
            }
        }, null);
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getWallet);
    }
}
