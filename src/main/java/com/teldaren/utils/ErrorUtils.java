/*
 * Routes a use-case error to the view. Token expiry goes to the view's TokenExpiredListener
 * callback and single sign-on goes to showSingleSignOn. Every other error goes to showError, with
 * a title read from resources and a message chosen by the type of the error.
 */
package com.teldaren.utils;

import android.text.TextUtils;

import com.teldaren.R;
import com.teldaren.domain.exception.SingleSignOnException;
import com.teldaren.domain.exception.TokenExpiredException;
import com.teldaren.view.base.LoadDataView;
import com.teldaren.view.base.TokenExpiredListener;

import java.io.IOException;

/**
 * 统一错误处理
 */
public class ErrorUtils {

    private static final String MSG_NETWORK_ERROR = "网络连接失败，请检查网络";
    private static final String MSG_UNKNOWN_ERROR = "请求失败，请稍后重试";

    private ErrorUtils() {
    }

    public static void handleError(LoadDataView view, Throwable e) {
        // A view that does not implement TokenExpiredListener gets no feedback for an expired
        // token.
        if (e instanceof TokenExpiredException) {
            //登录过期
            if (view instanceof TokenExpiredListener) {
                ((TokenExpiredListener) view).onTokenExpired();
            }
        } else if (e instanceof SingleSignOnException) {
            //其它端登录
            view.showSingleSignOn(e.getMessage());
        } else {
            // The title is read through CdmCommons, so CdmCommons.init must have run before this
            // point.
            String title = CdmCommons.getContext().getString(R.string.dialog_title_error);
            String message;
            if (e instanceof IOException) {
                // An IOException, including timeouts such as SocketTimeoutException, shows the
                // fixed network message even when it carries its own text.
                message = MSG_NETWORK_ERROR;
            } else if (!TextUtils.isEmpty(e.getMessage())) {
                message = e.getMessage();
            } else {
                message = MSG_UNKNOWN_ERROR;
            }
            view.showError(title, message);
        }
    }
}
