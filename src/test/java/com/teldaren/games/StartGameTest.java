package com.teldaren.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.view.activity.game.StartGameActivity;

import org.junit.Test;

import java.util.Arrays;

/** StartGameActivity as the list's 去开启 opens it for a game this shop has not started. */
public class StartGameTest extends GameTestSupport {

    private StartGameActivity openStart() {
        openGames();
        return openFromList(row("摇一摇").openTV, StartGameActivity.class);
    }

    /** Dates 2027-01-18 (a Monday) to 2027-01-31, a limit of 2. */
    private static void fillDatesAndLimit(StartGameActivity start) {
        pickDate(start, R.id.newGameA_fromDateRI, 2027, 0, 18);
        pickDate(start, R.id.newGameA_toDateRI, 2027, 0, 31);
        ((EditText) start.findViewById(R.id.newGameA_limitRI)).setText("2");
    }

    private static void addRankPrize(StartGameActivity start) {
        start.findViewById(R.id.newGameA_rankRB).performClick();
        start.findViewById(R.id.newGameA_addRankBtn).performClick();
        choosePrize(start, start.findViewById(R.id.newGameA_rankLL).findViewById(R.id.rankPrizeI_contentTV));
    }

    @Test
    public void aStartedGameIsStoredWithTheChosenValuesAndShownRunning() {
        StartGameActivity start = openStart();
        fillDatesAndLimit(start);
        pickWeekly(start, "周一", "周三");
        addSlot(start, 10, 12);
        addSlot(start, 14, 16);
        addRankPrize(start);
        System.out.println(texts(start.getWindow().getDecorView()));
        assertTrue(texts(start.getWindow().getDecorView()).containsAll(Arrays.asList(
                "2027-01-18", "2027-01-31", "每周", "周一,周三", "10:00", "12:00", "14:00", "16:00", "一等奖", "满100减20")));

        start.findViewById(R.id.newGameA_commitBtn).performClick();
        waitFor("started", start::isFinishing);

        JsonObject game = server.store().find("games", "platformGameId", 1);
        System.out.println(game);
        assertEquals(20270118, game.get("startDate").getAsLong());
        System.out.println("RC " + org.robolectric.Shadows.shadowOf(host).peekNextStartedActivityForResult().requestCode + " " + host.getSupportFragmentManager().getFragments());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        returnToList(start);
        try { Thread.sleep(2000); } catch (Exception e) {}
        idle();
        System.out.println(server.requests + " " + texts(list()));
        waitFor("running", () -> texts(row("摇一摇")).contains("已开启"));
    }
}
