/*
 * Drives the fee settings screen and the charge records list against the AppTestSupport test
 * server, checking both what the screens show and what the server's store holds afterwards. Fees
 * are kept as whole fen in strings, so a price typed in yuan is stored multiplied by 100. Each
 * test signs in before it launches a screen. It waits for the screen's data before clicking,
 * because the screens load asynchronously. The records test rebuilds the store's order list
 * itself, so that page sizes and totals are known.
 */
package com.teldaren.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.settings.ChargeListActivity;
import com.teldaren.view.activity.settings.ChargeSetActivity;
import com.teldaren.view.widget.pull.PullLoadMoreView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Charging: the hourly fee and the monthly charge records. */
public class ChargeTest extends AppTestSupport {

    @Test
    public void customPriceIsStoredAndShownAgain() {
        signIn();
        ChargeSetActivity screen = launch(ChargeSetActivity.class, null);
        CheckedTextView byDefault = screen.findViewById(R.id.chargePriceTypeDefault);
        // The default choice is checked only once the settings have arrived, so waiting on it
        // shows that the screen has loaded.
        waitFor("settings", byDefault::isChecked);
        // The seeded fee of "200" fen shows as 2 yuan per hour.
        assertEquals("2元／小时", byDefault.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.editInputLay).getVisibility());

        screen.findViewById(R.id.chargePriceTypeCustom).performClick();
        ((EditText) screen.findViewById(R.id.editInput)).setText("3.5");
        screen.findViewById(R.id.commit).performClick();
        waitFor("saved", screen::isFinishing);
        // 3.5 yuan is stored as 350 fen, as a string.
        assertEquals("350", server.store().shop().get("chargeFee").getAsString());

        // A fresh launch reloads the settings, so the custom choice must come back checked with
        // its yuan value in the field.
        ChargeSetActivity again = launch(ChargeSetActivity.class, null);
        CheckedTextView custom = again.findViewById(R.id.chargePriceTypeCustom);
        waitFor("settings again", custom::isChecked);
        assertFalse(((CheckedTextView) again.findViewById(R.id.chargePriceTypeDefault)).isChecked());
        assertEquals("3.5", ((EditText) again.findViewById(R.id.editInput)).getText().toString());
    }

    @Test
    public void aShopWithoutAFeeShowsTheDefault() {
        // With no chargeFee in the shop, the screen still falls back to the default choice and
        // keeps the input hidden.
        server.store().shop().remove("chargeFee");
        signIn();
        ChargeSetActivity screen = launch(ChargeSetActivity.class, null);
        waitFor("settings", ((CheckedTextView) screen.findViewById(R.id.chargePriceTypeDefault))::isChecked);
        assertEquals(View.GONE, screen.findViewById(R.id.editInputLay).getVisibility());
    }

    @Test
    public void priceChecksShowTheScreensMessagesAndSendNothing() {
        signIn();
        ChargeSetActivity screen = launch(ChargeSetActivity.class, null);
        waitFor("settings", ((CheckedTextView) screen.findViewById(R.id.chargePriceTypeDefault))::isChecked);
        screen.findViewById(R.id.chargePriceTypeCustom).performClick();
        EditText price = screen.findViewById(R.id.editInput);

        screen.findViewById(R.id.commit).performClick();
        // Toasts are posted to the main looper, so the looper is idled before the latest toast is
        // read.
        idle();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());

        price.setText("0");
        screen.findViewById(R.id.commit).performClick();
        idle();
        assertEquals("价格必须大于0", ShadowToast.getTextOfLatestToast());

        // the field takes at most 10 (yuan) with one decimal
        price.setText("12");
        assertEquals("", price.getText().toString());

        // None of the three rejected inputs may close the screen, send the save request or change
        // the stored 200.
        assertFalse(screen.isFinishing());
        assertFalse(server.requests.contains("POST /api/charge/setSettings"));
        assertEquals("200", server.store().shop().get("chargeFee").getAsString());
    }

    @Test
    public void recordsOfThisMonthAnotherMonthAndMorePages() {
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        JsonArray orders = server.store().list("chargeOrders");
        // Empties the seeded list so that only the thirteen orders added below exist.
        while (orders.size() > 0) {
            orders.remove(0);
        }
        // Adds twelve orders of 200 fen in this month, on days 1 to 12, and one of 400 fen in the
        // month before, which the first view must not count.
        for (int i = 1; i <= 12; i++) {
            orders.add(order("C1" + i, "1号桌", "200", now, i));
        }
        orders.add(order("C0", "牡丹厅", "400", before, 1));
        signIn();

        ChargeListActivity screen = launch(ChargeListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rvChargeList);
        // Twelve records do not all arrive at once: the adapter counts 11 items on the first page
        // and 13 after loading more.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 11);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月"));
        // The month total is 12 × 200 = 2400 fen, shown as ¥24.00, next to the count 12.
        assertTrue(shown.toString(), shown.contains("¥24.00"));
        assertTrue(shown.toString(), shown.contains("12"));
        assertTrue(shown.toString(), shown.contains("1号桌"));

        ((PullLoadMoreView) screen.findViewById(R.id.pullView)).autoLoadmore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 13);

        list.findViewById(R.id.tvChargeMonth).performClick();
        idle();
        // The month heading opens a picker dialog. Its first wheel takes the year and its second
        // takes the month, which Calendar counts from 0, hence the added 1.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPickerView) picker.findViewById(R.id.npvHour)).smoothScrollToValue(before.get(Calendar.YEAR));
        ((NumberPickerView) picker.findViewById(R.id.npvMinute)).smoothScrollToValue(before.get(Calendar.MONTH) + 1);
        picker.findViewById(R.id.tv_ensure).performClick();
        // Only the one 400-fen order lies in that month, so the adapter drops to 2 items and the
        // total reads ¥4.00.
        waitFor("other month", () -> list.getAdapter().getItemCount() == 2);
        idle();
        shown = texts(list);
        assertTrue(shown.toString(), shown.contains(before.get(Calendar.YEAR) + "年" + (before.get(Calendar.MONTH) + 1) + "月"));
        assertTrue(shown.toString(), shown.contains("牡丹厅"));
        assertTrue(shown.toString(), shown.contains("¥4.00"));
    }

    /**
     * Builds one order as the store holds it. createTime takes the year and month of the given
     * calendar, with the day padded to two digits, so day 3 gives "yyyy-MM-03 12:00:00".
     */
    private static JsonObject order(String id, String table, String fee, Calendar month, int day) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("tableName", table);
        o.addProperty("orderFee", fee);
        o.addProperty("createTime", String.format("%tY-%<tm-%02d 12:00:00", month, day));
        return o;
    }
}
