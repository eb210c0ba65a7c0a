/*
 * UI tests for the third tab's color egg list, run in Robolectric against a stub server whose
 * store holds each egg as a JsonObject. Each test seeds one egg with seedEgg and opens the tab
 * with openList. It then either opens the detail with openFirst and toggles the egg with
 * tapSwitch, swipes the row to delete it, or removes the egg from the store before opening it. The
 * tests read back both the screens and the seeded object itself, whose status field the server
 * changes in place: 1 while running, 2 after switching off, 3 after deleting.
 */
package com.teldaren.coloregg;

import static com.teldaren.coloregg.CreateColorEggTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.eggshell.EggshellDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The third tab's color eggs: opening one (name, text, pictures), switching it off and on,
 * deleting it by a swipe, and the server's message for one it no longer has.
 */
public class ColorEggListTest extends AppTestSupport {

    /**
     * Set by openList and used by openFirst and tapSwitch, so openList must run first.
     */
    private MainActivity main;

    /** A running color egg of the shop, as addCaidan stores one. */
    private JsonObject seedEgg() {
        // Dates are stored as the number that yyyyMMdd text parses to, matching what the list and
        // detail read.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Calendar end = Calendar.getInstance();
        // The end date is a week from today, so the egg is still running when the list loads.
        end.add(Calendar.DATE, 7);
        JsonObject egg = new JsonObject();
        egg.addProperty("id", server.store().nextId());
        egg.addProperty("shopId", 1);
        egg.addProperty("name", "周末彩蛋");
        egg.addProperty("thought", "今天第八桌免单");
        egg.addProperty("startDate", Long.parseLong(day.format(new Date())));
        egg.addProperty("endDate", Long.parseLong(day.format(end.getTime())));
        // Times 0 to 2400 cover the whole day, the same values a whole-day egg gets when
        // published.
        egg.addProperty("startTime", 0);
        egg.addProperty("endTime", 2400);
        // All seven weekdays are set, so the egg counts on whatever day the test runs.
        egg.addProperty("period", "1,2,3,4,5,6,7");
        egg.addProperty("tableIds", "101");
        // Two picture URLs joined by ';' become the two pages the detail test expects.
        egg.addProperty("mediaUrl", "http://res.images.example/img/a.png;http://res.images.example/img/b.png");
        egg.addProperty("templateType", 1);
        egg.addProperty("fontSize", 28);
        egg.addProperty("type", 2);
        // Status 1 is a running egg, so the detail's switch first offers to close it.
        egg.addProperty("status", 1);
        // The same object stays in the store and is returned, so tests see the server's later
        // edits to it.
        server.store().list("colorEggs").add(egg);
        return egg;
    }

    /** Signs in and opens the third tab once its list shows text. */
    private RecyclerView openList(String shown) {
        signIn();
        main = launch(MainActivity.class, null);
        // The first started intent is the permission prompt; it is consumed here so that later
        // nextStarted calls return the detail's intent.
        nextStarted(main); // the start-up permission prompt
        tap(main.findViewById(R.id.rb_third));
        // waitFor keeps polling until some text in the list contains the given string, which means
        // the server's answer has been shown.
        waitFor("list", () -> texts(main.findViewById(R.id.rvColorEggList)).contains(shown));
        return main.findViewById(R.id.rvColorEggList);
    }

    /** Taps the first row and builds the detail screen it starts. */
    private EggshellDetailActivity openFirst(RecyclerView list) {
        tap(list.getChildAt(0));
        // Robolectric only records the start, so the recorded intent is taken and the detail is
        // launched by hand.
        Intent open = nextStarted(main);
        EggshellDetailActivity detail = launch(EggshellDetailActivity.class, open);
        // The switch button becomes visible only after the detail has loaded; it stays hidden when
        // loading fails.
        waitFor("detail", () -> detail.findViewById(R.id.eggshellDetailA_closeBtn).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Taps the switch; the detail closes with OK and the tab gets the result. */
    private void tapSwitch(EggshellDetailActivity detail) {
        tap(detail.findViewById(R.id.eggshellDetailA_closeBtn));
        waitFor("switched", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The result is handed to the tab by hand, because Robolectric does not deliver it. The
        // idle then lets the list reload.
        shadowOf(main).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        idle();
    }

    @Test
    public void detailShowsEggAndSwitchesOffAndOn() {
        JsonObject egg = seedEgg();
        RecyclerView list = openList("周末彩蛋");

        EggshellDetailActivity detail = openFirst(list);
        assertEquals("周末彩蛋", ((TextView) detail.findViewById(R.id.eggshellDetailA_nameTV)).getText().toString());
        assertEquals("今天第八桌免单", ((TextView) detail.findViewById(R.id.eggshellDetailA_contentTV)).getText().toString());
        // The picture container's first child is the ViewPager, and its adapter count is the
        // number of pictures.
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.eggshellDetailA_iv)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());
        assertEquals("关闭彩蛋", ((TextView) detail.findViewById(R.id.eggshellDetailA_closeBtn)).getText().toString());

        tapSwitch(detail);
        // Switching off stores status 2 on the seeded object.
        assertEquals(2, egg.get("status").getAsInt());
        waitFor("shown closed", () -> texts(list).contains(main.getString(R.string.color_egg_is_closed)));

        detail = openFirst(list);
        assertEquals("打开彩蛋", ((TextView) detail.findViewById(R.id.eggshellDetailA_closeBtn)).getText().toString());
        tapSwitch(detail);
        assertEquals(1, egg.get("status").getAsInt());
        waitFor("shown running", () -> texts(list).contains(main.getString(R.string.color_egg_is_in_hand)));
    }

    @Test
    public void swipeRevealsDeleteAndDeletes() {
        JsonObject egg = seedEgg();
        RecyclerView list = openList("周末彩蛋");
        View row = list.getChildAt(0);
        // The touch y is the middle of the first row, so every event lands on that row.
        int y = row.getTop() + row.getHeight() / 2;
        // The delete button's width is how far the row has to scroll to show the button fully.
        int range = row.findViewById(R.id.tvDeleteItem).getLayoutParams().width;

        // the finger slides the row to the left
        long down = SystemClock.uptimeMillis();
        // The finger moves left from 20 px to 220 px off the right edge, 200 px in all, over three
        // moves 16 ms apart.
        int[] xs = {list.getWidth() - 20, list.getWidth() - 60, list.getWidth() - 140, list.getWidth() - 220};
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        // Running the main looper for 300 ms lets the row finish settling after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A row that is fully open has scrolled left by exactly the button's width.
        assertEquals(range, row.getScrollX());

        // then taps the revealed delete button
        int x = list.getWidth() - range / 2;
        long tap = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting stores status 3 on the egg; the list must then be empty and show its no-content
        // view.
        assertEquals(3, egg.get("status").getAsInt());
        waitFor("left the list", () -> list.getAdapter().getItemCount() == 0
                && ((View) list.getParent()).findViewById(R.id.llNoCall).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletedEggShowsTheServerMessage() {
        JsonObject egg = seedEgg();
        RecyclerView list = openList("周末彩蛋");
        // the server no longer has it by the time the user opens it
        server.store().list("colorEggs").remove(egg);

        tap(list.getChildAt(0));
        EggshellDetailActivity detail = launch(EggshellDetailActivity.class, nextStarted(main));
        // The toast carries the server's message, the page shows the load error text, and the
        // switch stays hidden.
        waitFor("error", () -> "彩蛋不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.page_load_network_error)));
        assertTrue(detail.findViewById(R.id.eggshellDetailA_closeBtn).getVisibility() != View.VISIBLE);
    }
}
