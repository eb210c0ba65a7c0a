/*
 * Checks the start screen opened from a startable game's row. A full start is stored with the
 * chosen dates, weekdays, slots and rank prize, and the row then shows the game running. Bad
 * limits, weekdays, prizes, dates and slots are refused on the screen. The helpers fill fields in
 * the order a user would, and commitRefused checks a refusal: the expected toast, the screen still
 * open and no save request logged. One test destroys the campaign screen before its list arrives,
 * to check that the late answer is dropped.
 */
package com.teldaren.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.view.activity.game.ChooiseMarketingActivity;
import com.teldaren.view.activity.game.StartGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Arrays;

/** StartGameActivity as the list's 去开启 opens it for a game this shop has not started. */
public class StartGameTest extends GameTestSupport {

    /**
     * openTV is the row's start field.
     */
    private StartGameActivity openStart() {
        openGames();
        return openFromList(row("摇一摇").openTV, StartGameActivity.class);
    }

    /** Dates START (a Monday) to the given day, a limit of 2. */
    private static void fillDatesAndLimit(StartGameActivity start, LocalDate last) {
        // Both date rows go through the picker; START is a Monday, so the weekday checks depend on
        // last.
        pickDate(start, R.id.newGameA_fromDateRI, START);
        pickDate(start, R.id.newGameA_toDateRI, last);
        ((EditText) start.findViewById(R.id.newGameA_limitRI)).setText("2");
    }

    /** 按排名, one prize row; its coupon chosen in ChooiseMarketingActivity if asked. */
    private static void addRankPrize(StartGameActivity start, boolean choose) {
        // Selects rank prizes and adds one prize row, whose coupon is left empty unless choose is
        // set.
        start.findViewById(R.id.newGameA_rankRB).performClick();
        start.findViewById(R.id.newGameA_addRankBtn).performClick();
        if (choose) {
            choosePrize(start, start.findViewById(R.id.newGameA_rankLL).findViewById(R.id.rankPrizeI_contentTV));
        }
    }

    private void commitRefused(StartGameActivity start, String message) {
        start.findViewById(R.id.newGameA_commitBtn).performClick();
        idle();
        assertEquals(message, toast());
        // Not finishing and no save request logged: the refusal happened before anything was sent.
        assertFalse(start.isFinishing());
        assertFalse(server.requests.contains("POST /api/game/openAndSetPrize"));
    }

    @Test
    public void aStartedGameIsStoredWithTheChosenValuesAndShownRunning() {
        StartGameActivity start = openStart();
        fillDatesAndLimit(start, END);
        pickWeekly(start, "周一", "周三");
        addSlot(start, 10, 12);
        addSlot(start, 14, 16);
        addRankPrize(start, true);
        assertTrue(texts(start.getWindow().getDecorView()).containsAll(Arrays.asList(START.toString(), END.toString(),
                "每周", "周一,周三", "有奖时段1", "10:00", "12:00", "有奖时段2", "14:00", "16:00", "一等奖", "满100减20")));

        start.findViewById(R.id.newGameA_commitBtn).performClick();
        waitFor("started", start::isFinishing);
        // The new game is found by its platform id 1.
        JsonObject game = server.store().find("games", "platformGameId", 1);
        assertEquals(1, game.get("status").getAsInt());
        assertEquals(number(START), game.get("startDate").getAsLong());
        assertEquals(number(END), game.get("endDate").getAsLong());
        assertEquals(1, game.get("cycleType").getAsInt());
        assertEquals("1,3", game.get("cycleDates").getAsString());
        assertEquals(2, game.get("couponLimitPerUser").getAsInt());
        assertEquals(0, game.get("prizeType").getAsInt());
        JsonObject settings = game.getAsJsonObject("gameSettingsJson");
        // A rank prize stores type 0 and one entry for rank 1 with campaign 701; the slots are
        // stored as HHmmss in the order they were added.
        assertEquals("[{\"rank\":1,\"activityId\":701,\"activityName\":\"\"}]", settings.get("rankPrizeSettingList").toString());
        assertEquals("[{\"startTime\":100000,\"endTime\":120000},{\"startTime\":140000,\"endTime\":160000}]",
                settings.get("gamePeriodList").toString());

        // Once the result reaches the list, the row shows the game as running, with its change
        // field.
        returnToList(start);
        waitFor("running", () -> rowTexts("摇一摇").containsAll(Arrays.asList("已开启", "修改")));
    }

    @Test
    public void limitWeekdaysAndPrizeAreCheckedBeforeSaving() {
        StartGameActivity start = openStart();
        // Monday to Tuesday only, so a Friday cannot fall in the range later.
        fillDatesAndLimit(start, START.plusDays(1));
        EditText limit = start.findViewById(R.id.newGameA_limitRI);
        limit.setText("");
        start.findViewById(R.id.newGameA_commitBtn).performClick();
        // An empty limit is marked on the field itself, not by a toast.
        assertEquals("请正确选择领券最大数量", String.valueOf(limit.getError()));

        limit.setText("2");
        // Each step below fixes the previous refusal and brings the next check into play: first no
        // Friday between Monday and Tuesday, then a prize row with no coupon, then a start after
        // the end.
        pickWeekly(start, "周五");
        commitRefused(start, "请选择合法的日期\n当前活动周期详情没有在起止时间内找到相应日期");

        pickDate(start, R.id.newGameA_toDateRI, END);
        addRankPrize(start, false);
        commitRefused(start, "请正确选择填写游戏奖励");

        pickDate(start, R.id.newGameA_fromDateRI, END.plusDays(1));
        commitRefused(start, "结束日期不得早于开始日期");
    }

    @Test
    public void aScorePrizeWithoutAScoreIsRefused() {
        StartGameActivity start = openStart();
        fillDatesAndLimit(start, END);
        // A score prize with a coupon but no score still fails the prize check.
        start.findViewById(R.id.newGameA_scoreOrLevelRB).performClick();
        choosePrize(start, start.findViewById(R.id.newGamePrizeI_secTV));
        commitRefused(start, "请正确选择填写游戏奖励");
    }

    @Test
    public void theCampaignListClosedBeforeItLoadsIsLeftEmpty() throws Exception {
        StartGameActivity start = openStart();
        fillDatesAndLimit(start, END);
        addRankPrize(start, false);
        start.findViewById(R.id.newGameA_rankLL).findViewById(R.id.rankPrizeI_contentTV).performClick();
        Intent started = shadowOf(start).getNextStartedActivityForResult().intent;
        ActivityController<ChooiseMarketingActivity> choose;
        synchronized (server.store()) { // the server answers once the screen is gone
            choose = Robolectric.buildActivity(ChooiseMarketingActivity.class, started).setup();
            choose.pause().stop().destroy();
        }
        // The pause lets the held-back answer arrive, and idle runs what it posted; an empty
        // adapter shows the answer was not applied to the destroyed screen.
        Thread.sleep(1000);
        idle();
        assertEquals(0, ((ListView) choose.get().findViewById(R.id.chooiseTicketA_lv)).getAdapter().getCount());
    }

    @Test
    public void slotsMustLieBetweenEightAndTwentyTwoAndNotOverlap() {
        StartGameActivity start = openStart();
        fillDatesAndLimit(start, END);
        addRankPrize(start, true);
        // With the prize set, the only fault is slot 1 starting at 7:00, before 8:00.
        addSlot(start, 7, 9);
        commitRefused(start, "请正确选择第1个活动时间\n有效活动时间范围：8：00-22：00");

        ViewGroup first = (ViewGroup) ((ViewGroup) start.findViewById(R.id.newGameA_timeLL)).getChildAt(0);
        // Slot 1 is moved to 10-12. The added 8-22 slot lies within the range but covers it, so
        // the refusal is for overlap.
        pickTime(start, first.findViewById(R.id.gameTimeIntervalI_startTimeTV), 10, 0);
        pickTime(start, first.findViewById(R.id.gameTimeIntervalI_endTimeTV), 12, 0);
        addSlot(start, 8, 22);
        commitRefused(start, "请正确选择活动时间");
    }

    @Test
    public void aSlotOverlappingAnEarlierButNotTheLastIsRefused() {
        StartGameActivity start = openStart();
        fillDatesAndLimit(start, END);
        addRankPrize(start, true);
        addSlot(start, 10, 12);
        addSlot(start, 14, 16);
        // 11-13 overlaps 10-12 but not the slot before it, 14-16.
        addSlot(start, 11, 13);
        commitRefused(start, "请正确选择活动时间");
    }

    @Test
    public void aServerRefusalIsShownAndTheScreenStays() {
        StartGameActivity start = openStart();
        fillDatesAndLimit(start, END);
        addRankPrize(start, true);
        addSlot(start, 10, 12);
        // Removing the platform game makes the server refuse: the request is sent, its message is
        // shown and no game is stored.
        server.store().list("platformGames").remove(0);

        start.findViewById(R.id.newGameA_commitBtn).performClick();
        waitFor("answer", () -> server.requests.contains("POST /api/game/openAndSetPrize") && "游戏不存在".equals(toast()));
        assertFalse(start.isFinishing());
        assertTrue(server.store().list("games").size() == 0);
    }
}
