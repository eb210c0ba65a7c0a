/*
 * Ends the session on the device. It unbinds the push alias, stores an empty AccountInfo and saves
 * the config, and drops the token header and the upload client's static token. It then opens
 * sign-in in a fresh task.
 */
package com.teldaren.utils;

import android.content.Context;
import android.content.Intent;

import com.teldaren.app.App;
import com.teldaren.data.net.UploadFileClient;
import com.teldaren.domain.general_config.AccountInfo;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.view.activity.SignInActivity;

/**
 * 本地退出登录：解绑推送别名、清除 token 后回到登录页
 * 服务端退出由调用方处理
 */
public class LogoutUtil {

    private LogoutUtil() {
    }

    public static void logout(Context context) {
        App.getGeTuiPushManager().unBindAlias(true);
        BusinessContractor businessContractor = App.getBusinessContractor();
        // 换成新的 AccountInfo，已创建的用例仍持有旧 token
        businessContractor.getGeneralConfig().setAccountInfo(new AccountInfo());
        App.saveConfig();
        // value 为 null 时移除该请求头
        businessContractor.getDataRepository().addHeader("X-CDM-Token", null);
        UploadFileClient.token = null;

        Intent intent = new Intent(context, SignInActivity.class);
        // CLEAR_TASK removes the existing screens so back cannot return to them. It works only
        // together with NEW_TASK, which also lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
