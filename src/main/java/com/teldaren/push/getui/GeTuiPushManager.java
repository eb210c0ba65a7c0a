/*
 * Wraps the push SDK's PushManager behind a lazily created singleton whose state all lives in
 * static fields. getInstance is the only way to reach the methods, and each call replaces the
 * stored Application and SDK handle. start registers the push service and intent service classes.
 * The alias and its sn are stored only after a successful bind, so unBindAlias targets the last
 * successfully bound pair. The stored token is what incoming single sign-on messages are compared
 * with.
 */
package com.teldaren.push.getui;

import android.app.Application;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

public class GeTuiPushManager {

    private static final String TAG = GeTuiPushManager.class.getSimpleName();

    private static PushManager mPushManager;

    private static Application mContext;

    private static String mCid;
    private static String mAlias;
    private static String mSN;
    private static String mToken;
    private static String mShopId;

    private void setCid(String cid) {
        mCid = cid;
    }

    private GeTuiPushManager() {
        // do nothing
    }

    /**
     * Every call overwrites the shared context and SDK handle, so the last caller's Application is
     * used by all later calls.
     */
    public static GeTuiPushManager getInstance(Application application) {
        mContext = application;
        mPushManager = PushManager.getInstance();
        return GeTuiPushManagerHolder.instance;
    }

    public static void setShopId(String shopId) {
        mShopId = shopId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Holder idiom: the instance is built when the holder class is first initialised, which the
     * JVM does once and in a thread-safe way.
     */
    private static class GeTuiPushManagerHolder {
        private final static GeTuiPushManager instance = new GeTuiPushManager();
    }

    private void init() {
        mPushManager.initialize(mContext, GeTuiPushService.class);
        mPushManager.registerPushIntentService(mContext, GeTuiIntentService.class);
    }

    public void start(){
        init();
    }

    public void stop() {
        mPushManager.stopService(mContext);
    }

    public void turnOnPush() {
        mPushManager.turnOnPush(mContext);
    }
    public void turnOffPush(){
        mPushManager.turnOffPush(mContext);
    }
    public int setTag(Tag[] tag,String sn){
        return mPushManager.setTag(mContext,tag,sn);
    }

    public boolean setSilentTime(int beginHour,int duration){
        return mPushManager.setSilentTime(mContext,beginHour,duration);
    }

    /**
     * 上报消息回执
     */
    public boolean sendFeedbackMessage(String taskid,String messageid,int actionid){
        return mPushManager.sendFeedbackMessage(mContext,taskid,messageid,actionid);
    }

    /**
     * @param alias 别名，为空时不绑定
     * @param sn 别名操作的唯一标识，为空时不绑定
     * @return boolean
     */
    public boolean bindAlias(String alias, String sn) {
        boolean result = false;
        // An empty alias or sn skips the SDK call and returns false, leaving the stored pair
        // unchanged.
        if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(sn)) {
            result = mPushManager.bindAlias(mContext, alias, sn);
            if (result) {
                mAlias = alias;
                mSN = sn;
            }
        }
        return result;
    }

    /**
     * 解绑上一次绑定的别名
     * @return result
     */
    public boolean unBindAlias(boolean silent) {
        boolean result = false;
        // If nothing is bound yet, or the last unbind succeeded, this returns false without
        // calling the SDK.
        if (!TextUtils.isEmpty(mAlias) && !TextUtils.isEmpty(mSN) ) {
            // On failure the pair is kept, so a later unbind can retry.
            result = mPushManager.unBindAlias(mContext, mAlias, silent, mSN);
            // 别名置空
            if (result) {
                mAlias = null;
                mSN = null;
            }
        }
        return result;
    }

    /**
     * @return clientId
     */
    public String getClientid() {
        return mPushManager.getClientid(mContext);
    }

    /**
     * return isTurnOn
     */
    public boolean isPushTurnedOn() {
        return mPushManager.isPushTurnedOn(mContext);
    }

    /**
     * @return version
     */
    public String getVersion() {
        return mPushManager.getVersion(mContext);
    }
}
