/*
 * Drives the employee screens under Robolectric against the test server: the list, the create
 * screen, the swipe-to-delete row and the table binding screen. Each test checks both what the
 * screens show and what server.store() holds. List tests start from openList, which signs in and
 * waits for rows, because every screen loads its data from the server. A tap starts each child
 * screen, nextStarted takes its intent and the test launches it by hand. Its RESULT_OK is then
 * handed back to the list with receiveResult on that same intent, and the test waits for the list
 * to show the change.
 */
package com.teldaren.employees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.AccountBindTableActivity;
import com.teldaren.view.activity.AccountCreateActivity;
import com.teldaren.view.activity.AccountManageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Employees: the list (AccountManageActivity), creating one, deleting by swiping, binding tables. */
public class AccountManageTest extends AppTestSupport {

    /**
     * Signs in before launching because the list loads from the server; it returns only once a row
     * is laid out, so callers can read texts or take getChildAt(0) without getting null.
     */
    private AccountManageActivity openList() {
        signIn();
        AccountManageActivity manage = launch(AccountManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class));
        RecyclerView list = manage.findViewById(R.id.rvAccount);
        waitFor("employee list", () -> list.getChildCount() > 0);
        return manage;
    }

    /**
     * The strings found under the recycler view, which holds only the rows laid out at the moment.
     */
    private static List<String> shown(Activity a) {
        return texts(a.findViewById(R.id.rvAccount));
    }

    @Test
    public void listShowsEachEmployeeWithTheirTables() {
        AccountManageActivity manage = openList();
        List<String> shown = shown(manage);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小王", "大厅", "1号桌", "2号桌")));
        // A table the seeded employee is not bound to must stay out of the row.
        assertFalse(shown.contains("3号桌"));
    }

    @Test
    public void createdEmployeeIsStoredAndListed() {
        AccountManageActivity manage = openList();
        manage.findViewById(R.id.ivCreateAccount).performClick();
        // The intent is kept so that the result can be handed back against it at the end.
        Intent started = nextStarted(manage);
        AccountCreateActivity create = launch(AccountCreateActivity.class, started);
        ((EditText) create.findViewById(R.id.etAccountPhone)).setText("13900000002");
        ((EditText) create.findViewById(R.id.etAccountName)).setText("小李");
        create.findViewById(R.id.btnCreateAccount).performClick();
        // The create screen finishes after a successful save, so finishing is the signal to read
        // the store.
        waitFor("created", create::isFinishing);

        JsonObject stored = server.store().find("employees", "phone", "13900000002");
        assertEquals("小李", stored.get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The result is delivered by hand, and the list reloads once it gets RESULT_OK for the
        // intent it started.
        shadowOf(manage).receiveResult(started, Activity.RESULT_OK, null);
        waitFor("new employee listed", () -> shown(manage).contains("小李"));
        // An employee with no tables is shown with the unbound label.
        assertTrue(shown(manage).contains("未绑定桌台"));
    }

    @Test
    public void createChecksPhoneAndNameAndShowsServerError() {
        signIn();
        // Launched with no intent, because the checks below need no extras.
        AccountCreateActivity create = launch(AccountCreateActivity.class, null);
        EditText phone = create.findViewById(R.id.etAccountPhone);
        EditText name = create.findViewById(R.id.etAccountName);
        // Seven digits fail the phone check, which runs before the name is looked at.
        phone.setText("1390000");
        create.findViewById(R.id.btnCreateAccount).performClick();
        idle();
        assertEquals(create.getString(R.string.please_input_phone_number), ShadowToast.getTextOfLatestToast());

        // With a valid phone, the empty name is now what gets refused.
        phone.setText("13900000001");
        create.findViewById(R.id.btnCreateAccount).performClick();
        idle();
        assertEquals(create.getString(R.string.account_create_input_name), ShadowToast.getTextOfLatestToast());

        // the phone of an existing employee: the server's message, the screen stays
        name.setText("重复");
        create.findViewById(R.id.btnCreateAccount).performClick();
        waitFor("server error", () -> "该手机号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        // Still one stored employee, so the refused phone added nothing.
        assertEquals(1, server.store().list("employees").size());
    }

    @Test
    public void swipingARowAndTappingDeleteRemovesTheEmployee() {
        AccountManageActivity manage = openList();
        RecyclerView list = manage.findViewById(R.id.rvAccount);
        View row = list.getChildAt(0);
        // 20 px below the row's top keeps every touch inside the first row.
        int y = row.getTop() + 20;
        long down = SystemClock.uptimeMillis();
        // One gesture sharing the down time: a 40 px move, then on to x=300, so the row is dragged
        // 300 px left in all before the finger lifts.
        touch(list, down, MotionEvent.ACTION_DOWN, 600, y);
        touch(list, down, MotionEvent.ACTION_MOVE, 560, y);
        touch(list, down, MotionEvent.ACTION_MOVE, 300, y);
        touch(list, down, MotionEvent.ACTION_UP, 300, y);
        // Runs 300 ms of the main looper so the row can settle open; a positive scrollX means its
        // right side is uncovered.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue("row opened", row.getScrollX() > 0);

        // The middle of the strip the open row uncovers: content scrolled left by scrollX leaves
        // that width free at the right, e.g. right 1080 and scrollX 200 give x = 980.
        int x = row.getRight() - row.getScrollX() / 2;
        // A fresh down time makes the tap its own gesture rather than part of the swipe.
        long tap = SystemClock.uptimeMillis();
        touch(list, tap, MotionEvent.ACTION_DOWN, x, y);
        touch(list, tap, MotionEvent.ACTION_UP, x, y);
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Employee 501 is gone from the store before the list is checked.
        assertNull(server.store().find("employees", "employeeId", 501));
        waitFor("list emptied", () -> !shown(manage).contains("小王"));
    }

    @Test
    public void boundTablesAreStoredAndListed() {
        AccountManageActivity manage = openList();
        manage.findViewById(R.id.ivBind).performClick();
        Intent started = nextStarted(manage);
        AccountBindTableActivity bind = launch(AccountBindTableActivity.class, started);
        ViewGroup areas = bind.findViewById(R.id.rvTableList);
        waitFor("tables", () -> texts(areas).contains("牡丹厅"));
        // Tables already bound come up selected; the test then taps table 1 off and taps the other
        // area's heading.
        assertTrue(withText(areas, "1号桌").isSelected());
        withText(areas, "1号桌").performClick();
        withText(areas, "牡丹厅").performClick();
        bind.findViewById(R.id.btnSubmit).performClick();
        waitFor("bound", bind::isFinishing);

        // The order of tableIds is not fixed, so both sides are compared sorted.
        assertEquals("[102,201]", sorted(server.store().find("employees", "employeeId", 501).get("tableIds").toString()));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadowOf(manage).receiveResult(started, Activity.RESULT_OK, null);
        waitFor("list shows the new tables", () -> shown(manage).contains("牡丹厅"));
        // Table 1, tapped off above, leaves the row.
        assertFalse(shown(manage).contains("1号桌"));
    }

    /**
     * Strips the brackets, splits at commas, sorts the ids as strings and rejoins them, e.g.
     * "[201,102]" becomes "[102,201]"; string order matches number order only for ids of equal
     * length.
     */
    private static String sorted(String ids) {
        String[] parts = ids.replaceAll("[\\[\\]]", "").split(",");
        Arrays.sort(parts);
        return "[" + String.join(",", parts) + "]";
    }

    /**
     * Builds the event with the gesture's down time and the current event time and dispatches it
     * to the list, which routes it to the row under it. The event is then recycled, and idle runs
     * posted work before the next event.
     */
    private static void touch(View target, long downTime, int action, int x, int y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        target.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }
}
