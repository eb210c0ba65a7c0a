/*
 * Robolectric tests of the third tab's flash-sale rows and of deleting one by swiping it open.
 * swipeOpen sends a synthetic leftward drag to the first row and lets the main looper run so the
 * row settles open. The revealed delete button is then tapped and the server's answer awaited. On
 * success the stored sale gets status 3 and the list empties; when the server no longer has the
 * sale, the delete is refused and the row stays.
 */
package com.teldaren.seckill;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The third tab's flash-sale rows: shown, and deleted by swiping one open. */
public class SecKillListTest extends SecKillTestSupport {

    @Test
    public void deleteBySwipeDropsTheRowAndMarksItDeleted() {
        JsonObject kill = storeSecKill(at(1, 10, 0), at(1, 12, 0), 60 * 1000L);
        MainActivity main = openThirdTab();
        RecyclerView list = list(main);
        // Texts of a row whose sale has not started yet and has 12 of 20 left.
        assertTrue(texts(list).containsAll(Arrays.asList("秒杀", "宫保鸡丁", "未开始", "剩余12份")));

        View row = swipeOpen(list);
        View delete = row.findViewById(R.id.tvDeleteItem);
        // The row is fully open once it has scrolled by exactly the width of its delete button.
        assertEquals(delete.getWidth(), row.getScrollX());
        tap(delete);
        answered("delete");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, kill.get("status").getAsInt());
        // The row leaves the adapter only after the answer is handled, so the test waits for it.
        waitFor("row gone", () -> list.getAdapter().getItemCount() == 0);
        // The empty-list hint is a sibling of the list, so the search looks in the list's parent.
        assertTrue(texts((View) list.getParent()).contains("暂无活动，点击右下角创建"));
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheRow() {
        JsonObject kill = storeSecKill(at(1, 10, 0), at(1, 12, 0), 60 * 1000L);
        MainActivity main = openThirdTab();
        // Removed after the list has loaded, so the row is still shown but the server will refuse
        // its delete.
        server.store().list("secKills").remove(kill);
        View row = swipeOpen(list(main));
        tap(row.findViewById(R.id.tvDeleteItem));
        answered("delete");
        assertEquals("抢购活动不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(main).getAdapter().getItemCount());
    }

    /** A finger drawn leftwards over the first row, then let go; the row slides open. */
    private static View swipeOpen(RecyclerView list) {
        View row = list.getChildAt(0);
        // The vertical middle of the first row.
        float y = row.getTop() + row.getHeight() / 2f;
        // The drag starts 20 px inside the list's right edge.
        float x = list.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 80 px, 10 ms apart, carry the finger 320 px to the left; the release lands
        // at that same point.
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 80, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - 320, y, 0));
        // Runs 300 ms of main-looper time so the row's settling scroll completes before the delete
        // button is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        return row;
    }
}
