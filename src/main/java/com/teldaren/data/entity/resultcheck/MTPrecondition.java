package com.teldaren.data.entity.resultcheck;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.data.event.BaseReponseExceptionEvent;
import com.teldaren.domain.exception.SingleSignOnException;
import com.teldaren.domain.exception.TokenExpiredException;

import org.greenrobot.eventbus.EventBus;

/**
 * 终端接口基本状态检查
 * 与{@link Precondition}相同
 */
public class MTPrecondition {

    private static final String SUCCESS_CODE = "000";
    //终端登录信息过期
    private static final String TOKEN_EXPIRED = "2211100008";
    //终端已经在别处登录
    private static final String SINGLE_SIGN_ON = "2211100022";

    //服务器返回状态检查
    public static <T extends BaseReponse> T checkSuccess(T reponse) throws Exception {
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
        return reponse;
    }
}
