/*
 * Presenter that creates an employee account from a phone number and name. It builds a fresh use
 * case per request and shows loading while it runs. On completion or error it hides loading and
 * then either reports success or hands the error to the shared handler.
 */
package com.teldaren.presenter.account;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.account_employee.AddEmployeeAccount;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class AccountCreatPresenter extends BasePresenter<AccountCreatView> {

    private AddEmployeeAccount addEmployeeAccount;

    @Override
    public void destroy() {
        super.destroy();
        dispose(addEmployeeAccount);
    }

    public void addEmployeeAccount(final String phone, final String name) {

        // The field is replaced on each call, so destroy disposes only the most recent request.
        addEmployeeAccount = App.getBusinessContractor().create(AddEmployeeAccount.class);
        mView.showLoading();
        addEmployeeAccount.execute(new DefaultObserver<Integer>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onCreatAccountSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                ErrorUtils.handleError(mView, e);
            }
        }, new AddEmployeeAccount.Params(phone,name));
    }
}
