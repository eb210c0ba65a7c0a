/*
 * Notified once a withdrawal request completes without error.
 */
package com.teldaren.presenter.wallet;

import com.teldaren.view.base.LoadDataView;

public interface CashOutView extends LoadDataView {
    void onCashOutSuccess();
}
