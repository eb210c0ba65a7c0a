/*
 * Robolectric tests that open a stored flash sale from the third tab's list and check its detail
 * screen. Each test first stores a sale with storeSecKill. openDetail then taps the first row,
 * takes the intent that the tap started and launches the detail activity from it. main and
 * detailIntent stay in fields, so a second openDetail reuses the same main screen and backToList
 * can hand the detail's result back to it. The status assertions read the very JsonObject that
 * storeSecKill stored, so they see what the server changed.
 */
package com.teldaren.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.seckill.SecKillDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** A flash sale opened from the third tab: what it shows, switching it off and on. */
public class SecKillDetailsTest extends SecKillTestSupport {

    /**
     * Set on the first openDetail and kept, so the second visit in the switch test goes through
     * the same list.
     */
    private MainActivity main;
    /**
     * Kept so backToList can deliver the detail's result against the intent that started it.
     */
    private Intent detailIntent;

    @Test
    public void showsTheDishStockAndTheCountdownToTheStart() {
        // Starts tomorrow at 10:00 and ends at 12:00 with 2*60*60*1000 = 7,200,000 ms of pre-heat,
        // which the screen shows as 2小时.
        storeSecKill(at(1, 10, 0), at(1, 12, 0), 2 * 60 * 60 * 1000L);
        SecKillDetailsActivity detail = openDetail();

        assertEquals("菜品：宫保鸡丁", text(detail, R.id.seckill_detail_name));
        assertEquals("原价：¥38 秒杀价：¥19.9", text(detail, R.id.seckill_detail_price));
        assertEquals("剩余：12份", text(detail, R.id.seckill_detail_remain));
        assertEquals("总量：20份", text(detail, R.id.seckill_detail_total));
        assertEquals("预热：2小时", text(detail, R.id.seckill_detail_willtime));
        View template = detail.findViewById(R.id.seckill_template_normal);
        assertEquals(View.VISIBLE, template.getVisibility());
        // Milliseconds until the start. The countdown's hour field is compared with left /
        // 3,600,000 to within 1, because the clock moves between the two readings.
        long left = at(1, 10, 0).getTimeInMillis() - System.currentTimeMillis();
        String countdown = text(detail, R.id.time);
        // At least two hour digits, then minutes, seconds and a single tenth, such as 19:00:00.0.
        assertTrue(countdown, countdown.matches("\\d{2,}:\\d{2}:\\d{2}\\.\\d"));
        assertEquals(left / 3600_000, Long.parseLong(countdown.split(":")[0]), 1);
        assertTrue(texts(template).containsAll(Arrays.asList("距离开始", "宫保鸡丁", "19.9", "即将开抢")));
        assertEquals("not running: no switch", View.GONE, detail.findViewById(R.id.eggshellDetailA_closeBtn).getVisibility());
    }

    @Test
    public void switchingOffAndOnIsStoredAndShown() {
        // The start is an hour ago and the end an hour ahead, so the sale is running now and the
        // screen offers to switch it off.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR_OF_DAY, 1);
        JsonObject kill = storeSecKill(start, end, 60 * 1000L);

        SecKillDetailsActivity detail = openDetail();
        assertEquals("距离结束仅剩", text(detail, R.id.timestatus));
        assertEquals("关闭秒杀", text(detail, R.id.eggshellDetailA_closeBtn));
        // Switching needs a server round trip; answered waits for its loading dialog to close
        // before the stored status is read.
        tap(detail.findViewById(R.id.eggshellDetailA_closeBtn));
        answered("switch off");
        // Switching off sets status 2, and switching on sets it back to 1.
        assertEquals(2, kill.get("status").getAsInt());
        backToList(detail);
        waitFor("list shows it closed", () -> texts(list(main)).contains("已关闭"));

        // main is still set, so the list is tapped again without reopening the tab.
        detail = openDetail();
        assertEquals("打开秒杀", text(detail, R.id.eggshellDetailA_closeBtn));
        tap(detail.findViewById(R.id.eggshellDetailA_closeBtn));
        answered("switch on");
        assertEquals(1, kill.get("status").getAsInt());
        backToList(detail);
        waitFor("list shows it running", () -> texts(list(main)).contains("进行中"));
    }

    @Test
    public void aFlashSaleGoneFromTheServerShowsItsError() {
        JsonObject kill = storeSecKill(at(1, 10, 0), at(1, 12, 0), 60 * 1000L);
        main = openThirdTab();
        // Removed after the list has loaded, so a row is still on screen for a sale the server no
        // longer has.
        server.store().list("secKills").remove(kill);
        tap(list(main).getChildAt(0));
        // openDetail is not used here because it waits for the dish name to appear.
        SecKillDetailsActivity detail = launch(SecKillDetailsActivity.class, started(main, SecKillDetailsActivity.class));
        waitFor("error", () -> "抢购活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.content).getVisibility());
    }

    /** Taps the first row of the third tab (opening it first) and starts the screen it asks for. */
    private SecKillDetailsActivity openDetail() {
        if (main == null) {
            main = openThirdTab();
        }
        tap(list(main).getChildAt(0));
        detailIntent = started(main, SecKillDetailsActivity.class);
        SecKillDetailsActivity detail = launch(SecKillDetailsActivity.class, detailIntent);
        // The name field fills only once the detail request has been answered.
        waitFor("detail", () -> text(detail, R.id.seckill_detail_name).length() > 0);
        return detail;
    }

    /** The detail screen closes with its result, which the third tab receives. */
    private void backToList(SecKillDetailsActivity detail) {
        // The screen must have finished itself after switching, or it has no result to pass on.
        assertTrue(detail.isFinishing());
        // Robolectric does not route results by itself; receiveResult calls main's
        // onActivityResult with the detail's result code and data.
        shadowOf(main).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
