/*
 * Robolectric tests of the second flash-sale screen, where the template, start and end times,
 * pre-heat and tables are set, previewed and published. toRules walks from the third tab through
 * the dish screen with 宫保鸡丁 at 19.9 and a stock of 20. It then builds the rules screen through an
 * ActivityController and fills the four fields. The publish test uses those fields to pass the
 * rules screen's result back to the dish screen and then check the list. The refusal tests check
 * each toast and that no seckill/add request went out.
 */
package com.teldaren.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.seckill.SecKillFoodsSetActivity;
import com.teldaren.view.activity.seckill.SecKillRulesSetActivity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/** Step 2 of a flash sale: template, times, pre-heat and tables; preview; publish. */
public class SecKillRulesSetTest extends SecKillTestSupport {

    private MainActivity main;
    private SecKillFoodsSetActivity foods;
    /**
     * Kept so the dish screen receives the rules screen's OK result for this exact intent.
     */
    private Intent rulesIntent;
    /**
     * The controller is kept, not just the activity, so one test can recreate the screen as a
     * configuration change does.
     */
    private ActivityController<SecKillRulesSetActivity> rulesController;

    @Test
    public void publishStoresTheRulesAndTheThirdTabListsIt() {
        SecKillRulesSetActivity rules = toRules();
        // The super-day template, which publishing stores as templateType 2.
        tap(rules.findViewById(R.id.rbSuperDay));
        tap(rules.findViewById(R.id.tvSecKillStartTime));
        // pickTime finds the open picker dialog by its fragment tag, here start_time.
        pickTime(rules, "start_time", at(1, 10, 0));
        tap(rules.findViewById(R.id.tvSecKillEndTime));
        pickTime(rules, "end_time", at(1, 12, 30));
        tap(rules.findViewById(R.id.tvPreHeatTime));
        // Value 1 on the unit wheel and 2 on the amount wheel give the label 2小时 checked below.
        Dialog preHeat = ShadowDialog.getLatestDialog();
        ((NumberPickerView) preHeat.findViewById(R.id.npvUnit)).smoothScrollToValue(1);
        ((NumberPickerView) preHeat.findViewById(R.id.npvTime)).smoothScrollToValue(2);
        tap(preHeat.findViewById(R.id.tvConfirm));
        assertEquals("2小时", ((TextView) rules.findViewById(R.id.tvPreHeatTime)).getText().toString());
        // Tapping all-tables clears every table, as the no-table test shows; the two taps then
        // select 1号桌 and 牡丹厅, stored as 101,201.
        tap(rules.findViewById(R.id.tableAll));
        tap(table(rules, "1号桌"));
        tap(table(rules, "牡丹厅"));

        tap(rules.findViewById(R.id.btnPreview));
        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview shows only the chosen template's layout.
        assertEquals(View.GONE, preview.findViewById(R.id.seckill_template_normal).getVisibility());
        View superDay = preview.findViewById(R.id.seckill_template_super);
        assertEquals(View.VISIBLE, superDay.getVisibility());
        assertTrue(texts(superDay).containsAll(Arrays.asList("宫保鸡丁", "19.9", "距离开始")));
        tap(superDay);
        // Tapping the previewed template must not create a sale.
        assertEquals("a preview sends nothing", 0, server.store().list("secKills").size());

        tap(rules.findViewById(R.id.btnPublish));
        answered("publish");
        assertEquals("创建秒杀成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rules.isFinishing());
        JsonObject kill = server.store().list("secKills").get(0).getAsJsonObject();
        assertEquals("宫保鸡丁", kill.get("name").getAsString());
        assertEquals("9001", kill.get("foodId").getAsString());
        assertEquals("1", kill.get("posCategoryKey").getAsString());
        assertEquals("19.9", kill.get("seckillPrice").getAsString());
        assertEquals(20, kill.get("totalCount").getAsInt());
        assertEquals(0, kill.get("isUseDiscount").getAsInt());
        assertEquals(2, kill.get("templateType").getAsInt());
        // Times are stored as yyyyMMddHHmmss numbers, built the same way by stamp.
        assertEquals(stamp(at(1, 10, 0)), kill.get("startTime").getAsLong());
        assertEquals(stamp(at(1, 12, 30)), kill.get("endTime").getAsLong());
        // The 2-hour pre-heat before the 10:00 start gives a warm-up time of 08:00 that day.
        assertEquals(stamp(at(1, 8, 0)), kill.get("warnUpTime").getAsLong());
        assertEquals("101,201", kill.get("tableIds").getAsString());

        // Passing OK back makes the dish screen finish, and the third tab then reloads its list.
        shadowOf(foods).receiveResult(rulesIntent, Activity.RESULT_OK, null);
        assertTrue(foods.isFinishing());
        waitFor("the new flash sale listed", () -> list(main).getChildCount() == 1);
        assertTrue(texts(list(main)).containsAll(Arrays.asList("秒杀", "宫保鸡丁")));
    }

    @Test
    public void noEndTimeOrAnEndBeforeTheStartIsRefused() {
        SecKillRulesSetActivity rules = toRules();
        // With nothing picked, publishing first asks for the end time.
        tap(rules.findViewById(R.id.btnPublish));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());

        tap(rules.findViewById(R.id.tvSecKillStartTime));
        pickTime(rules, "start_time", at(1, 10, 0));
        tap(rules.findViewById(R.id.tvSecKillEndTime));
        // An end at 09:00, before the 10:00 start, is refused by both preview and publish.
        pickTime(rules, "end_time", at(1, 9, 0));
        tap(rules.findViewById(R.id.btnPreview));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        tap(rules.findViewById(R.id.btnPublish));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("seckill/add")));
    }

    @Test
    public void startAndEndOnDifferentDaysOrNoTableIsRefused() {
        SecKillRulesSetActivity rules = toRules();
        tap(rules.findViewById(R.id.tvSecKillStartTime));
        // Both times are first set on day 2; then the start moves back to day 1, so the end still
        // comes after the start but on another day.
        pickTime(rules, "start_time", at(2, 10, 0));
        tap(rules.findViewById(R.id.tvSecKillEndTime));
        pickTime(rules, "end_time", at(2, 12, 0));
        tap(rules.findViewById(R.id.tvSecKillStartTime));
        pickTime(rules, "start_time", at(1, 10, 0));
        tap(rules.findViewById(R.id.btnPublish));
        assertEquals("开始时间和结束时间必须在同一天", ShadowToast.getTextOfLatestToast());

        tap(rules.findViewById(R.id.tvSecKillEndTime));
        pickTime(rules, "end_time", at(1, 12, 0));
        // This tap clears the preselected tables, leaving none.
        tap(rules.findViewById(R.id.tableAll));
        tap(rules.findViewById(R.id.btnPublish));
        assertEquals("请选择桌台", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("seckill/add")));
        assertEquals(0, server.store().list("secKills").size());
    }

    @Test
    public void aTimePickerOpenWhenTheScreenTurnsClosesAndOpensAgain() {
        // Opens the start picker and then recreates the screen while it is showing.
        tap(toRules().findViewById(R.id.tvSecKillStartTime));
        idle();
        SecKillRulesSetActivity rules = rulesController.recreate().get();
        idle();
        // The picker is not restored after recreation and has to be opened again.
        assertNull(rules.getSupportFragmentManager().findFragmentByTag("start_time"));
        tap(rules.findViewById(R.id.tvSecKillStartTime));
        pickTime(rules, "start_time", at(1, 10, 0));
        // The chosen time is shown in full, with its seconds as 00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at(1, 10, 0).getTime()),
                ((TextView) rules.findViewById(R.id.tvSecKillStartTime)).getText().toString());
    }

    /** From the third tab: 宫保鸡丁 at 19.9, 20 of them, then the rules screen. */
    private SecKillRulesSetActivity toRules() {
        main = openThirdTab();
        foods = openFoodsSet(main);
        search(foods, "鸡");
        type(foods, R.id.etSecKillPrice, "19.9");
        type(foods, R.id.etSecKillStocks, "20");
        tap(foods.findViewById(R.id.btnNextStep));
        rulesIntent = started(foods, SecKillRulesSetActivity.class);
        // Built with buildActivity rather than launch so the controller can be kept for recreate.
        rulesController = Robolectric.buildActivity(SecKillRulesSetActivity.class, rulesIntent).setup();
        idle();
        return rulesController.get();
    }

    private static View table(Activity activity, String name) {
        // The row of the table list that shows this text.
        return withText(activity.findViewById(R.id.rvTableList), name);
    }
}
