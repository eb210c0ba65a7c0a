/*
 * Configures the stat SDK and its crash reporting, then sends this app's custom events through
 * StatService. getInstance stores the application, app key and channel in static fields, runs the
 * SDK and crash-reporter setup, and returns one shared instance; start then launches the stat
 * service. The setters copy device, phone, shop, menu, terminal and table values into seven shared
 * Properties bundles, each holding a different subset of those keys. Every reportEventFor… method
 * sends a fixed event id with one of those bundles through report. An event therefore carries
 * whatever values the setters have stored by the time it fires.
 */
package com.teldaren.tengxu.mta;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatService;

import java.util.Properties;

/**
 * Only one instance exists, created through Holder. The data the SDK calls need lives in static
 * fields, so start and report reach it from that instance.
 */
public class TengXunMTAManager {

    /**
     * Passed as the version argument of startStatService in start.
     */
    private static final String VERSION = "3.3.1";

    /**
     * Set only in getInstance. start and report pass it to the SDK, and they can only be called on
     * an instance that getInstance returned, so it is set by then.
     */
    private static Application mApplication;
    private static String mAppKey;
    private static String mChannel;

    /**
     * Outcome of the last startStatService call that returned normally. It stays false until start
     * succeeds, and a thrown MtaSDkException leaves the previous value in place.
     */
    private static boolean isRunning;

    private static StatConfig mStatConfig;

    /**
     * Keeps the crash reporter configured in getInstance reachable from this class.
     */
    private static StatCrashReporter mCrashReporter;

    private static final String TAG = TengXunMTAManager.class.getSimpleName();

    /**
     * Added to the crash reporter in getInstance. Both hooks only write a debug log line with the
     * crash description.
     */
    private static StatCrashCallback mStatCrashCallback = new StatCrashCallback() {
        @Override
        public void onJavaCrash(Thread thread, Throwable throwable) {
            Log.d(TAG, "onJavaCrash: " + throwable);
        }

        @Override
        public void onJniNativeCrash(String s) {
            Log.d(TAG, "onJavaCrash: " + s);
        }
    };

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private TengXunMTAManager() {

    }

    /**
     * Each call overwrites the static application, key and channel and repeats the whole SDK
     * setup: key, channel, context, lifecycle callbacks and crash reporter. It returns the same
     * instance every time, so a later call with other arguments changes the configuration but not
     * the returned object.
     */
    public static TengXunMTAManager getInstance(Application application, String appKey, String channel) {
        TengXunMTAManager.mAppKey = appKey;
        TengXunMTAManager.mChannel = channel;
        mApplication = application;
        StatConfig.setAppKey(mApplication, appKey);
        StatConfig.setInstallChannel(mApplication, channel);
        StatService.setContext(mApplication);
        StatService.registerActivityLifecycleCallbacks(mApplication);
        // The reporter is taken from the SDK for this application. It is then set to report
        // instantly, capture both Java and native crashes, and call the logging callback.
        TengXunMTAManager.mCrashReporter = StatCrashReporter.getStatCrashReporter(mApplication);
        TengXunMTAManager.mCrashReporter.setEnableInstantReporting(true);
        TengXunMTAManager.mCrashReporter.setJavaCrashHandlerStatus(true);
        TengXunMTAManager.mCrashReporter.setJniNativeCrashStatus(true);
        TengXunMTAManager.mCrashReporter.addCrashCallback(mStatCrashCallback);
        // Reading Holder.instance triggers Holder's class initialisation on the first call only.
        // The JVM runs class initialisation once, so concurrent first calls still get a single
        // instance.
        return Holder.instance;
    }

    /**
     * Lazy holder: the nested class is not initialised, and the instance not built, until
     * getInstance reads Holder.instance.
     */
    private static class Holder {
        private static final TengXunMTAManager instance = new TengXunMTAManager();
    }

    /**
     * Uses mApplication and mAppKey from getInstance. If MtaSDkException is thrown, the stack
     * trace is printed and isRunning keeps its old value, so check isRunning() afterwards to see
     * whether the service started.
     */
    public void start() {
        try {
            isRunning = StatService.startStatService(mApplication, mAppKey, VERSION);
        } catch (MtaSDkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored result of the last start attempt; it does not query the SDK again.
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Property keys. Each one is written into every bundle that the matching setter touches.
     */
    private static final String EVENT_PRO_DEVICEID = "deviceId";
    private static final String EVENT_PRO_PHONE = "phone";
    private static final String EVENT_PRO_SHOPID = "shopId";
    private static final String EVENT_PRO_CAIDANID = "caidanId";
    private static final String EVENT_PRO_TERMINALSN = "terminalSn";
    private static final String EVENT_PRO_TABLEID = "tableId";

    /**
     * Last value passed to each setter. This includes null or empty values, which initPro refuses
     * to put into the bundles.
     */
    private String deviceId;
    private String phone;
    private String shopId;
    private String caidanId;
    private String terminalSn;
    private String tableId;

    /**
     * Key sets: prop1 has deviceId; prop2 adds phone; prop3 has deviceId and shopId; prop4 adds
     * caidanId to prop3; prop5 adds terminalSn to prop3; prop6 has deviceId, shopId, terminalSn
     * and tableId; prop7 has deviceId, shopId and tableId. The same static objects are passed on
     * every report, so a setter call changes what all later events using that bundle send.
     */
    private static Properties prop1 = new Properties();
    private static Properties prop2 = new Properties();
    private static Properties prop3 = new Properties();
    private static Properties prop4 = new Properties();
    private static Properties prop5 = new Properties();
    private static Properties prop6 = new Properties();
    private static Properties prop7 = new Properties();

    /**
     * deviceId goes into all seven bundles, so every event carries it once a non-empty value has
     * been set.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // Through initPro, setDeviceId("") or setDeviceId(null) leaves every bundle untouched, and
        // the earlier device id keeps being sent.
        initPro(prop1, EVENT_PRO_DEVICEID, deviceId);
        initPro(prop2, EVENT_PRO_DEVICEID, deviceId);
        initPro(prop3, EVENT_PRO_DEVICEID, deviceId);
        initPro(prop4, EVENT_PRO_DEVICEID, deviceId);
        initPro(prop5, EVENT_PRO_DEVICEID, deviceId);
        initPro(prop6, EVENT_PRO_DEVICEID, deviceId);
        initPro(prop7, EVENT_PRO_DEVICEID, deviceId);
    }

    /**
     * phone reaches only prop2, the bundle used by login_sendcode and login_login.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        initPro(prop2, EVENT_PRO_PHONE, this.phone);
    }

    /**
     * shopId goes into every bundle except prop1 and prop2. Example: after setShopId("12") then
     * setShopId(""), the field holds "" but prop3 to prop7 still send shopId=12, because initPro
     * skips empty values.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
        initPro(prop3, EVENT_PRO_SHOPID, this.shopId);
        initPro(prop4, EVENT_PRO_SHOPID, this.shopId);
        initPro(prop5, EVENT_PRO_SHOPID, this.shopId);
        initPro(prop6, EVENT_PRO_SHOPID, this.shopId);
        initPro(prop7, EVENT_PRO_SHOPID, this.shopId);
    }

    /**
     * caidanId reaches only prop4. The menu card and detail events therefore send the most recent
     * non-empty id, even if a later menu had no id.
     */
    public void setCaidanId(String caidanId) {
        this.caidanId = caidanId;
        initPro(prop4, EVENT_PRO_CAIDANID, this.caidanId);
    }

    /**
     * terminalSn reaches prop5 and prop6 but not prop7, so the bind scan and bind events never
     * carry it.
     */
    public void setTerminalSn(String terminalSn) {
        this.terminalSn = terminalSn;
        initPro(prop5, EVENT_PRO_TERMINALSN, this.terminalSn);
        initPro(prop6, EVENT_PRO_TERMINALSN, this.terminalSn);
    }

    /**
     * tableId reaches prop6 and prop7. prop5, used by the service message events, never carries
     * it.
     */
    public void setTableId(String tableId) {
        this.tableId = tableId;
        initPro(prop6, EVENT_PRO_TABLEID, this.tableId);
        initPro(prop7, EVENT_PRO_TABLEID, this.tableId);
    }

    /**
     * 启动页
     * event id = startup_visit,action = KEY_VALUE,properties = {"deviceId"}
     * 进入启动页
     */
    private static final String EVENT_ID_STARTUP_VISIT = "startup_visit";

    /**
     * Uses prop1, so only setDeviceId affects what this event sends.
     */
    public void reportEventForStartupVisit() {
        report(EVENT_ID_STARTUP_VISIT, prop1);
    }

    /**
     * 启动页
     * event id = startup_carousel_slip,action = KEY_VALUE,properties = {"deviceId"}
     * 滑动轮播
     */
    private static final String EVENT_ID_STARTUP_CAROUSEL_SLIP = "startup_carousel_slip";

    /**
     * Same bundle as startup_visit: deviceId only.
     */
    public void reportEventForStartupCarouselSlip() {
        report(EVENT_ID_STARTUP_CAROUSEL_SLIP, prop1);
    }

    /**
     * 启动页
     * event id = startup_prompt_show,action = KEY_VALUE,properties = {"deviceId"}
     * 显示提示
     */
    private static final String EVENT_ID_STARTUP_PROMPT_SHOW = "startup_prompt_show";

    public void reportEventForStartupPromptShow() {
        report(EVENT_ID_STARTUP_PROMPT_SHOW, prop1);
    }

    /**
     * 启动页
     * event id = startup_login_click,action = KEY_VALUE,properties = {"deviceId"}
     * 直接点击登录按键
     */
    private static final String EVENT_ID_STARTUP_LOGIN_CLICK = "startup_login_click";

    public void reportStartupLoginClickEvent() {
        report(EVENT_ID_STARTUP_LOGIN_CLICK, prop1);
    }

    /**
     * 登录页
     * event id = login_visit,action = KEY_VALUE,properties = {"deviceId"}
     * 进入登录页
     */
    private static final String EVENT_ID_LOGIN_VISIT = "login_visit";

    /**
     * Sent with prop1, so deviceId is the only key even if setPhone has already been called.
     */
    public void reportEventForLoginVisit() {
        report(EVENT_ID_LOGIN_VISIT, prop1);
    }

    /**
     * 登录页
     * event id = login_sendcode,action = KEY_VALUE,properties = {"deviceId"，"phone"}
     * 点击发送登录验证码按钮
     */
    private static final String EVENT_ID_LOGIN_SENDCODE = "login_sendcode";

    /**
     * The phone sent is whatever setPhone last stored as a non-empty value. Without one, only
     * deviceId is sent.
     */
    public void reportEventForLoginSendcode() {
        report(EVENT_ID_LOGIN_SENDCODE, prop2);
    }

    /**
     * 登录页
     * event id = login_login,action = KEY_VALUE,properties = {"deviceId"，"phone"}
     * 点击登录按钮
     */
    private static final String EVENT_ID_LOGIN_LOGIN = "login_login";

    public void reportEventForLoginLogin() {
        report(EVENT_ID_LOGIN_LOGIN, prop2);
    }

    /**
     * 我的菜单
     * event id = caidan_list_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入我的菜谱页
     */
    private static final String EVENT_ID_CAIDAN_LIST_VISIT = "caidan_list_visit";

    /**
     * The list-level event uses prop3, so no caidanId is attached even when one is stored.
     */
    public void reportEventForCaidanListVisit() {
        report(EVENT_ID_CAIDAN_LIST_VISIT, prop3);
    }

    /**
     * 我的菜单
     * event id = caidan_list_item_click,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"caidanId"}
     * 点击菜单卡片
     */
    private static final String EVENT_ID_CAIDAN_LIST_ITEM_CLICK = "caidan_list_item_click";

    /**
     * Call setCaidanId with the clicked card's id before this. Otherwise the previous card's id is
     * sent.
     */
    public void reportEventForCaidanListItemClick() {
        report(EVENT_ID_CAIDAN_LIST_ITEM_CLICK, prop4);
    }

    /**
     * 我的菜单
     * event id = caidan_list_item_slip,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"caidanId"}
     * 滑动菜单卡片
     */
    private static final String EVENT_ID_CAIDAN_LIST_ITEM_SLIP = "caidan_list_item_slip";

    public void reportEventForCaidanListItemSlip() {
        report(EVENT_ID_CAIDAN_LIST_ITEM_SLIP, prop4);
    }

    /**
     * 我的菜单
     * event id = caidan_list_item_deletebutton_click,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"caidanId"}
     * 左滑菜单卡片后点删除按键
     */
    private static final String EVENT_ID_CAIDAN_LIST_ITEM_DELETEBUTTON_CLICK = "caidan_list_item_deletebutton_click";

    /**
     * Same prop4 rule: the card being deleted must already be stored through setCaidanId.
     */
    public void reportEventForCaidanListItemDeleteButtonClick() {
        report(EVENT_ID_CAIDAN_LIST_ITEM_DELETEBUTTON_CLICK, prop4);
    }

    /**
     * 我的菜单
     * event id = caidan_list_item_delete_confirm,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"caidanId"}
     * 在确定删除对话框选择是删除
     */
    private static final String EVENT_ID_CAIDAN_LIST_ITEM_DELETE_CONFIRM = "caidan_list_item_delete_confirm";

    public void reportEventForCaidanListItemDeleteConfirm() {
        report(EVENT_ID_CAIDAN_LIST_ITEM_DELETE_CONFIRM, prop4);
    }

    /**
     * 我的菜单
     * event id = caidan_detail_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"caidanId"}
     * 进入菜单详情页
     */
    private static final String EVENT_ID_CAIDAN_DETAIL_VISIT = "caidan_detail_visit";

    /**
     * The detail page events share prop4 with the card events, so they report the same stored
     * caidanId.
     */
    public void reportEventForCaidanDetailVisit() {
        report(EVENT_ID_CAIDAN_DETAIL_VISIT, prop4);
    }

    /**
     * 我的菜单
     * event id = caidan_detail_caidan_close,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"caidanId"}
     * 取消展示
     */
    private static final String EVENT_ID_CAIDAN_DETAIL_CAIDAN_CLOSE = "caidan_detail_caidan_close";

    public void reportEventForCaidanDetailCaidanClose() {
        report(EVENT_ID_CAIDAN_DETAIL_CAIDAN_CLOSE, prop4);
    }

    /**
     * 我的菜单
     * event id = caidan_create_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入新建菜单第一步菜谱命名页面
     */
    private static final String EVENT_ID_CAIDAN_CREATE_VISIT = "caidan_create_visit";

    /**
     * The menu creation events use prop3, so a caidanId stored for an earlier card is not
     * attached.
     */
    public void reportEventForCaidanCreateVisit() {
        report(EVENT_ID_CAIDAN_CREATE_VISIT, prop3);
    }

    /**
     * 我的菜单
     * event id = caidan_create_nextstep_click,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 点击下一步按键
     */
    private static final String EVENT_ID_CAIDAN_CREATE_NEXTSTEP_CLICK = "caidan_create_nextstep_click";

    public void reportEventForCaidanCreateNextStepClick() {
        report(EVENT_ID_CAIDAN_CREATE_NEXTSTEP_CLICK, prop3);
    }

    /**
     * 我的菜单
     * event id = caidan_create_publish,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 菜单内容编辑保存完成按键
     */
    private static final String EVENT_ID_CAIDAN_CREATE_PUBLISH = "caidan_create_publish";

    public void reportEventForCaidanCreatePublish() {
        report(EVENT_ID_CAIDAN_CREATE_PUBLISH, prop3);
    }

    /**
     * 服务条目页
     * event id = service_list_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入服务条目页
     */
    private static final String EVENT_ID_SERVICE_LIST_VISIT = "service_list_visit";

    public void reportEventForSrviceListVisit() {
        report(EVENT_ID_SERVICE_LIST_VISIT, prop3);
    }

    /**
     * 消息总控页面
     * event id = service_message_receive_call,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"terminalSn"}
     * 收到服务铃
     */
    private static final String EVENT_ID_SERVICE_MESSAGE_RECEIVE_CALL = "service_message_receive_call";

    /**
     * Sends prop5. Set the ringing terminal's number with setTerminalSn first; tableId is never
     * included here.
     */
    public void reportEventForServiceMessageReceiveCall() {
        report(EVENT_ID_SERVICE_MESSAGE_RECEIVE_CALL, prop5);
    }

    /**
     * 消息总控页面
     * event id = service_message_receive_lowbattery,action = KEY_VALUE,properties = {"deviceId"，"shopId"，"terminalSn"}
     * 收到低电量预警
     */
    private static final String EVENT_ID_SERVICE_MESSAGE_RECEIVE_LOWBATTERY = "service_message_receive_lowbattery";

    public void reportEventForServiceMessageReceiveLowBattery() {
        report(EVENT_ID_SERVICE_MESSAGE_RECEIVE_LOWBATTERY, prop5);
    }

    /**
     * 终端管理
     * event id = terminal_list_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入终端列表
     */
    private static final String EVENT_ID_TERMINAL_LIST_VISIT = "terminal_list_visit";

    public void reportEventForTerminalListVisit() {
        report(EVENT_ID_TERMINAL_LIST_VISIT, prop3);
    }

    /**
     * 终端管理
     * event id = terminal_bind_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入绑定页
     */
    private static final String EVENT_ID_TERMINAL_BIND_VISIT = "terminal_bind_visit";

    public void reportEventForTerminalBindVisit() {
        report(EVENT_ID_TERMINAL_BIND_VISIT, prop3);
    }

    /**
     * 终端管理
     * event id = terminal_bind_scan,action = KEY_VALUE,properties = {"deviceId"，"shopId","tableId"}
     * 进入二维码扫描页
     */
    private static final String EVENT_ID_TERMINAL_BIND_SCAN = "terminal_bind_scan";

    /**
     * prop7 contains tableId only after setTableId has stored a non-empty value. Before that, only
     * deviceId and shopId are sent.
     */
    public void reportEventForTerminalBindScan() {
        report(EVENT_ID_TERMINAL_BIND_SCAN, prop7);
    }

    /**
     * 终端管理
     * event id = terminal_bind_bind,action = KEY_VALUE,properties = {"deviceId"，"shopId","tableId"}
     * 输入桌台号可绑定
     */
    private static final String EVENT_ID_TERMINAL_BIND_BIND = "terminal_bind_bind";

    public void reportEventForTerminalBindBind() {
        report(EVENT_ID_TERMINAL_BIND_BIND, prop7);
    }

    /**
     * 终端管理
     * event id = terminal_bind_unbind,action = KEY_VALUE,properties = {"deviceId"，"shopId","terminalSn","tableId"}
     * 点击解绑按键进入解绑相关页面
     */
    private static final String EVENT_ID_TERMINAL_BIND_UNBIND = "terminal_bind_unbind";

    /**
     * prop6 is the only bundle that can hold all four of deviceId, shopId, terminalSn and tableId.
     * The three unbind events share it.
     */
    public void reportEventForTerminalBindUnbind() {
        report(EVENT_ID_TERMINAL_BIND_UNBIND, prop6);
    }

    /**
     * 终端管理
     * event id = terminal_bind_unbind_confirm,action = KEY_VALUE,properties = {"deviceId"，"shopId","terminalSn","tableId"}
     * 解绑界面点确定解绑
     */
    private static final String EVENT_ID_TERMINAL_BIND_UNBIND_CONFIRM = "terminal_bind_unbind_confirm";

    public void reportEventForTerminalBindUnbindConfirm() {
        report(EVENT_ID_TERMINAL_BIND_UNBIND_CONFIRM, prop6);
    }

    /**
     * 终端管理
     * event id = terminal_bind_unbind_cancel,action = KEY_VALUE,properties = {"deviceId"，"shopId","terminalSn","tableId"}
     * 解绑界面点取消
     */
    private static final String EVENT_ID_TERMINAL_BIND_UNBIND_CANCEL = "terminal_bind_unbind_cancel";

    public void reportEventForTerminalBindUnbindCancel() {
        report(EVENT_ID_TERMINAL_BIND_UNBIND_CANCEL, prop6);
    }

    /**
     * 我的
     * event id = mine_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入我的页面
     */
    private static final String EVENT_ID_MINE_VISIT = "mine_visit";

    /**
     * From here to logout, every page event uses prop3.
     */
    public void reportEventForMineVisit() {
        report(EVENT_ID_MINE_VISIT, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 点击设置进入设置页面
     */
    private static final String EVENT_ID_MINE_SETTINGS_VISIT = "mine_settings_visit";

    public void reportEventForMineSettingsVisit() {
        report(EVENT_ID_MINE_SETTINGS_VISIT, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_authcode_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 点击查看收款授权码进入详情查看页面
     */
    private static final String EVENT_ID_MINE_SETTINGS_AUTHCODE_VISIT = "mine_settings_authcode_visit";

    public void reportEventForMineSettingsAuthcodeVisit() {
        report(EVENT_ID_MINE_SETTINGS_AUTHCODE_VISIT, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_authcode_generate,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 生成收款授权码
     */
    private static final String EVENT_ID_MINE_SETTINGS_AUTHCODE_GENERATE = "mine_settings_authcode_generate";

    public void reportEventForMineSettingsAuthcodeGenerate() {
        report(EVENT_ID_MINE_SETTINGS_AUTHCODE_GENERATE, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_authcode_save,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 在详情界面点确定
     */
    private static final String EVENT_ID_MINE_SETTINGS_AUTHCODE_SAVE = "mine_settings_authcode_save";

    public void reportEventForMineSettingsAuthcodeSave() {
        report(EVENT_ID_MINE_SETTINGS_AUTHCODE_SAVE, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_order_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入订单设置页面
     */
    private static final String EVENT_ID_MINE_SETTINGS_ORDER_VISIT = "mine_settings_order_visit";

    public void reportEventForMineSettingsOrderVisit() {
        report(EVENT_ID_MINE_SETTINGS_ORDER_VISIT, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_order_save,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 在详情界面点确定
     */
    private static final String EVENT_ID_MINE_SETTINGS_ORDER_SAVE = "mine_settings_order_save";

    public void reportEventForMineSettingsOrderSave() {
        report(EVENT_ID_MINE_SETTINGS_ORDER_SAVE, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_cartoon_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入动画设置页面
     */
    private static final String EVENT_ID_MINE_SETTINGS_CARTOON_VISIT = "mine_settings_cartoon_visit";

    public void reportEventForMineSettingsCartoonVisit() {
        report(EVENT_ID_MINE_SETTINGS_CARTOON_VISIT, prop3);
    }

    /**
     * 我的
     * event id = mine_settings_cartoon_save,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 在详情界面点确定
     */
    private static final String EVENT_ID_MINE_SETTINGS_CARTOON_SAVE = "mine_settings_cartoon_save";

    public void reportEventForMineSettingsCartoonSave() {
        report(EVENT_ID_MINE_SETTINGS_CARTOON_SAVE, prop3);
    }

    /**
     * 我的
     * event id = mine_help_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入使用说明书页面
     */
    private static final String EVENT_ID_MINE_HELP_VISIT = "mine_help_visit";

    public void reportEventForMineHelpVisit() {
        report(EVENT_ID_MINE_HELP_VISIT, prop3);
    }

    /**
     * 我的
     * event id = mine_software_history_visit,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 进入版本历史页面
     */
    private static final String EVENT_ID_MINE_SOFTWARE_HISTORY_VISIT = "mine_software_history_visit";

    public void reportEventForMineSoftwareHistoryVisit() {
        report(EVENT_ID_MINE_SOFTWARE_HISTORY_VISIT, prop3);
    }

    /**
     * 我的
     * event id = mine_account_logout,action = KEY_VALUE,properties = {"deviceId"，"shopId"}
     * 退出登录
     */
    private static final String EVENT_ID_MINE_ACCOUNT_LOGOUT = "mine_account_logout";

    /**
     * Nothing in this class clears the bundles, so logout sends the stored shopId. Those values
     * stay in later events until replaced with non-empty values.
     */
    public void reportEventForMineAccountLogout() {
        report(EVENT_ID_MINE_ACCOUNT_LOGOUT, prop3);
    }

    /**
     * Every event method goes through this single call with the static application. It passes the
     * shared bundle object itself.
     */
    private void report(String eventId, Properties prop) {
        StatService.trackCustomKVEvent(mApplication, eventId, prop);
    }

    /**
     * Writes only when the value is non-null and non-empty, since TextUtils.isEmpty counts null as
     * empty; otherwise the existing entry stays. setProperty replaces any earlier value under the
     * same key, so each bundle keeps at most one entry per key.
     */
    private void initPro(Properties prop, String key, String value) {
        if (null != prop && !TextUtils.isEmpty(value)) {
            prop.setProperty(key, value);
        }
    }
}
