/*
 * Covers the main screen's first tab, an ExpandableListView of tables with their terminals as
 * child rows, and the bind screen its rows open. Tests find a group row by its title, tap a button
 * or child row, launch the bind screen from the intent the main screen queued, and hand its result
 * back with returnToTab so the tab reloads. Each test then checks the terminal's tableId in the
 * stub store and counts the requests in the server log. The last test instead feeds a push message
 * to the push service and expects the tab to reload by itself.
 */
package com.teldaren.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.igexin.sdk.message.GTTransmitMessage;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.push.getui.GeTuiIntentService;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.CodeScanActivity2;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.MenuTerminalBindActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The first tab (tables with their terminals) and the bind / unbind screen it opens.
 */
public class TerminalBindTest extends AppTestSupport {

    private MainActivity main;
    /**
     * Set by openFirstTab; tableRow, rowTexts and the expand calls read it, so openFirstTab must
     * run first.
     */
    private ExpandableListView list;

    /** Signs in and opens the main screen on its first tab, with the table list loaded. */
    private void openFirstTab() {
        signIn();
        main = launch(MainActivity.class, null);
        list = main.findViewById(R.id.elvTableList);
        // The rows appear only after the table request returns, so without this wait tableRow
        // would scan an empty list.
        waitFor("table list", () -> list.getChildCount() > 0);
    }

    /** The row of a table on the first tab, as the list shows it ("area-table"); null when not shown. */
    private View tableRow(String title) {
        // Only laid-out children are scanned, so a row outside the visible area is reported as
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvGroupTableName);
            // Rows without the title view give null here and are skipped.
            if (name != null && title.contentEquals(name.getText())) {
                return row;
            }
        }
        return null;
    }

    /** What a table's row shows ("1台终端" ...). */
    private List<String> rowTexts(String title) {
        View row = tableRow(title);
        // An empty list for a missing row lets waitFor keep polling instead of throwing.
        return row == null ? List.of() : texts(row);
    }

    /** Taps a table's "bind terminal" and opens the bind screen it starts. */
    private MenuTerminalBindActivity openBind(String table) {
        // Throws NullPointerException when no visible row has that title.
        tableRow(table).findViewById(R.id.tvBindTerminal).performClick();
        return launch(MenuTerminalBindActivity.class, nextStarted(main));
    }

    /** Hands the bind screen's result back to the first tab, as Android does when it finishes. */
    private void returnToTab(Activity screen, Intent started) {
        // The screen must have called finish before its result is read.
        assertTrue(screen.isFinishing());
        // Robolectric does not route results itself; receiveResult passes the finishing screen's
        // code and data to the main screen with the matching request intent.
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private JsonObject terminal(String sn) {
        return server.store().find("terminals", "sn", sn);
    }

    private int posted(String path) {
        // Counts entries equal to "POST /api/" plus the path; 0 means the call was never sent.
        return (int) server.requests.stream().filter(r -> r.equals("POST /api/" + path)).count();
    }

    @Test
    public void bindByTypedSerialNumber() {
        openFirstTab();
        MenuTerminalBindActivity bind = openBind("大厅-2号桌");
        Intent started = bind.getIntent();
        // The bind screen shows the row title it was started with.
        assertEquals("大厅-2号桌", ((EditText) bind.findViewById(R.id.etTableName)).getText().toString());

        ((EditText) bind.findViewById(R.id.etSn)).setText("SN0003");
        bind.findViewById(R.id.btnBind).performClick();
        // The screen finishes only after the bind succeeds, which marks the request as done.
        waitFor("bound", bind::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // 大厅-2号桌 is store table 102.
        assertEquals(102, terminal("SN0003").get("tableId").getAsInt());
        returnToTab(bind, started);
        waitFor("list reloaded", () -> rowTexts("大厅-2号桌").contains("1台终端"));
        // Expanding group 1 lays out its child rows, where the bound serial should appear.
        list.expandGroup(1);
        waitFor("terminal shown", () -> texts(list).contains("SN0003"));
    }

    @Test
    public void bindByScannedCode() {
        openFirstTab();
        MenuTerminalBindActivity bind = openBind("包间-芙蓉厅");
        Intent started = bind.getIntent();
        // Granted before the tap, so the scan click does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        bind.findViewById(R.id.ivScanSn).performClick();
        // The scanner is not run; the test checks the intent the bind screen queued and answers it
        // itself.
        Intent scan = nextStarted(bind);
        assertEquals(CodeScanActivity2.class.getName(), scan.getComponent().getClassName());
        assertEquals("包间-芙蓉厅", scan.getStringExtra("tableName"));
        // the capture screen finishes with the decoded text the way CaptureManager returns it
        Intent scanned = CaptureManager.resultIntent(new BarcodeResult(new Result("SN0004", null, null, BarcodeFormat.QR_CODE), null), null);
        shadowOf(bind).receiveResult(scan, Activity.RESULT_OK, scanned);
        idle();
        // The decoded text from the result ends up in the serial field.
        assertEquals("SN0004", ((EditText) bind.findViewById(R.id.etSn)).getText().toString());

        bind.findViewById(R.id.btnBind).performClick();
        waitFor("bound", bind::isFinishing);
        // 包间-芙蓉厅 is store table 202.
        assertEquals(202, terminal("SN0004").get("tableId").getAsInt());
        returnToTab(bind, started);
        waitFor("list reloaded", () -> rowTexts("包间-芙蓉厅").contains("1台终端"));
    }

    @Test
    public void emptySerialNumberIsRefused() {
        openFirstTab();
        MenuTerminalBindActivity bind = openBind("大厅-3号桌");
        // Nothing typed, so the serial field is empty.
        bind.findViewById(R.id.btnBind).performClick();
        idle();
        assertEquals("输入sn", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        // The empty serial is turned down on the device, so no bind request is sent.
        assertEquals(0, posted("terminal/bindShopAndTable"));
    }

    @Test
    public void unknownSerialNumberIsRefusedAndScreenStays() {
        openFirstTab();
        // This row's title has no area prefix.
        MenuTerminalBindActivity bind = openBind("吧台");
        ((EditText) bind.findViewById(R.id.etSn)).setText("SN0011");
        bind.findViewById(R.id.btnBind).performClick();
        // The error toast follows the server's reply, so the test waits for its text instead of
        // idling once.
        waitFor("error shown", () -> "终端不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // The unknown serial does not create a terminal row in the store.
        assertNull(terminal("SN0011"));
    }

    @Test
    public void unbindAfterConfirm() {
        openFirstTab();
        // Group 0 is expanded so its terminal child rows are laid out, and they are waited for.
        list.expandGroup(0);
        waitFor("terminal row", () -> texts(list).contains("SN0001"));
        // The flat position counts every group and child row above the child; subtracting the
        // first visible position gives its index among the laid-out views.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
        MenuTerminalBindActivity unbind = launch(MenuTerminalBindActivity.class, nextStarted(main));
        Intent started = unbind.getIntent();
        assertEquals("SN0001", ((EditText) unbind.findViewById(R.id.etSn)).getText().toString());
        // Opened from a terminal row, the screen hides the bind button.
        assertEquals(View.GONE, unbind.findViewById(R.id.btnBind).getVisibility());

        unbind.findViewById(R.id.btnUnBind).performClick();
        // The tap only opens a confirmation dialog; nothing is sent before its positive button is
        // pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认取消绑定?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("unbound", unbind::isFinishing);

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding removes tableId from the terminal row instead of setting another value.
        assertFalse(terminal("SN0001").has("tableId"));
        returnToTab(unbind, started);
        waitFor("list reloaded", () -> rowTexts("大厅-1号桌").contains("0台终端"));
        // texts covers child rows too, so the serial must be gone from every visible row.
        assertFalse(texts(list).contains("SN0001"));
    }

    @Test
    public void cancelledUnbindSendsNothing() {
        signIn();
        // Starts the bind screen directly with the extras it reads, skipping the first tab; the
        // table id is passed as a string.
        Intent intent = new Intent(App.getContext(), MenuTerminalBindActivity.class)
                .putExtra(MenuTerminalBindActivity.TABLE_ID, "201")
                .putExtra(MenuTerminalBindActivity.TABLE_NAME, "包间-牡丹厅")
                .putExtra(MenuTerminalBindActivity.TERMINAL_SN, "SN0002");
        MenuTerminalBindActivity unbind = launch(MenuTerminalBindActivity.class, intent);
        unbind.findViewById(R.id.btnUnBind).performClick();
        // The negative button dismisses the dialog, and idle lets any queued work run before the
        // checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(unbind.isFinishing());
        assertEquals(0, posted("terminal/unbindTable"));
        // The store still links SN0002 to table 201.
        assertEquals(201, terminal("SN0002").get("tableId").getAsInt());
    }

    @Test
    public void pushOfTerminalChangingTableReloadsTheList() {
        openFirstTab();
        // Before the push, the target table shows no terminals.
        assertTrue(rowTexts("大厅-2号桌").contains("0台终端"));
        // the terminal SN0002 moved itself from 牡丹厅 to 2号桌
        terminal("SN0002").addProperty("tableId", 102);
        // The store already reflects the move, so the reload the push triggers reads the new
        // state.
        String payload = "{\"type\":2101,\"data\":{\"sn\":\"SN0002\",\"oldTableId\":\"201\",\"oldTableName\":\"牡丹厅\","
                + "\"newTableId\":\"102\",\"newTableName\":\"2号桌\"}}";
        // setupService creates the service; the test then calls its message callback directly with
        // the JSON as UTF-8 bytes.
        GeTuiIntentService push = Robolectric.setupService(GeTuiIntentService.class);
        push.onReceiveMessageData(push, new GTTransmitMessage("m1", "t1", "p1", payload.getBytes(StandardCharsets.UTF_8)));
        waitFor("list reloaded", () -> rowTexts("大厅-2号桌").contains("1台终端"));
        // The same reload drops the old table's count to zero.
        assertTrue(rowTexts("包间-牡丹厅").contains("0台终端"));
    }
}
