/*
 * Loading view told of verification-code and sign-in success.
 */
package com.teldaren.presenter.account;

import com.teldaren.view.base.LoadDataView;

public interface SignInView extends LoadDataView {

    void onRequestVerifyCodeSuccess();

    void onSignInSuccess();
}
