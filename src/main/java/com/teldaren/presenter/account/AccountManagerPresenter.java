/*
 * Presenter for managing employee accounts: it deletes an account by id and fetches the account
 * list, each through a use case the business contractor creates per call. Deletion shows and hides
 * loading around the request and reports success on completion. The list fetch converts the
 * emitted models into Account objects and delivers them when the stream completes. Errors from
 * either path go to the shared error handler.
 */
package com.teldaren.presenter.account;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.account_employee.DelEmployeeAccount;
import com.teldaren.domain.interactor.account_employee.ListEmployeeAccount;
import com.teldaren.domain.model.EmployeeAccountModel;
import com.teldaren.model.Account;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

import java.util.List;

public class AccountManagerPresenter extends BasePresenter<AccountManagerView> {

    private DelEmployeeAccount delEmployeeAccount;
    private ListEmployeeAccount listEmployeeAccount;

    @Override
    public void destroy() {
        super.destroy();
        // Both use-case fields hold only the latest instance created, so these calls dispose the
        // most recent requests.
        dispose(delEmployeeAccount);
        dispose(listEmployeeAccount);
    }

    //删除账号
    public void delAccount(final String accountId) {
        delEmployeeAccount = App.getBusinessContractor().create(DelEmployeeAccount.class);
        mView.showLoading();
        delEmployeeAccount.execute(new DefaultObserver<Integer>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onDelAccountSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                ErrorUtils.handleError(mView, e);
            }
        }, accountId);
    }

    public void getAccountList() {
        listEmployeeAccount = App.getBusinessContractor().create(ListEmployeeAccount.class);
        // Runs without showing loading and with no parameters.
        listEmployeeAccount.execute(new DefaultObserver<List<EmployeeAccountModel>>() {
            // Stays null if the stream completes without emitting, in which case the view receives
            // null.
            List<Account> accountList = null;

            @Override
            public void onNext(List<EmployeeAccountModel> models) {
                super.onNext(models);
                accountList = Account.transform(models);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.onGetAccountReturn(accountList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorUtils.handleError(mView, e);
            }
        }, null);
    }
}
