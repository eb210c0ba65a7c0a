/*
 * Shared keys for push handling: the intent actions used by push notifications and the lock-screen
 * activity, the push type codes compared against each message's type, and the bundle keys for
 * intent extras.
 */
package com.teldaren.push.getui;

public final class Constant {

    /**
     * Stored under BUNDLE_KEY_GO_FRAGMENT_CALL in the intent of call and low-battery
     * notifications.
     */
    public static final String GO_FRAGMENT_CALL = "second";
    public static final String BUNDLE_KEY_GO_FRAGMENT_CALL = "fragment_call";
    /**
     * ACTION 相关
     **/
    public static final String ACTION_NOTICE_CALL_OR_LOW_QUANTITY_ELECTRICITY = "com.teldaren.ACTION_NOTICE_CALL_OR_LOW_QUANTITY_ELECTRICITY";
    // 平台设置信息修改
    public static final String ACTION_NOTICE_PLATFORM_SETTING_INFORMATION_MODIFICATION = "com.teldaren.ACTION_NOTICE_PLATFORM_SETTING_INFORMATION_MODIFICATION";
    // 门店信息修改
    public static final String ACTION_NOTICE_STORE_INFORMATION_MODIFICATION = "com.teldaren.ACTION_NOTICE_STORE_INFORMATION_MODIFICATION";

    /**
     * Action for single sign-on notifications, whose intent also carries the compulsory-downline
     * flag.
     */
    public static final String ACTION_NOTICE_SINGLE_SIGN_ON = "com.teldaren.SINGLE_SIGN_ON";

    // 锁屏时收到消息后启动的Action
    public static final String ACTION_LOCK_SRCEEN = "com.teldaren.Action_LOCKSCREEN_MESSAGE";


    /**
     * 接收到透传后，handler message类型
     **/
    // 一键呼叫,呼叫服务员
    public static final int PUSH_TYPE_CALL = 2001;
    // 门店信息修改
    public static final int PUSH_TYPE_STORE_INFORMATION_MODIFICATION = 2002;
    // 平台设置信息修改
    public static final int PUSH_TYPE_PLATFORM_SETTING_INFORMATION_MODIFICATION = 2003;
    // 终端电量低
    public static final int PUSH_TYPE_LOW_QUANTITY_ELECTRICITY = 2004;
    // 单点登录
    public static final int PUSH_TYPE_SINGLE_SIGN_ON = 2005;

    /**
     * Terminal table-change type; it is only dispatched as a silent event and has no notification
     * action.
     */
    public static final int PUSH_TYPE_CHANGING_TABLE_FOR_TERMINAL = 2101;

    // 推送数据bundle key
    public static final String BUNDLE_KEY_PUSH_MESSAGE = "push_message";

    // eventbus BUNDLE key
    public static final String BUNDLE_KEY_EVENTBUS_DATA = "eventbus_data";
    public static final String BUNDLE_KEY_EVENTBUS_TYPE = "eventbus_type";
    /**
     * Set to true, together with the message, in single sign-on notification intents.
     */
    public static final String BUNDLE_KEY_COMPULSORY_DOWNLINE = "compulsory_downline";

}
