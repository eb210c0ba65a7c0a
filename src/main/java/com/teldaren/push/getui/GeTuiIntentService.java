/*
 * Receives push SDK callbacks and turns pass-through payloads into app reactions.
 * onReceiveMessageData decodes the payload into a PushMessage and drops unknown types. It then
 * tries three paths in order: single sign-on, silent updates posted on EventBus, and finally call
 * or low-battery alerts, whose handling depends on whether the screen is locked and the app is in
 * the foreground. Client ids are posted as CidEvent, and the other SDK callbacks just call
 * printLog. Notifications share a lazily fetched NotificationManager and, from Android O, one
 * high-importance channel.
 */
package com.teldaren.push.getui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teldaren.push.getui.bean.PushMessage;
import com.teldaren.push.getui.events.AbstractPushEventBus;
import com.teldaren.push.getui.events.CallEvent;
import com.teldaren.push.getui.events.ChangingTableForTerminalEvent;
import com.teldaren.push.getui.events.CidEvent;
import com.teldaren.push.getui.events.FrontSingleSignOnEvent;
import com.teldaren.push.getui.events.LowQuantityElectricityEvent;
import com.teldaren.push.getui.events.PlatformInfoModificationEvent;
import com.teldaren.push.getui.events.StoreInfoModificationEvent;
import com.teldaren.push.getui.utils.JSonUtils;
import com.teldaren.push.getui.utils.SoundUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeTuiIntentService extends GTIntentService {

    public static final String CHANNEL_NAME = "channel_cdm_1";

    /**
     * Channel id and display name used for every notification from Android O on.
     */
    public static final String CHANNEL_ID = "channel_1";

    private static final String TAG = GeTuiIntentService.class.getSimpleName();

    /**
     * Cached by getManager on first use.
     */
    private NotificationManager manager;

    @Override
    public void onReceiveServicePid(Context context, int i) {
        printLog("onReceiveServicePid: pid: " + i);
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        printLog("onReceiveClientId s: " + s);
        // The client id is forwarded to EventBus subscribers; the service keeps no copy.
        EventBus.getDefault().post(new CidEvent(s));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        printLog("onReceiveMessageData gtTransmitMessage: " + gtTransmitMessage);
        printLog("GTTransmitMessage: message id: " + gtTransmitMessage.getMessageId()
                + ", task id: " + gtTransmitMessage.getTaskId() + ", payload id: " + gtTransmitMessage.getPayloadId());
        // 获取透传数据
        PushMessage message = null;
        // A missing payload leaves message null, so nothing else happens.
        if (gtTransmitMessage != null && gtTransmitMessage.getPayload() != null) {
            message = getPushMessage(gtTransmitMessage.getPayload());
        }
        if (message != null) {
            // Types outside the six accepted codes stop here.
            if (checkPushMessage(message)) {
                // 单点登录
                if (!handleSingleSignOn(message)) {
                    // 静默推送消息处理
                    // 返回值为true，表示已经处理
                    if (!handleSilentPushMessages(message)) {
                        // 非静默推送消息，根据设备锁屏状态
                        // 处于锁屏状态
                        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        // While the keyguard is up, alerts open an activity directly instead of
                        // posting a notification.
                        if (km.inKeyguardRestrictedInputMode()) {
                            createNotificationForLockScreen(message);
                        } else {
                            // 屏幕解锁状态
                            // App在后台状态
                            if (isCurrentAppBackground()) {
                                // Unlocked but in the background: a system notification is posted,
                                // and tapping it opens an activity for the message's action.
                                createNotificationOnAppBackground(message);
                            } else {
                                // App在前台状态
                                handleInTimePushMessages(message);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Foreground path for alerts. Only call and low-battery messages produce an event; these play
     * the sound and vibration and are posted on EventBus. Any other type is ignored with no sound.
     */
    private void handleInTimePushMessages(@NonNull PushMessage message) {
        AbstractPushEventBus event = null;
        switch (message.getType()) {
            case Constant.PUSH_TYPE_CALL:
                // 一键呼叫,呼叫服务员
                event = new CallEvent(message);
                break;
            case Constant.PUSH_TYPE_LOW_QUANTITY_ELECTRICITY:
                // 终端电量低
                event = new LowQuantityElectricityEvent(message);
                break;
            default:
                break;
        }
        if (event != null) {
            playSound();
            sendEventByEventBus(event);
        }
    }

    /**
     * Returns true for every single sign-on message, even when the tokens match, so later handlers
     * never see it. When the message's token differs from the one stored in GeTuiPushManager, the
     * last bound alias is unbound with silent set to true. The user is then told by a notification
     * when the app is in the background, or by FrontSingleSignOnEvent when it is in the
     * foreground.
     */
    private boolean handleSingleSignOn(@NonNull PushMessage message) {
        boolean isProcessed = false;
        if (Constant.PUSH_TYPE_SINGLE_SIGN_ON == message.getType()) {
            if (!TextUtils.equals(GeTuiPushManager.getInstance(getApplication()).getToken(), message.getData().getToken())) {
                GeTuiPushManager.getInstance(getApplication()).unBindAlias(true);
            }
            // 强制让APP下线，判断APP是否在前端， 前端则发送eventbus，后端则发送通知栏通知
            if (isCurrentAppBackground()) {
                createNotificationOnAppBackground(message);
            } else {
                sendEventByEventBus(new FrontSingleSignOnEvent(message));
            }
            isProcessed = true;
        }
        return isProcessed;
    }

    /**
     * Store, platform-setting and table-change messages are posted on EventBus whatever the screen
     * or app state, with no sound. The return value tells the caller whether the message was
     * consumed.
     */
    private boolean handleSilentPushMessages(@NonNull PushMessage message) {
        AbstractPushEventBus event = null;
        switch (message.getType()) {
            // 门店信息修改
            case Constant.PUSH_TYPE_STORE_INFORMATION_MODIFICATION:
                event = new StoreInfoModificationEvent(message);
                break;
            // 平台设置信息修改
            case Constant.PUSH_TYPE_PLATFORM_SETTING_INFORMATION_MODIFICATION:
                event = new PlatformInfoModificationEvent(message);
                break;
            // 终端转台
            case Constant.PUSH_TYPE_CHANGING_TABLE_FOR_TERMINAL:
                event = new ChangingTableForTerminalEvent(message);
                break;
            default:
                break;
        }
        if (event != null) {
            sendEventByEventBus(event);
        }
        return event != null;
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        printLog("onReceiveOnlineState: b: " + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        printLog("onReceiveCommandResult: gtCmdMessage: " + gtCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        printLog("onNotificationMessageArrived: gtNotificationMessage: " + gtNotificationMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        printLog("onNotificationMessageClicked: gtNotificationMessage: " + gtNotificationMessage);
    }

    /**
     * Decodes the bytes as UTF-8 and parses them into a fastjson JSONObject, then serialises it
     * again before mapping it to PushMessage. Any exception along the way is logged and yields
     * null.
     */
    private PushMessage getPushMessage(byte[] payload) {
        PushMessage msg = null;
        try {
            String data = new String(payload, "utf-8");
            JSONObject jsonObject = JSONObject.parseObject(data);
            msg = JSonUtils.parseObjectWithoutException(jsonObject.toJSONString(), PushMessage.class);
        } catch (Exception e) {
            Log.e(TAG, "getPushMessage exception: " + e.getMessage());
        }
        return msg;
    }

    private boolean isCurrentAppBackground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list, or one without this app's process, counts as foreground.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named exactly after the package counts, so other processes of
                // the app are ignored.
                if (getPackageName().equals(process.processName)) {
                    // Any importance other than IMPORTANCE_FOREGROUND, including visible, is
                    // treated as background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    private void printLog(String msg) {
    }

    private void createNotificationForLockScreen(@NonNull PushMessage message) {

        // No notification is posted on this path, so the sound and vibration here are the only
        // alert.
        playSound();

        Intent intent = new Intent();
        intent.setAction(Constant.ACTION_LOCK_SRCEEN);
        Bundle bundle = new Bundle();
        // The message travels as a Parcelable under BUNDLE_KEY_PUSH_MESSAGE. The intent names only
        // an action, so the system resolves the target activity.
        bundle.putParcelable(Constant.BUNDLE_KEY_PUSH_MESSAGE, message);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity context
        // such as this service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Vibrates and plays the default notification tone through the application context.
     */
    private void playSound() {
        SoundUtil.vibrator(getApplicationContext());
        SoundUtil.playAudio(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
    }

    private void createNotificationOnAppBackground(@NonNull PushMessage pushMessage) {

        NotificationManager notificationManager = getManager();
        Notification notification = createNotificationBuilderByPushMessage(pushMessage);
        // Assigning rather than OR-ing leaves FLAG_AUTO_CANCEL as the only flag on the built
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Pattern in milliseconds: start at once, vibrate 1000, pause 1000, vibrate 1000.
        notification.vibrate = new long[]{0, 1000, 1000, 1000};
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The id is the current time truncated to int, so each notification normally gets a fresh
        // id and stays beside earlier ones. Two notifications posted within the same millisecond
        // share an id, and the later replaces the earlier.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    /**
     * Whitelist of the six handled push types; any other code makes onReceiveMessageData discard
     * the message.
     */
    private boolean checkPushMessage(@NonNull PushMessage pushMessage) {
        boolean check = false;
        int type = pushMessage.getType();
        if (Constant.PUSH_TYPE_CALL == type
                || Constant.PUSH_TYPE_STORE_INFORMATION_MODIFICATION == type
                || Constant.PUSH_TYPE_PLATFORM_SETTING_INFORMATION_MODIFICATION == type
                || Constant.PUSH_TYPE_LOW_QUANTITY_ELECTRICITY == type
                || Constant.PUSH_TYPE_CHANGING_TABLE_FOR_TERMINAL == type
                || Constant.PUSH_TYPE_SINGLE_SIGN_ON == type) {
            check = true;
        }
        return check;
    }

    /**
     * Maps a push type to the intent action for its notification. Call and low-battery share one
     * action, and the table-change type, which never reaches a notification, maps to null.
     */
    private String getActionByPushType(int pushType) {
        String action = null;
        switch (pushType) {
            case Constant.PUSH_TYPE_CALL:
            case Constant.PUSH_TYPE_LOW_QUANTITY_ELECTRICITY:
                action = Constant.ACTION_NOTICE_CALL_OR_LOW_QUANTITY_ELECTRICITY;
                break;
            case Constant.PUSH_TYPE_STORE_INFORMATION_MODIFICATION:
                action = Constant.ACTION_NOTICE_STORE_INFORMATION_MODIFICATION;
                break;
            case Constant.PUSH_TYPE_PLATFORM_SETTING_INFORMATION_MODIFICATION:
                action = Constant.ACTION_NOTICE_STORE_INFORMATION_MODIFICATION;
                break;
            case Constant.PUSH_TYPE_SINGLE_SIGN_ON:
                action = Constant.ACTION_NOTICE_SINGLE_SIGN_ON;
                break;
            default:
                break;
        }
        return action;
    }

    private Notification createNotificationBuilderByPushMessage(@NonNull PushMessage pushMessage) {
        String action = getActionByPushType(pushMessage.getType());
        Intent intent = new Intent(action);
        // Call and low-battery notifications carry GO_FRAGMENT_CALL under its bundle key. Single
        // sign-on notifications carry the compulsory-downline flag and the message as a
        // Serializable.
        if(TextUtils.equals(Constant.ACTION_NOTICE_CALL_OR_LOW_QUANTITY_ELECTRICITY, action)) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.BUNDLE_KEY_GO_FRAGMENT_CALL, Constant.GO_FRAGMENT_CALL);
            intent.putExtras(bundle);
        } else if(TextUtils.equals(Constant.ACTION_NOTICE_SINGLE_SIGN_ON, action)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(Constant.BUNDLE_KEY_COMPULSORY_DOWNLINE, true);
            bundle.putSerializable(Constant.BUNDLE_KEY_PUSH_MESSAGE, pushMessage);
            intent.putExtras(bundle);
        }
        // The time-based request code gives each notification its own PendingIntent.
        // FLAG_CANCEL_CURRENT cancels a matching existing one so that fresh extras are used.
        PendingIntent pendingIntents = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before every notification; creating a channel whose id
            // already exists does not add a second one.
            createNotificationChannel();
            Notification.Builder builder = getChannelNotification();
            builder.setContentIntent(pendingIntents);
            builder.setSmallIcon(R.drawable.ic_launcher);
            // Ticker, title and text are set only when non-empty, so a missing field leaves the
            // builder's default.
            if (!TextUtils.isEmpty(pushMessage.getData().getShowMessage())) {
                builder.setTicker(pushMessage.getData().getShowMessage());
            }
            if (!TextUtils.isEmpty(pushMessage.getData().getTitle())) {
                builder.setContentTitle(pushMessage.getData().getTitle());
            }
            if (!TextUtils.isEmpty(pushMessage.getData().getContent())) {
                builder.setContentText(pushMessage.getData().getContent());
            }
            builder.setAutoCancel(true);
            notification = builder.build();
        } else {
            // Before Android O, the same fields are set through the support-library builder.
            NotificationCompat.Builder builder = getNotification_25();
            builder.setContentIntent(pendingIntents);
            builder.setSmallIcon(R.drawable.ic_launcher);
            if (!TextUtils.isEmpty(pushMessage.getData().getShowMessage())) {
                builder.setTicker(pushMessage.getData().getShowMessage());
            }
            if (!TextUtils.isEmpty(pushMessage.getData().getTitle())) {
                builder.setContentTitle(pushMessage.getData().getTitle());
            }
            if (!TextUtils.isEmpty(pushMessage.getData().getContent())) {
                builder.setContentText(pushMessage.getData().getContent());
            }
            builder.setAutoCancel(true);
            notification = builder.build();
        }
        return notification;
    }

    /**
     * All in-app push events go through the default EventBus instance.
     */
    private void sendEventByEventBus(@NonNull AbstractPushEventBus eventBus) {
        EventBus.getDefault().post(eventBus);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    /**
     * Fetched once and reused for notifications and channel creation.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification() {
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID);
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public NotificationCompat.Builder getNotification_25() {
        return new NotificationCompat.Builder(getApplicationContext(), null);
    }
}
