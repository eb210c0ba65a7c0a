/*
 * Receives the wallet balance model on success, or a bare failure notice.
 */
package com.teldaren.presenter.wallet;

import com.teldaren.domain.model.WalletModel;
import com.teldaren.view.base.LoadDataView;

public interface WalletView extends LoadDataView {
    void onGetWalletBalanceSuccess(WalletModel walletModel);

    void onGetWalletBalanceFailed();
}
