/*
 * Robolectric tests of the first flash-sale screen, where a dish is searched for and picked, then
 * given a price or discount and a stock before the rules screen starts. The search helper types a
 * keyword, taps search and waits for the answer; type fills a field. After Next, a test reads the
 * key_params map of the started intent to check what is handed on. The validation tests check that
 * each missing input stops Next with its own toast and that no screen is started.
 */
package com.teldaren.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.domain.model.terminal.Food;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.seckill.SecKillFoodsSetActivity;
import com.teldaren.view.activity.seckill.SecKillRulesSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Step 1 of a flash sale: search the shop's dishes, pick one, set the price or discount and the stock. */
public class SecKillFoodsSetTest extends SecKillTestSupport {

    @Test
    public void pickADishFromTheSearchAndGoOn() {
        // A second dish whose name also contains 宫保, so the search returns two rows and one has to
        // be tapped.
        JsonObject prawns = new JsonObject();
        prawns.addProperty("id", "9005");
        prawns.addProperty("name", "宫保虾球");
        prawns.addProperty("price", "58");
        prawns.addProperty("unit", "份");
        prawns.addProperty("remain", "8");
        server.store().list("foods").add(prawns);
        MainActivity main = openThirdTab();
        SecKillFoodsSetActivity foods = openFoodsSet(main);

        search(foods, "宫保");
        RecyclerView found = foods.findViewById(R.id.rlvFoodsList);
        assertEquals("宫保鸡丁", ((TextView) found.getChildAt(0).findViewById(R.id.tvFoodName)).getText().toString());
        // The second row is the prawns; picking a row hides the result list and fills the
        // selected-dish panel.
        tap(found.getChildAt(1));
        assertEquals(View.GONE, found.getVisibility());
        assertEquals("宫保虾球 （原价：¥58元）", text(foods, R.id.tvFoodsInfo));
        assertEquals("剩余库存：8", text(foods, R.id.tvFoodsRemainCount));
        type(foods, R.id.etSecKillPrice, "29.9");
        type(foods, R.id.etSecKillStocks, "5");
        tap(foods.findViewById(R.id.btnNextStep));

        Intent next = nextStarted(foods);
        assertEquals(SecKillRulesSetActivity.class.getName(), next.getComponent().getClassName());
        // The rules screen gets its inputs as one serializable HashMap: the price stays the typed
        // string, while count compares equal to the int 5, so it is an Integer.
        HashMap<?, ?> params = (HashMap<?, ?>) next.getSerializableExtra("key_params");
        assertEquals("9005", String.valueOf(((Food) params.get("food")).getId()));
        assertEquals("29.9", params.get("price"));
        assertEquals(5, params.get("count"));
        assertEquals(false, params.get("is_discount"));
        assertNotNull("the shop's tables go on", params.get("tables"));
    }

    @Test
    public void aDiscountGivesThePriceFromTheOriginal() {
        signIn();
        // Started with no intent and without the main screen, since this screen only needs the
        // signed-in session.
        SecKillFoodsSetActivity foods = launch(SecKillFoodsSetActivity.class, null);
        search(foods, "鸡");
        // 鸡 matches a single dish here, so it is selected without a tap.
        assertEquals("one match is picked at once", "宫保鸡丁 （原价：¥38元）", text(foods, R.id.tvFoodsInfo));
        // The discount switch swaps the price field for the discount field.
        tap(foods.findViewById(R.id.swDiscount));
        assertEquals(View.GONE, foods.findViewById(R.id.llInputPrice).getVisibility());
        type(foods, R.id.etSecKillDiscount, "8.5");
        assertEquals(View.VISIBLE, foods.findViewById(R.id.llAfterDiscount).getVisibility());
        // 38 × 8.5 / 10 = 32.3, shown with two decimals as 32.30.
        assertEquals("32.30", text(foods, R.id.tvSecKillPrice));
        type(foods, R.id.etSecKillStocks, "10");
        tap(foods.findViewById(R.id.btnNextStep));

        HashMap<?, ?> params = (HashMap<?, ?>) nextStarted(foods).getSerializableExtra("key_params");
        // With a discount, the computed price and the typed discount both go on.
        assertEquals("32.30", params.get("price"));
        assertEquals("8.5", params.get("discount"));
        assertEquals(true, params.get("is_discount"));
        assertEquals(10, params.get("count"));
    }

    @Test
    public void noKeywordOrNoMatchSaysSo() {
        signIn();
        SecKillFoodsSetActivity foods = launch(SecKillFoodsSetActivity.class, null);
        // An empty keyword is refused locally.
        tap(foods.findViewById(R.id.ivSearch));
        assertEquals("请输入菜名", ShadowToast.getTextOfLatestToast());
        // No searchFood request has gone out for the empty keyword.
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("searchFood")));

        // No match leaves the selected-dish panel hidden, so Next has nothing to go on.
        search(foods, "龙虾");
        assertEquals("没有搜索到菜品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, foods.findViewById(R.id.llSelectedFoods).getVisibility());
        tap(foods.findViewById(R.id.btnNextStep));
        assertEquals("请先选择菜品", ShadowToast.getTextOfLatestToast());
        // A null here means this screen started nothing.
        assertNull(nextStarted(foods));
    }

    @Test
    public void noPriceDiscountOrStockGoesNoFurther() {
        signIn();
        SecKillFoodsSetActivity foods = launch(SecKillFoodsSetActivity.class, null);
        // A single match, picked at once, so only the price, discount and stock checks are left.
        search(foods, "橙汁");
        tap(foods.findViewById(R.id.btnNextStep));
        assertEquals("请先设置秒杀价", ShadowToast.getTextOfLatestToast());

        // With the discount switch on, a missing discount is the next refusal.
        tap(foods.findViewById(R.id.swDiscount));
        tap(foods.findViewById(R.id.btnNextStep));
        assertEquals("请先设置折扣", ShadowToast.getTextOfLatestToast());

        // A second tap switches back to the price field.
        tap(foods.findViewById(R.id.swDiscount));
        type(foods, R.id.etSecKillPrice, "9.9");
        type(foods, R.id.etSecKillStocks, "120");
        // A stock above what is left is cleared as it is typed, which leaves the stock empty.
        assertEquals("more than the 100 left is refused", "", text(foods, R.id.etSecKillStocks));
        tap(foods.findViewById(R.id.btnNextStep));
        assertEquals("请先设置秒杀数量", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(foods));
    }

    private static String text(SecKillFoodsSetActivity foods, int id) {
        return ((TextView) foods.findViewById(id)).getText().toString();
    }
}
