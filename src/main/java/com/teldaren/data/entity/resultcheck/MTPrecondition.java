/*
 * Terminal responses are checked by delegating straight to Precondition.checkSuccess, returning
 * its result or letting its exception propagate.
 */
package com.teldaren.data.entity.resultcheck;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 终端接口基本状态检查
 * 终端与店铺使用同一套返回码，检查与{@link Precondition}相同
 */
public class MTPrecondition {

    //服务器返回状态检查
    public static <T extends BaseReponse> T checkSuccess(T reponse) throws Exception {
        return Precondition.checkSuccess(reponse);
    }
}
