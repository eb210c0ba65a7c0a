/*
 * Loading view told when an account is deleted and given the fetched account list.
 */
package com.teldaren.presenter.account;

import com.teldaren.model.Account;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public interface AccountManagerView extends LoadDataView {
    void onDelAccountSuccess();
    void onGetAccountReturn(List<Account> accountList);
}
