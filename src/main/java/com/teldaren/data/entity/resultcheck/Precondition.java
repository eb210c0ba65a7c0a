/*
 * Checks a server response by its code before the caller uses it. Each failing case (token
 * expired, signed in elsewhere, or any other non-success code) first posts a
 * BaseReponseExceptionEvent on the default EventBus and then throws a matching exception. Because
 * the event goes out before the throw, subscribers are told even if the caller catches the
 * exception.
 */
package com.teldaren.data.entity.resultcheck;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.data.event.BaseReponseExceptionEvent;
import com.teldaren.domain.exception.SingleSignOnException;
import com.teldaren.domain.exception.TokenExpiredException;

import org.greenrobot.eventbus.EventBus;

/**
 * 基本状态检查
 * 仿重量级Google{@link com.google.common.base.Preconditions}
 */
public class Precondition <T> {

    private static final String TAG = "ServerResponse";

    private static final String SUCCESS_CODE = "000";
    //用户登录信息过期
    private static final String TOKEN_EXPIRED = "2211100008";
    //用户已经在别处登录
    private static final String SINGLE_SIGN_ON = "2211100022";

    //服务器返回状态检查
    public static <T extends BaseReponse> T checkSuccess(T reponse) throws Exception {
        // The constant is compared first, so a null code falls through to the generic failure
        // branch instead of throwing NullPointerException; a null response itself still throws
        // one.
        if (TOKEN_EXPIRED.equals(reponse.getCode())) {
            EventBus.getDefault().post(new BaseReponseExceptionEvent());
            throw new TokenExpiredException(new Throwable("token expired"));
        } else if (SINGLE_SIGN_ON.equals(reponse.getCode())) {
            EventBus.getDefault().post(new BaseReponseExceptionEvent());
            throw new SingleSignOnException(reponse.getMsg());
        } else if (!SUCCESS_CODE.equals(reponse.getCode())) {
            EventBus.getDefault().post(new BaseReponseExceptionEvent());
            throw new Exception(reponse.getMsg());
        }
        // Only a code of exactly "000" gets here, and the same object is returned so the check can
        // be chained.
        return reponse;
    }
}
