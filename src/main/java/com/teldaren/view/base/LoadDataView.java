/*
 * Callbacks a view implements to show or hide loading progress, report errors and show a
 * single-sign-on notice.
 */
package com.teldaren.view.base;

public interface LoadDataView {
    void showLoading();

    void hideLoading();

    void showError(int title, int message);

    void showError(String title, String message);

    //其它端登录单点提示
    void showSingleSignOn(String msg);
}
