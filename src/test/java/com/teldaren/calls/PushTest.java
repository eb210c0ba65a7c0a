/*
 * Feeds pass-through messages to GeTuiIntentService the way the push SDK would, then checks how
 * the app reacts. pushData wraps a type and a JSON body into the payload bytes; push adds a
 * message and a shop id. Before pushing, the tests set what ActivityManager and KeyguardManager
 * report (top task, process importance, restricted input), and that state decides which path type
 * 2001 takes: reloading the open list, posting a notification, or starting NoticeActivity. Started
 * intents are then resolved and launched by hand, because Robolectric only records them.
 */
package com.teldaren.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.push.getui.GeTuiIntentService;
import com.teldaren.push.getui.activity.NoticeActivity;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.SettingsActivity;
import com.teldaren.view.activity.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Push messages as GeTuiIntentService routes them: calls in front, in the background and locked; 2002; 2005; the client id. */
public class PushTest extends AppTestSupport {

    /**
     * Robolectric's application, whose shadow records the activities and services the app starts
     * outside any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void callInFrontReloadsTheListAndBadgeAndToastsOverOtherScreens() throws Exception {
        signIn();
        MainActivity main = CallListTest.openCallTab();
        RecyclerView list = main.findViewById(R.id.rlvCall);
        // Reports MainActivity as the top task so the call is handled as arriving while the app is
        // in front.
        topTask(app.getPackageName(), MainActivity.class.getName());
        TableTerminal.call(server, "SN0001", 11);
        push(2001, "大厅-1号桌呼叫服务员");
        waitFor("list reload", () -> list.getChildCount() == 1 && "1".equals(CallListTest.badge(main).getText().toString()));
        assertTrue(texts(list).contains("大厅-1号桌"));
        // Besides reloading the list, a call in front also makes the device vibrate.
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // SettingsActivity now covers the main screen; the call is shown as a toast, and the main
        // screen's badge still reloads underneath.
        launch(SettingsActivity.class, null);
        TableTerminal.call(server, "SN0002", 12);
        push(2001, "包间-牡丹厅呼叫加水");
        assertEquals("包间-牡丹厅呼叫加水", ShadowToast.getTextOfLatestToast());
        waitFor("badge reload", () -> "2".equals(CallListTest.badge(main).getText().toString()));
    }

    @Test
    public void callInTheBackgroundPostsANotificationThatOpensTheCallTab() throws Exception {
        signIn();
        TableTerminal.call(server, "SN0001", 11);
        // A cached process counts as background, so the call becomes a system notification rather
        // than an on-screen change.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        push(2001, "大厅-1号桌呼叫服务员");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("大厅-1号桌呼叫服务员", notification.tickerText.toString());

        // Sending the content intent records the started activity on the application's shadow,
        // which is where the test reads it.
        notification.contentIntent.send();
        assertCallTabOpens(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void callWhileLockedShowsNoticeWhoseTapOpensTheCallTab() throws Exception {
        signIn();
        TableTerminal.call(server, "SN0001", 11);
        // Restricted input mode stands for a locked screen; in that case the push starts
        // NoticeActivity instead.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        push(2001, "大厅-1号桌呼叫服务员");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), resolve(started));
        NoticeActivity notice = launch(NoticeActivity.class, started);
        assertEquals("大厅-1号桌呼叫服务员", ((TextView) notice.findViewById(R.id.message)).getText().toString());

        notice.findViewById(R.id.message).performClick();
        // Tapping the message closes the notice and starts the main screen from the notice itself.
        assertTrue(notice.isFinishing());
        assertCallTabOpens(nextStarted(notice));
    }

    @Test
    public void shopInfoChangedReloadsTheShop() {
        signIn();
        launch(SettingsActivity.class, null);
        // The name changes only in the stub store, so it can reach the app only through the reload
        // that type 2002 triggers.
        server.store().shop().addProperty("name", "新名字小馆");
        push(2002, "门店信息已修改");
        waitFor("shop reloaded", () -> "新名字小馆".equals(App.getBusinessContractor().getGeneralConfig().getShopSimpleInfo().getName()));
    }

    @Test
    public void signedInElsewhereShowsTheDialogAndReturnsToSignIn() {
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        topTask(app.getPackageName(), MainActivity.class.getName());
        // Type 2005 carries the message and a token for the other device.
        pushData(2005, "{\"showMessage\":\"您的账号已在其他设备登录\",\"token\":\"another-token\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您的账号已在其他设备登录"));

        dialog.findViewById(R.id.btn_text).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals(SignInActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Confirming the dialog finishes the main screen, opens sign-in and clears the stored
        // token.
        assertNull(App.getBusinessContractor().getAccountInfo().getToken());
    }

    @Test
    public void clientIdIsReportedOnceAScreenIsOpen() {
        signIn();
        launch(SettingsActivity.class, null);
        // Opening a screen starts a service; running that intent through GeTuiIntentService makes
        // the app send the SDK's client id to the stub shop record.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(GeTuiIntentService.class, started).create().startCommand(0, 1);
        String cid = PushManager.getInstance().getClientid(app);
        waitFor("cid reported", () -> server.store().shop().has("cid"));
        assertEquals(cid, server.store().shop().get("cid").getAsString());
    }

    /** Opens the main screen the way the intent resolves, and checks it is on the call tab listing the call. */
    private void assertCallTabOpens(Intent intent) {
        assertEquals(MainActivity.class.getName(), resolve(intent));
        MainActivity main = launch(MainActivity.class, intent);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_second)).isChecked());
        RecyclerView list = main.findViewById(R.id.rlvCall);
        waitFor("the call", () -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("大厅-1号桌"));
    }

    private String resolve(Intent intent) {
        // Resolving through the package manager gives the activity a launch would reach, whether
        // the intent is explicit or implicit.
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** The task on top, as ActivityManager.getRunningTasks reports it. */
    private void topTask(String pkg, String cls) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, cls);
        // Replaces the whole task list with this single entry.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** This app's process, as ActivityManager.getRunningAppProcesses reports it. */
    private void appProcess(int importance) {
        // Replaces the process list with this single entry carrying the current pid.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private void push(int type, String showMessage) {
        // Every call message names shop "1"; showMessage goes into the JSON unescaped.
        pushData(type, "{\"showMessage\":\"" + showMessage + "\",\"shopId\":\"1\"}");
    }

    /** Hands a pass-through message to the app's push service, as the SDK does. */
    private void pushData(int type, String data) {
        // The payload is the UTF-8 JSON object {"type":T,"data":D}; for example type 2002 with
        // body B gives {"type":2002,"data":B}.
        byte[] payload = ("{\"type\":" + type + ",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        // Each push builds a fresh service, and the service also serves as the context passed to
        // onReceiveMessageData.
        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        service.onReceiveMessageData(service, new GTTransmitMessage("msg-1", "task-1", "payload-1", payload));
        // Runs what the service posted to the main looper, so callers can assert right after the
        // push.
        idle();
    }
}
