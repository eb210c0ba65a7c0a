/*
 * Loading view that is told when an employee account is created.
 */
package com.teldaren.presenter.account;

import com.teldaren.view.base.LoadDataView;

public interface AccountCreatView extends LoadDataView {
    void onCreatAccountSuccess();
}
