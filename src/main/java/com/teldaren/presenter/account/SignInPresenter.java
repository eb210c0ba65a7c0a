/*
 * Presenter for phone sign-in in two steps: request a verification code, then sign in with the
 * phone and code. Each step disposes the pending use case it supersedes, creates a new one and
 * shows loading. A successful sign-in stores the returned token in a new AccountInfo on the
 * general config and also passes it to the push manager before the view is told.
 */
package com.teldaren.presenter.account;

import com.teldaren.app.App;
import com.teldaren.domain.general_config.AccountInfo;
import com.teldaren.domain.interactor.account.ReqVerifyCode;
import com.teldaren.domain.interactor.account.SignIn;
import com.teldaren.errorhandle.DefaultObserverWithErrorHandle;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.view.base.LoadDataView;

public class SignInPresenter extends BasePresenter<SignInView> {

    private ReqVerifyCode reqVerifyCode;

    private SignIn signIn;

    public void reqVerifyCode(final String phone, final int type) {
        // Cancels an earlier code request so only one runs at a time.
        dispose(reqVerifyCode);
        mView.showLoading();
        reqVerifyCode = App.getBusinessContractor().create(ReqVerifyCode.class);
        reqVerifyCode.execute(new ReqVerifyCodeObserver(mView),
                new ReqVerifyCode.Params(phone, type));
    }

    public void signIn(final String phone, final String verifyCode) {
        // A pending code request is dropped once sign-in starts, as is any earlier sign-in.
        dispose(reqVerifyCode);
        dispose(signIn);
        mView.showLoading();
        signIn = App.getBusinessContractor().create(SignIn.class);
        signIn.execute(new SignInObserver(mView), new SignIn.Params(phone, verifyCode));
    }

    private final class SignInObserver extends DefaultObserverWithErrorHandle<String> {

        public SignInObserver(LoadDataView view) {
            super(view);
        }

        /**
         * The token is saved here, before onComplete tells the view that sign-in succeeded.
         */
        @Override public void onNext(String token) {
            super.onNext(token);
            AccountInfo userInfo = new AccountInfo();
            userInfo.setToken(token);
            App.getGeTuiPushManager().setToken(token);
            App.getBusinessContractor().getGeneralConfig().setAccountInfo(userInfo);
        }

        @Override public void onComplete() {
            super.onComplete();
            mView.onSignInSuccess();
        }

        /**
         * On failure the loading indicator is hidden after the base class handles the error.
         */
        @Override public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
        }
    }

    @Override public void destroy() {
        super.destroy();
        dispose(reqVerifyCode);
        dispose(signIn);
    }

    private class ReqVerifyCodeObserver extends DefaultObserverWithErrorHandle {

        public ReqVerifyCodeObserver(LoadDataView view) {
            super(view);
        }

        @Override public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onRequestVerifyCodeSuccess();
        }

        @Override public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
        }
    }
}
