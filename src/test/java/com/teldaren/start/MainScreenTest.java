/*
 * Checks MainActivity on entry and its four tabs. The first test seeds the shop's name and logo
 * and clears the push alias before launching. It then waits for the device report and checks the
 * alias, the stored device record and the Mine tab. The second test seeds a call, a color egg and
 * a seckill into the store lists before signing in. It then switches tabs through their radio
 * buttons, checking each tab's fragment and the shared title. tab clicks a button and looks the
 * fragment up by its tag.
 */
package com.teldaren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The main screen: the shop, the push alias and the device report on entry; the four tabs. */
public class MainScreenTest extends AppTestSupport {

    /** The alias the Getui stand-in keeps (cleared first when reset). */
    private static Object pushAlias(boolean reset) throws Exception {
        // The alias lives in a private field of the PushManager singleton, so it is read and
        // cleared by reflection.
        Field alias = PushManager.class.getDeclaredField("mAlias");
        alias.setAccessible(true);
        if (reset) {
            // Clearing it first means the later read shows the alias bound by this main screen,
            // not one left from an earlier test.
            alias.set(PushManager.getInstance(), null);
        }
        return alias.get(PushManager.getInstance());
    }

    private static View tab(MainActivity main, int button, String tag) {
        main.findViewById(button).performClick();
        idle();
        // idle lets the fragment transaction run before the fragment is looked up by its tag.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void loadsTheShopBindsThePushAliasAndReportsTheDevice() throws Exception {
        signIn();
        JsonObject shop = server.store().shop();
        shop.addProperty("name", "示例餐厅二店");
        shop.addProperty("logo", server.baseUrl() + "files/logo.png");
        pushAlias(true);
        MainActivity main = launch(MainActivity.class, null);
        // The report is the last entry step awaited, and idle then runs any callbacks its answer
        // posted.
        waitFor("device report", () -> server.requests.contains("POST /api/shop/report/device/shop"));
        idle();

        // The bound alias is the text "1", the same shop id the device report carries.
        assertEquals("1", pushAlias(false));
        JsonObject device = server.store().shop().getAsJsonObject("device");
        assertEquals(1, device.get("shopId").getAsLong());
        assertEquals("1.0.3", device.get("softwareVersionName").getAsString());

        View mine = tab(main, R.id.rb_forth, "forth");
        // The phone 13800000000 shows with its middle four digits masked as 138****0000.
        assertTrue(texts(mine).containsAll(Arrays.asList("示例餐厅二店", "138****0000")));
        SimpleDraweeView logo = mine.findViewById(R.id.mineF_iv);
        // The logo is checked through the image controller's text, which must name the seeded logo
        // URL.
        assertTrue(logo.getController().toString().contains(server.baseUrl() + "files/logo.png"));
    }

    @Test
    public void theFourTabsSwitchWithTheirTitles() {
        // Seeding happens before sign-in and launch, so the first loads of each tab already see
        // these rows; Gson's parser accepts the single quotes and bare keys.
        server.store().list("calls").add(JsonParser.parseString(
                "{id: 3001, tableId: 101, serviceType: 11, serviceName: '呼叫服务员', createTime: '2026-12-17 12:00:00', responded: false}"));
        server.store().list("colorEggs").add(JsonParser.parseString(
                "{id: 2001, shopId: 1, name: '周末彩蛋', startDate: 20261201, endDate: 20270131, maxCouponCount: 10, status: 1}"));
        server.store().list("secKills").add(JsonParser.parseString(
                "{id: 2002, shopId: 1, name: '宫保鸡丁秒杀', startTime: 20261201120000, endTime: 20270131120000, totalCount: 20, remainCount: 12, status: 1}"));
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        TextView title = main.findViewById(R.id.tvTitle);
        TextView badge = main.findViewById(R.id.tvCallNum);

        View tables = main.getSupportFragmentManager().findFragmentByTag("first").getView();
        waitFor("tables", () -> texts(tables).contains("大厅-1号桌"));
        ((ExpandableListView) tables.findViewById(R.id.elvTableList)).expandGroup(0);
        idle();
        assertTrue(texts(tables).containsAll(Arrays.asList("终端数", "离线终端1台", "SN0001")));
        assertEquals("终端管理", title.getText().toString());
        // One seeded unanswered call gives the badge the count "1".
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));

        View calls = tab(main, R.id.rb_second, "second");
        waitFor("calls", () -> texts(calls).contains("呼叫服务员"));
        assertEquals("呼叫", title.getText().toString());
        // Switching tabs hides the first fragment rather than removing it.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("first").isHidden());

        View activities = tab(main, R.id.rb_third, "third");
        waitFor("activities", () -> texts(activities).containsAll(Arrays.asList("周末彩蛋", "宫保鸡丁秒杀")));
        assertEquals("活动", title.getText().toString());

        View mine = tab(main, R.id.rb_forth, "forth");
        assertTrue(texts(mine).contains("V 1.0.3"));
        assertEquals("我的", title.getText().toString());
    }
}
