/*
 * Walks the two-step flow for creating a color egg in Robolectric against the stub server.
 * openCompose signs in, grants storage and reaches step 1. compose fills step 1, and openSchedule
 * taps next and launches step 2 with the intent step 1 started, which carries name, content, type,
 * fontSize and remoteFilePath. pickDate, pickPeriod and chooseWeekdays drive step 2's pickers.
 * Each test then checks either the egg stored under "colorEggs", or a refusal toast with nothing
 * stored.
 */
package com.teldaren.coloregg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.eggshell.CreateEggshell1Activity;
import com.teldaren.view.activity.eggshell.CreateEggshell2Activity;
import com.teldaren.view.widget.CustomTwoElementView;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * Creating a color egg from the third tab: step 1 (name, text, template, font size, pictures
 * uploaded, preview) and step 2 (dates, hour period, weekdays, tables, publish).
 */
public class CreateColorEggTest extends AppTestSupport {

    /**
     * Set by openCompose; scheduleAndPublish uses it afterwards to check that the tab lists the
     * new egg.
     */
    private MainActivity main;

    /** Signs in, opens the third tab and taps add and then color egg, as the user does. */
    private CreateEggshell1Activity openCompose() {
        signIn();
        main = launch(MainActivity.class, null);
        // the start-up permission prompt: the user allows storage
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(main).getAction());
        shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        tap(main.findViewById(R.id.rb_third));
        tap(main.findViewById(R.id.btnNewColorEgg));
        tap(main.findViewById(R.id.btnNewColorEgg2));
        // Waits until the tab has queued the start of the compose screen, then launches it with
        // that intent.
        waitFor("table list", () -> shadowOf(main).peekNextStartedActivity() != null);
        return launch(CreateEggshell1Activity.class, nextStarted(main));
    }

    /** A tap; ButterKnife's click debouncing lets the next tap through only after an idle. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the picture slot at position and hands back a small image as the gallery would. */
    private static void pickPicture(Activity screen, int position) throws Exception {
        RecyclerView slots = screen.findViewById(R.id.eggshell1_iv);
        tap(slots.getChildAt(position).findViewById(R.id.eggshellI_iv2));
        // The slot starts a gallery pick; its result is supplied by hand below.
        Intent pick = nextStarted(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(screen.getCacheDir(), "egg" + position + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG in the cache directory gives the screen a real image file to read and
            // upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked picture comes back as the result's data Uri, the way a gallery returns it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Fills step 1 with a name, a text, template 3, the big font and two pictures. */
    private static void compose(CreateEggshell1Activity step1) throws Exception {
        ((EditText) step1.findViewById(R.id.etColorEggName)).setText("周末彩蛋");
        ((EditText) step1.findViewById(R.id.etColorEggContentText)).setText("今天第八桌免单");
        // Template 3 and the big font become type 3 and fontSize 36 in the intent for step 2.
        tap(step1.findViewById(R.id.eggshell1_rb3));
        tap(step1.findViewById(R.id.ctv_font_big));
        pickPicture(step1, 0);
        pickPicture(step1, 1);
    }

    @Test
    public void composePreviewAndNextStep() throws Exception {
        CreateEggshell1Activity step1 = openCompose();
        compose(step1);

        tap(step1.findViewById(R.id.eggshell1_previewBtn));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        TextView text = preview.findViewById(R.id.templet1_contentTV);
        assertEquals("今天第八桌免单", text.getText().toString());
        // template 3 puts the text at the top of the picture; the big font is 36 / 2 sp
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity);
        // The big font's 36 is shown as 18 sp, so the pixel size is 18 times scaledDensity.
        assertEquals(18 * step1.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        // a tap on the page closes the preview
        tap((View) preview.findViewById(R.id.content).getParent());
        assertFalse(preview.isShowing());

        tap(step1.findViewById(R.id.eggshell1_nextBtn));
        waitFor("next step", () -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent next = nextStarted(step1);
        // Both picked pictures were uploaded, and each URL in remoteFilePath, minus its host
        // prefix, must be one of the stored keys.
        List<String> uploaded = new ArrayList<>(server.store().files.keySet());
        assertEquals(2, uploaded.size());
        String[] urls = next.getStringExtra("remoteFilePath").split(";");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertTrue(url, uploaded.contains(url.substring("http://res.images.example/".length())));
        }
        assertEquals("周末彩蛋", next.getStringExtra("name"));
        assertEquals("今天第八桌免单", next.getStringExtra("content"));
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(36, next.getIntExtra("fontSize", 0));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        CreateEggshell1Activity step1 = openCompose();
        compose(step1);
        ((EditText) step1.findViewById(R.id.etColorEggName)).setText("");

        tap(step1.findViewById(R.id.eggshell1_nextBtn));
        assertEquals("请输入彩蛋名称，请不要输入空格", ShadowToast.getTextOfLatestToast());
        // The name is checked before anything is uploaded: no file reaches the store and no step 2
        // is started.
        assertTrue(server.store().files.isEmpty());
        assertNull(shadowOf(step1).peekNextStartedActivity());
    }

    /** Steps 1 and 2 as the user walks them; step 2 gets the real table list and uploaded pictures. */
    private CreateEggshell2Activity openSchedule() throws Exception {
        CreateEggshell1Activity step1 = openCompose();
        compose(step1);
        tap(step1.findViewById(R.id.eggshell1_nextBtn));
        waitFor("next step", () -> shadowOf(step1).peekNextStartedActivity() != null);
        return launch(CreateEggshell2Activity.class, nextStarted(step1));
    }

    /** Taps a date field and picks the day in the served date picker, then taps its done button. */
    private static void pickDate(CreateEggshell2Activity step2, int field, String tag, Calendar day) {
        tap(step2.findViewById(field));
        // The date picker is a fragment, found by the tag the field uses.
        DatePickerDialog picker = (DatePickerDialog) step2.getSupportFragmentManager().findFragmentByTag(tag);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done));
    }

    /** Taps a period field and turns the hour and minute pickers, then confirms. */
    private static void pickPeriod(CreateEggshell2Activity step2, int field, int hour, int minute) {
        tap(step2.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPickerView) dialog.findViewById(R.id.npvHour)).smoothScrollToValue(hour);
        ((NumberPickerView) dialog.findViewById(R.id.npvMinute)).smoothScrollToValue(minute);
        // Confirming writes the turned hour and minute into the field.
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    private static Calendar daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    private static long yyyyMMdd(Calendar c) {
        // Calendar months start at 0, hence the +1; for month index 2 and day 7 the result is year
        // * 10000 + 307, the number the server stores.
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Leaves the weekdays so that only the wanted ones are selected (today's comes preselected). */
    private static void chooseWeekdays(CreateEggshell2Activity step2, int... wanted) {
        // Monday through Sunday, in that order.
        int[] ids = {R.id.ctvMonday, R.id.ctvTuesday, R.id.ctvWednesday, R.id.ctvThursday, R.id.ctvFriday, R.id.ctvSaturday, R.id.ctvSunday};
        for (int id : ids) {
            View day = step2.findViewById(id);
            boolean want = false;
            for (int w : wanted) {
                // The day is wanted if its view id is among the wanted ids.
                want |= w == id;
            }
            // Only mismatched days are tapped, because a tap toggles the day and today's weekday
            // starts selected.
            if (day.isSelected() != want) {
                tap(day);
            }
        }
    }

    @Test
    public void scheduleAndPublish() throws Exception {
        CreateEggshell2Activity step2 = openSchedule();
        // Start is tomorrow and end is two weeks ahead, so the end follows the start.
        Calendar start = daysFromNow(1);
        Calendar end = daysFromNow(14);
        pickDate(step2, R.id.ctevColorEggStartDate, "tag_start_date", start);
        pickDate(step2, R.id.ctevColorEggEndDate, "tag_end_date", end);
        // The custom period must be chosen before its start and end fields are used.
        tap(step2.findViewById(R.id.rbCustomTimePeriod));
        pickPeriod(step2, R.id.ctevColorEggValidStartPeriod, 9, 30);
        pickPeriod(step2, R.id.ctevColorEggValidEndPeriod, 21, 0);
        assertTrue(((CustomTwoElementView) step2.findViewById(R.id.ctevColorEggValidEndPeriod)).tvRightText.getText().toString().contains("21:00"));
        chooseWeekdays(step2, R.id.ctvMonday, R.id.ctvWednesday, R.id.ctvFriday);
        // The tables all start selected, so this tap clears them; the next two taps select just
        // the two named tables.
        tap(step2.findViewById(R.id.tableAll));
        tap(withText(step2.findViewById(R.id.rvTableList), "1号桌"));
        tap(withText(step2.findViewById(R.id.rvTableList), "牡丹厅"));

        tap(step2.findViewById(R.id.tvSubmit));
        waitFor("published", () -> step2.isFinishing());
        assertEquals(step2.getString(R.string.eggshell_create_success), ShadowToast.getTextOfLatestToast());
        JsonObject egg = server.store().list("colorEggs").get(0).getAsJsonObject();
        assertEquals("周末彩蛋", egg.get("name").getAsString());
        assertEquals("今天第八桌免单", egg.get("thought").getAsString());
        assertEquals(yyyyMMdd(start), egg.get("startDate").getAsLong());
        assertEquals(yyyyMMdd(end), egg.get("endDate").getAsLong());
        // A time is stored as hour * 100 + minute: 9:30 gives 930 and 21:00 gives 2100.
        assertEquals(930, egg.get("startTime").getAsInt());
        assertEquals(2100, egg.get("endTime").getAsInt());
        // Monday, Wednesday and Friday are stored as 2, 4 and 6.
        assertEquals("2,4,6", egg.get("period").getAsString());
        // The table ids are compared as sets, because their order in the string is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("101", "201")), new HashSet<>(Arrays.asList(egg.get("tableIds").getAsString().split(","))));
        // The media URLs are published exactly as step 1 handed them over.
        assertEquals(step2.getIntent().getStringExtra("remoteFilePath"), egg.get("mediaUrl").getAsString());
        assertEquals(3, egg.get("templateType").getAsInt());
        assertEquals(36, egg.get("fontSize").getAsInt());

        // the third tab lists the new color egg
        waitFor("list reloaded", () -> texts(main.findViewById(R.id.rvColorEggList)).contains("周末彩蛋"));
    }

    @Test
    public void wholeDayChosenAfterCustomHoursPublishesTheWholeDay() throws Exception {
        CreateEggshell2Activity step2 = openSchedule();
        tap(step2.findViewById(R.id.rbCustomTimePeriod));
        pickPeriod(step2, R.id.ctevColorEggValidStartPeriod, 9, 30);
        pickPeriod(step2, R.id.ctevColorEggValidEndPeriod, 21, 0);
        // Choosing the whole day again replaces the custom hours, so 0 and 2400 are published.
        tap(step2.findViewById(R.id.rbWholeDay));
        tap(step2.findViewById(R.id.tableAll));
        tap(withText(step2.findViewById(R.id.rvTableList), "1号桌"));

        tap(step2.findViewById(R.id.tvSubmit));
        waitFor("published", () -> step2.isFinishing());
        JsonObject egg = server.store().list("colorEggs").get(0).getAsJsonObject();
        assertEquals(0, egg.get("startTime").getAsInt());
        assertEquals(2400, egg.get("endTime").getAsInt());
    }

    /** Text is measured only with native graphics; the screen is 360dp wide (AppTestSupport). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void templateAndFontSizeLabelsFitOnOneLine() {
        CreateEggshell1Activity compose = openCompose();
        // Every template and font label must be measured as a single line at this width.
        for (int id : new int[]{R.id.eggshell1_rb1, R.id.eggshell1_rb2, R.id.eggshell1_rb3, R.id.eggshell1_rb4,
                R.id.ctv_font_small, R.id.ctv_font_middle, R.id.ctv_font_big}) {
            TextView label = compose.findViewById(id);
            assertEquals(label.getText().toString(), 1, label.getLineCount());
        }
    }

    @Test
    public void noTableIsRefused() throws Exception {
        CreateEggshell2Activity step2 = openSchedule();
        // Clearing every table leaves none selected, which the submit refuses.
        tap(step2.findViewById(R.id.tableAll));

        tap(step2.findViewById(R.id.tvSubmit));
        assertEquals("至少选择一个桌台进行投放", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().list("colorEggs").isEmpty());
    }

    @Test
    public void endDateBeforeStartIsRefused() throws Exception {
        CreateEggshell2Activity step2 = openSchedule();
        // The end date is three days before the start, which must be refused before anything is
        // stored.
        pickDate(step2, R.id.ctevColorEggStartDate, "tag_start_date", daysFromNow(5));
        pickDate(step2, R.id.ctevColorEggEndDate, "tag_end_date", daysFromNow(2));

        tap(step2.findViewById(R.id.tvSubmit));
        assertEquals("彩蛋结束日期必须大于等于开始日期", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().list("colorEggs").isEmpty());
    }
}
