/*
 * Drives the campaign creation screen end to end. openCreate signs in, opens the list, taps its
 * add entry and launches the intent that tap started. The tests then fill fields through fill and
 * pickDate, tap create and read what the stub server stored. Dates go in through the picker with a
 * month counted from 0 and come back as yyyyMMdd numbers, so a pick of January 5 is checked as
 * YEAR * 10000 + 105. The host field keeps the list activity so a test can hand it the creation
 * result and watch the list reload.
 */
package com.teldaren.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.stubserver.StubServer.ApiError;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.CreateMarketingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/** CreateMarketingActivity as MarketingListFragment starts it, and the list it returns to. */
public class CreateMarketingTest extends AppTestSupport {

    /** Next year, so every picked date lies ahead of today. */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /**
     * Set by openCreate and used after creation to deliver RESULT_OK back to the list; it is null
     * until openCreate runs.
     */
    private FragmentActivity host;

    /** Signs in, hosts the campaign list and taps its add entry. */
    private CreateMarketingActivity openCreate() {
        signIn();
        host = MarketingListTest.openMarketing();
        host.findViewById(R.id.llAddMarketing).performClick();
        idle();
        // Under Robolectric the tap only records the started intent, so the test checks that it
        // targets CreateMarketingActivity and then launches it with launch.
        Intent intent = nextStarted(host);
        assertEquals(CreateMarketingActivity.class.getName(), intent.getComponent().getClassName());
        return launch(CreateMarketingActivity.class, intent);
    }

    /** Taps a date field, taps the day in the picker (month from 0) and its done button. */
    private static void pickDate(CreateMarketingActivity create, int field, int year, int month, int day) {
        create.findViewById(field).performClick();
        idle();
        DatePickerDialog picker = null;
        // Scans every fragment and keeps the last DatePickerDialog found, so if several are
        // present the last one in the manager's list is used; if there is none, the assertNotNull
        // below fails.
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            picker = f instanceof DatePickerDialog ? (DatePickerDialog) f : picker;
        }
        assertNotNull("date picker", picker);
        // The day is selected first and the done button pressed after it, as a user would; idle
        // then lets the click settle before the caller reads the field.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getView().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
        idle();
    }

    private static void fill(CreateMarketingActivity create, String name, String count) {
        ((EditText) create.findViewById(R.id.etCouponName)).setText(name);
        ((EditText) create.findViewById(R.id.etTotalCount)).setText(count);
        // Send window from January 5 (month 0) to February 28 (month 1) of YEAR.
        pickDate(create, R.id.tvSendStartDate, YEAR, 0, 5);
        pickDate(create, R.id.tvSendEndDate, YEAR, 1, 28);
    }

    private JsonObject stored(String name) {
        return server.store().find("marketings", "couponName", name);
    }

    @Test
    public void fixedDatesAreStoredAsEnteredAndShownInTheList() {
        CreateMarketingActivity create = openCreate();
        fill(create, "新客立减", "50");
        pickDate(create, R.id.tvValidStartDate, YEAR, 0, 10);
        pickDate(create, R.id.tvValidEndDate, YEAR, 2, 31);
        assertTrue(texts(create.getWindow().getDecorView()).containsAll(Arrays.asList(
                YEAR + "-01-05", YEAR + "-02-28", YEAR + "-01-10", YEAR + "-03-31")));

        create.findViewById(R.id.btnCreateMarketing).performClick();
        // The test waits for the screen to finish on success instead of checking right after the
        // click.
        waitFor("created", create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        JsonObject m = stored("新客立减");
        // Fixed validity is stored as couponValidPeriod 0 with all four dates as yyyyMMdd numbers:
        // March 31 is picked as month 2 and stored as YEAR * 10000 + 331. The relative fields must
        // be absent.
        assertEquals(0, m.get("couponValidPeriod").getAsInt());
        assertEquals(YEAR * 10000L + 105, m.get("startDate").getAsLong());
        assertEquals(YEAR * 10000L + 228, m.get("endDate").getAsLong());
        assertEquals(YEAR * 10000L + 110, m.get("couponStartDate").getAsLong());
        assertEquals(YEAR * 10000L + 331, m.get("couponEndDate").getAsLong());
        assertEquals(50, m.get("totalCouponCount").getAsInt());
        assertFalse(m.has("couponRelativeTime") || m.has("couponRelativeDuration"));

        // Hands RESULT_OK to the host as if the creation screen had returned; the wait below
        // checks that the list then reloads and shows the new row.
        shadowOf(host).receiveResult(new Intent(host, CreateMarketingActivity.class), Activity.RESULT_OK, null);
        waitFor("list reloaded", () -> MarketingListTest.row(host, "新客立减") != null);
        assertTrue(texts(MarketingListTest.row(host, "新客立减")).containsAll(Arrays.asList("已启用", "总量50")));
    }

    @Test
    public void relativeValidityComesFromTheTwoDialogs() {
        CreateMarketingActivity create = openCreate();
        fill(create, "到店礼", "30");
        // With relative validity chosen, the take-effect and duration dialogs supply the validity,
        // and the valid-date pickers are never touched in this test.
        create.findViewById(R.id.rbValidRelative).performClick();

        create.findViewById(R.id.tvTakeEffectTime).performClick();
        idle();
        ((NumberPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.npvUnit)).smoothScrollToValue(1);
        ((NumberPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.npvTime)).smoothScrollToValue(2);
        // Each dialog is looked up again through getLatestDialog, so the confirm click reaches the
        // dialog that was just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idle();
        create.findViewById(R.id.tvValidDuration).performClick();
        idle();
        ((NumberPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.npvTime)).smoothScrollToValue(7);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idle();
        assertTrue(texts(create.getWindow().getDecorView()).containsAll(Arrays.asList("领取后48小时生效", "有效期7天")));

        create.findViewById(R.id.btnCreateMarketing).performClick();
        waitFor("created", create::isFinishing);
        JsonObject m = stored("到店礼");
        // Relative validity is stored as couponValidPeriod 1 with hours and days. The send window
        // is still kept, and the coupon date fields are left out.
        assertEquals(1, m.get("couponValidPeriod").getAsInt());
        assertEquals(48, m.get("couponRelativeTime").getAsInt());
        assertEquals(7, m.get("couponRelativeDuration").getAsInt());
        assertEquals(30, m.get("totalCouponCount").getAsInt());
        assertEquals(YEAR * 10000L + 105, m.get("startDate").getAsLong());
        assertFalse(m.has("couponStartDate") || m.has("couponEndDate"));
    }

    @Test
    public void serverErrorShowsItsMessageAndTheScreenStays() {
        CreateMarketingActivity create = openCreate();
        // Overrides the create endpoint so it answers with an error code and message. It is set
        // after openCreate, so the list load that openCreate waits on is unaffected.
        server.shop("POST", "marketing/addActivity", c -> {
            throw new ApiError("1001", "活动数量已达上限");
        });
        fill(create, "新客立减", "50");
        pickDate(create, R.id.tvValidStartDate, YEAR, 0, 10);
        pickDate(create, R.id.tvValidEndDate, YEAR, 2, 31);

        create.findViewById(R.id.btnCreateMarketing).performClick();
        // The toast must carry the server's message text, and the screen must stay open so the
        // user can try again.
        waitFor("error", () -> "活动数量已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        // The store still holds only one campaign, so the refused request added nothing.
        assertEquals(1, server.store().list("marketings").size());
    }

    @Test
    public void screenChecksEachFieldBeforeSending() {
        CreateMarketingActivity create = openCreate();
        // Each toast is asserted right after its click, with no idle in between, so the checks run
        // at click time and stop at the first failing field. The order is: name, start date, end
        // not before start, count above zero, then take-effect time for relative validity.
        create.findViewById(R.id.btnCreateMarketing).performClick();
        assertEquals("请输入优惠券名称", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.etCouponName)).setText("新客立减");
        create.findViewById(R.id.btnCreateMarketing).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        // Start February 28 and end January 5 put the end first, which must be refused.
        pickDate(create, R.id.tvSendStartDate, YEAR, 1, 28);
        pickDate(create, R.id.tvSendEndDate, YEAR, 0, 5);
        create.findViewById(R.id.btnCreateMarketing).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());

        pickDate(create, R.id.tvSendEndDate, YEAR, 2, 1);
        ((EditText) create.findViewById(R.id.etTotalCount)).setText("0");
        create.findViewById(R.id.btnCreateMarketing).performClick();
        assertEquals("请输入发放数量", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.etTotalCount)).setText("10");
        create.findViewById(R.id.rbValidRelative).performClick();
        create.findViewById(R.id.btnCreateMarketing).performClick();
        assertEquals(create.getString(R.string.create_marketing_select_take_effect_time), ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(create.isFinishing());
        // None of the refused attempts sent an addActivity request to the server.
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("addActivity")));
    }
}
