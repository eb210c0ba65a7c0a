/*
 * Checks the change screen for a running game. Before each test a game is stored through
 * storeRunningGame, and openChange opens the list, taps the row's change field and waits until the
 * stored start date is shown. The tests edit fields and pickers as a user would and commit. They
 * then either read the same JsonObject the store holds, so server updates show up on stored, or
 * check that the screen refuses bad time slots before any save request.
 */
package com.teldaren.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.view.activity.game.ChangeGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** ChangeGameActivity as the list's 修改 opens it for a running game. */
public class ChangeGameTest extends GameTestSupport {

    /**
     * The stored game itself, not a copy, so edits made before opening reach what the server
     * returns.
     */
    private JsonObject stored;

    @Before
    public void storeGame() {
        // Runs after the base class's @Before, so campaign 701 already spans the game's dates.
        stored = storeRunningGame();
    }

    private ChangeGameActivity openChange() {
        openGames();
        ChangeGameActivity change = openFromList(row("跳一跳").fixTV, ChangeGameActivity.class);
        // The start date appears only once the details are loaded.
        waitFor("details", () -> texts(change.getWindow().getDecorView()).contains(START.toString()));
        return change;
    }

    @Test
    public void theScreenShowsTheStoredGameAndStoresAChange() {
        ChangeGameActivity change = openChange();
        List<String> shown = texts(change.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("修改游戏", START.toString(), END.toString(),
                "每周", "周一,周三", "2", "有奖时段1", "10:00", "12:00", "一等奖", "满100减20")));
        assertEquals(View.GONE, change.findViewById(R.id.newGameA_tipsTV).getVisibility());

        ((EditText) change.findViewById(R.id.newGameA_limitRI)).setText("5");
        // A limit of 5 and a first slot ending at 13:00 are the two changes; the assertions below
        // also show what stays as stored.
        View slot = ((ViewGroup) change.findViewById(R.id.newGameA_timeLL)).getChildAt(0);
        pickTime(change, slot.findViewById(R.id.gameTimeIntervalI_endTimeTV), 13, 0);
        change.findViewById(R.id.newGameA_commitBtn).performClick();
        waitFor("changed", change::isFinishing);

        // Still running, with weekdays and start date unchanged. The slot is stored as HHmmss
        // (13:00 is 130000), prize 701 is kept, and there is still one game, so the change updates
        // rather than adds.
        assertEquals(1, stored.get("status").getAsInt());
        assertEquals(5, stored.get("couponLimitPerUser").getAsInt());
        assertEquals("1,3", stored.get("cycleDates").getAsString());
        assertEquals(number(START), stored.get("startDate").getAsLong());
        JsonObject settings = stored.getAsJsonObject("gameSettingsJson");
        assertEquals("[{\"startTime\":100000,\"endTime\":130000}]", settings.get("gamePeriodList").toString());
        assertEquals(701, settings.getAsJsonArray("rankPrizeSettingList").get(0).getAsJsonObject().get("activityId").getAsLong());
        assertEquals(1, server.store().list("games").size());
    }

    @Test
    public void aMonthlyGameTakesTheDaysTickedInTheMonthGrid() {
        // Switching the stored game to type 2 with days 1 and 15 before opening makes the screen
        // load a monthly game.
        stored.addProperty("cycleType", 2);
        stored.addProperty("cycleDates", "1,15");
        ChangeGameActivity change = openChange();
        TextView days = change.findViewById(R.id.newGameA_cycleDetailTV);
        assertEquals("每月", ((TextView) change.findViewById(R.id.newGameA_cycleTV)).getText().toString());
        assertEquals("1,15", days.getText().toString());

        days.performClick();
        idle();
        AlertDialog grid = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticking 20 in the grid adds a day; the field then shows each day with 日, while the store
        // keeps bare numbers.
        withText(grid.getWindow().getDecorView(), "20").performClick();
        grid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1日,15日,20日", days.getText().toString());

        change.findViewById(R.id.newGameA_commitBtn).performClick();
        waitFor("changed", change::isFinishing);
        assertEquals(2, stored.get("cycleType").getAsInt());
        assertEquals("1,15,20", stored.get("cycleDates").getAsString());
    }

    @Test
    public void aSlotOverlappingAnEarlierButNotTheLastIsRefused() {
        ChangeGameActivity change = openChange();
        // The slots are 10-12, 14-16 and 11-13, and the last overlaps only the first, so refusing
        // it needs each slot compared with all earlier ones, not just its neighbour.
        addSlot(change, 14, 16);
        addSlot(change, 11, 13);
        change.findViewById(R.id.newGameA_commitBtn).performClick();
        idle();
        assertEquals("请正确选择活动时间\n时间段不能有重叠", toast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void aSlotAfterTwentyTwoIsRefused() {
        ChangeGameActivity change = openChange();
        View slot = ((ViewGroup) change.findViewById(R.id.newGameA_timeLL)).getChildAt(0);
        // 23:00 is past the 22:00 end of the allowed range; the refusal names slot 1, and no save
        // request reaches the server.
        pickTime(change, slot.findViewById(R.id.gameTimeIntervalI_endTimeTV), 23, 0);
        change.findViewById(R.id.newGameA_commitBtn).performClick();
        idle();
        assertEquals("请正确选择第1个活动时间\n有效活动时间范围：8：00-22：00", toast());
        assertFalse(change.isFinishing());
        assertFalse(server.requests.contains("POST /api/game/openAndSetPrize"));
    }
}
