package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager, because that SDK is not served. There is no push
 * server: initialize does nothing, registerPushIntentService hands the client id to the registered
 * service as the SDK does once it is connected, and the other calls only keep the state read back
 * through this class. The client id is a random 32-hex id made once per install and kept in
 * SharedPreferences. Pushes reach the app through the registered GTIntentService (see there).
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private static final String PREFS = "com.igexin.sdk";
    private static final String KEY_CLIENT_ID = "clientid";

    private String mAlias;
    private boolean mPushOn = true;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }

    public void stopService(Context context) {
    }

    public void turnOnPush(Context context) {
        mPushOn = true;
    }

    public void turnOffPush(Context context) {
        mPushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return mPushOn;
    }

    /**
     * @return 0, the success code
     */
    public int setTag(Context context, Tag[] tags, String sn) {
        return 0;
    }

    public boolean setSilentTime(Context context, int beginHour, int duration) {
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }

    public synchronized boolean bindAlias(Context context, String alias, String sn) {
        mAlias = alias;
        return true;
    }

    /**
     * Succeeds only for the alias bound last.
     */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (alias == null || !alias.equals(mAlias)) {
            return false;
        }
        mAlias = null;
        return true;
    }

    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    public String getVersion(Context context) {
        return "stand-in";
    }
}
