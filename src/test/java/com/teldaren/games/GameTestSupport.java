package com.teldaren.games;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.game.ChooiseMarketingActivity;
import com.teldaren.view.fragment.GameListFragment;
import com.teldaren.view.items.game.GameListItem;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The game screens: GameListFragment hosted by a plain support FragmentActivity (nothing in the
 * app opens it), and the pickers of the start and change screens driven as a user would.
 * Game dates are two weeks from the Monday at least a week ahead, so today is never inside them
 * (no slot lock); the seeded campaign 701, the only open prize, is set to the months around them.
 */
abstract class GameTestSupport extends AppTestSupport {

    protected static final LocalDate START = LocalDate.now().plusDays(7).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
    protected static final LocalDate END = START.plusDays(13);
    private static final LocalDate CAMPAIGN_FROM = START.withDayOfMonth(1);
    private static final LocalDate CAMPAIGN_TO = END.with(TemporalAdjusters.lastDayOfMonth());

    protected FragmentActivity host;
    /** What the list started last, to hand its result back. */
    private Intent fromList;

    @Before
    public void campaignAroundTheGame() {
        server.store().find("marketings", "id", 701).addProperty("startDate", number(CAMPAIGN_FROM));
        server.store().find("marketings", "id", 701).addProperty("endDate", number(CAMPAIGN_TO));
    }

    /** The day as the server stores it, yyyyMMdd. */
    protected static long number(LocalDate day) {
        return Long.parseLong(day.format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** Signs in, hosts the game list and waits for its first page. */
    protected void openGames() {
        signIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameListFragment()).commitNow();
        waitFor("game list", () -> list().getChildCount() > 0);
    }

    protected ListView list() {
        return host.findViewById(R.id.lvGameList);
    }

    /** The shown row of the game with that name. */
    protected GameListItem row(String name) {
        GameListItem row = shownRow(name);
        assertNotNull("no row " + name + " in " + texts(list()), row);
        return row;
    }

    /** The texts of the game's row, none while it is not shown. */
    protected List<String> rowTexts(String name) {
        GameListItem row = shownRow(name);
        return row == null ? Collections.emptyList() : texts(row);
    }

    private GameListItem shownRow(String name) {
        idle();
        for (int i = 0; i < list().getChildCount(); i++) {
            if (texts(list().getChildAt(i)).contains(name)) {
                return (GameListItem) list().getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a view of a row and launches the screen the list started. */
    protected <T extends Activity> T openFromList(View tapped, Class<T> type) {
        tapped.performClick();
        fromList = nextStarted(host);
        assertTrue("started " + fromList, fromList != null && fromList.getComponent().getClassName().equals(type.getName()));
        return launch(type, fromList);
    }

    /** Hands the finished screen's result back to the list, as Android would. */
    protected void returnToList(Activity screen) {
        shadowOf(host).receiveResult(fromList, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /**
     * This shop's running 跳一跳 (platform game 2), stored as game/openAndSetPrize stores it:
     * START to END on Mondays and Wednesdays, 10:00-12:00, 2 coupons a user, first prize from
     * campaign 701.
     */
    protected JsonObject storeRunningGame() {
        JsonObject game = JsonParser.parseString("{shopId:1,platformGameId:2,status:1,startDate:" + number(START) + ",endDate:" + number(END) + ","
                + "cycleType:1,cycleDates:'1,3',couponLimitPerUser:2,prizeType:0,gameSettingsJson:{rankPrizeSettingList:"
                + "[{rank:1,activityId:701,activityName:''}],gamePeriodList:[{startTime:100000,endTime:120000}]}}").getAsJsonObject();
        game.addProperty("id", server.store().nextId());
        server.store().list("games").add(game);
        return game;
    }

    /** Taps a date row (RowItem) and picks the day in the date picker. */
    protected static void pickDate(FragmentActivity screen, int rowId, LocalDate day) {
        screen.findViewById(rowId).findViewById(R.id.rowI_timeRL).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("date");
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
        idle();
    }

    /** Taps a time field and sets the clock of the time picker. */
    protected static void pickTime(FragmentActivity screen, View field, int hour, int minute) {
        field.performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("time");
        ((RadialPickerLayout) picker.getDialog().findViewById(com.fourmob.datetimepicker.R.id.time_picker)).setTime(hour, minute);
        picker.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done_button).performClick();
        idle();
    }

    /** Taps 添加时段 and sets the new slot's start and end. */
    protected static void addSlot(FragmentActivity screen, int fromHour, int toHour) {
        withText(screen.getWindow().getDecorView(), "添加时段").performClick();
        ViewGroup slots = screen.findViewById(R.id.newGameA_timeLL);
        View slot = slots.getChildAt(slots.getChildCount() - 1);
        pickTime(screen, slot.findViewById(R.id.gameTimeIntervalI_startTimeTV), fromHour, 0);
        pickTime(screen, slot.findViewById(R.id.gameTimeIntervalI_endTimeTV), toHour, 0);
    }

    /** Picks 每周 in the cycle picker, then ticks the weekdays in the detail dialog. */
    protected static void pickWeekly(Activity screen, String... days) {
        screen.findViewById(R.id.newGameA_cycleTV).performClick();
        idle();
        ListView cycles = ShadowDialog.getLatestDialog().findViewById(R.id.dataPickerD_lv);
        cycles.performItemClick(cycles.getChildAt(1), 1, 1);
        idle();
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        for (String day : days) {
            withText(detail.getWindow().getDecorView(), day).performClick();
        }
        detail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a prize's coupon field, picks the one campaign in ChooiseMarketingActivity and hands it back. */
    protected static void choosePrize(Activity screen, View couponField) {
        couponField.performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        ChooiseMarketingActivity choose = launch(ChooiseMarketingActivity.class, started);
        ListView campaigns = choose.findViewById(R.id.chooiseTicketA_lv);
        waitFor("open campaigns", () -> campaigns.getChildCount() > 0);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("yyyy-M-d");
        assertTrue(texts(campaigns).toString(), texts(campaigns).containsAll(Arrays.asList("满100减20",
                "有效期:" + CAMPAIGN_FROM.format(shown) + "至" + CAMPAIGN_TO.format(shown))));
        campaigns.performItemClick(campaigns.getChildAt(0), 0, 0);
        shadowOf(screen).receiveResult(started, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        idle();
    }

    /** The text of the latest toast, plain or built around a custom TextView. */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast() != null) {
            text = String.join("", texts(ShadowToast.getLatestToast().getView()));
        }
        return text;
    }
}
