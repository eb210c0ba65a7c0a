/*
 * Opens campaign details from a row of the hosted list and checks what the screen shows and
 * whether deleting is allowed. Campaign 701, which the list shows with one coupon issued, must
 * refuse deletion and stay in the store. A campaign added to the store before opening can be
 * deleted, after which the list no longer shows it. The last test skips the list and drives
 * MarketingDetailsPresenter against a bare activity.
 */
package com.teldaren.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.presenter.marketing.MarketingDetailsPresenter;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MarketingDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** MarketingDetailsActivity as a tap on a campaign row opens it. */
public class MarketingDetailsTest extends AppTestSupport {

    /**
     * Kept by openDetails so a test can return the delete result to the list.
     */
    private FragmentActivity host;

    /** Hosts the campaign list and taps the row of the campaign with that name. */
    private MarketingDetailsActivity openDetails(String name) {
        signIn();
        host = MarketingListTest.openMarketing();
        MarketingListTest.row(host, name).performClick();
        idle();
        Intent intent = nextStarted(host);
        assertEquals(MarketingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return launch(MarketingDetailsActivity.class, intent);
    }

    @Test
    public void campaignWithIssuedCouponsShowsItsValuesAndCannotBeDeleted() {
        MarketingDetailsActivity details = openDetails("满100减20");
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(
                "满100减20", "2026-12-01", "2027-01-31", "100张", "该优惠券无法被删除")));
        // This fixed-date campaign hides the relative-validity block.
        assertEquals(View.GONE, details.findViewById(R.id.llRelativeValid).getVisibility());

        // Deletion is refused with a toast, the screen stays open, and campaign 701 remains in the
        // store.
        details.findViewById(R.id.btnDelMarketing).performClick();
        idle();
        assertEquals("该优惠券无法被删除", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        assertNotNull(server.store().find("marketings", "id", 701));
    }

    @Test
    public void deleteRemovesTheCampaignFromServerAndList() {
        JsonObject m = new JsonObject();
        m.addProperty("id", 950);
        m.addProperty("couponName", "周末券");
        m.addProperty("couponValidPeriod", 1);
        m.addProperty("couponRelativeTime", 24);
        m.addProperty("couponRelativeDuration", 3);
        m.addProperty("startDate", 20270301);
        m.addProperty("endDate", 20270331);
        m.addProperty("totalCouponCount", 20);
        // Added to the store before signIn and the list load so that the new campaign appears as a
        // row to tap. It uses relative validity of 24 hours and 3 days and has no issued count.
        server.store().list("marketings").add(m);
        MarketingDetailsActivity details = openDetails("周末券");
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(
                "周末券", "2027-03-01", "2027-03-31", "20张", "领取后24小时生效", "有效期3天")));
        // The cannot-delete notice is hidden for this campaign, unlike for 701.
        assertEquals(View.GONE, details.findViewById(R.id.tvCanNotDel).getVisibility());

        details.findViewById(R.id.btnDelMarketing).performClick();
        waitFor("deleted", details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A successful delete closes the screen with RESULT_OK and removes id 950 from the store.
        assertNull(server.store().find("marketings", "id", 950));

        shadowOf(host).receiveResult(new Intent(host, MarketingDetailsActivity.class), Activity.RESULT_OK, null);
        // Once the result reaches the host, the reloaded list drops the deleted row while the
        // other campaign stays.
        waitFor("list reloaded", () -> MarketingListTest.row(host, "周末券") == null);
        assertNotNull(MarketingListTest.row(host, "满100减20"));
    }

    @Test
    public void getMarketingDetailsFillsTheViewItIsGiven() {
        signIn();
        // Launched with no intent, so the screen shows campaign data only after the presenter is
        // pointed at it and asked for id 701.
        MarketingDetailsActivity view = launch(MarketingDetailsActivity.class, null);
        MarketingDetailsPresenter presenter = new MarketingDetailsPresenter();
        presenter.setView(view);

        presenter.getMarketingDetails(701);
        waitFor("details", () -> texts(view.getWindow().getDecorView()).containsAll(Arrays.asList("满100减20", "2026-12-01", "100张")));
    }
}
