/*
 * Holds helpers shared by the marketing tests plus the list's own checks. openMarketing hosts
 * MarketingFragment in a bare activity and waits for a first page. list finds its RecyclerView,
 * and row scans the rows currently laid out for one whose texts contain a name. The tests toggle a
 * campaign's status through its operate button and load a second page by pulling up.
 */
package com.teldaren.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.fragment.MarketingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The campaign tab of MarketingFragment, hosted by a plain support FragmentActivity as Android would. */
public class MarketingListTest extends AppTestSupport {

    /** Hosts MarketingFragment and waits for its first campaign page. */
    static FragmentActivity openMarketing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be searched as soon as
        // this line returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketingFragment()).commitNow();
        waitFor("campaign list", () -> list(host).getAdapter() != null && list(host).getAdapter().getItemCount() > 0);
        return host;
    }

    static RecyclerView list(FragmentActivity host) {
        return host.findViewById(R.id.rlvMarketing);
    }

    /** The shown row of the campaign with that name, or null. */
    static View row(FragmentActivity host, String name) {
        RecyclerView list = list(host);
        // Only laid-out children are scanned, so a campaign scrolled out of view also gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listShowsStateAndSwitchesACampaignOffAndOn() {
        signIn();
        FragmentActivity host = openMarketing();
        assertTrue(texts(row(host, "满100减20")).containsAll(Arrays.asList("已启用", "停用", "已发放1", "已核销0", "总量100")));

        row(host, "满100减20").findViewById(R.id.tvOperate).performClick();
        waitFor("switched off", () -> texts(row(host, "满100减20")).contains("已停用"));
        // In the store, status 0 is off and 1 is on; each tap flips it and the row text follows.
        assertEquals(0, server.store().find("marketings", "id", 701).get("status").getAsInt());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        row(host, "满100减20").findViewById(R.id.tvOperate).performClick();
        waitFor("switched on", () -> texts(row(host, "满100减20")).contains("已启用"));
        assertEquals(1, server.store().find("marketings", "id", 701).get("status").getAsInt());
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        // The 24 extra campaigns plus the one already shown make 25: the first page holds 20 and
        // loading more adds the last 5.
        for (int i = 1; i <= 24; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 900 + i);
            m.addProperty("couponName", "券" + i);
            m.addProperty("totalCouponCount", 10);
            server.store().list("marketings").add(m);
        }
        signIn();
        FragmentActivity host = openMarketing();
        assertEquals(20, list(host).getAdapter().getItemCount());

        ((SmartRefreshLayout) host.findViewById(R.id.srlMarketingList)).autoLoadmore();
        waitFor("page 2", () -> list(host).getAdapter().getItemCount() == 25);
    }
}
