/*
 * Opens the pay type, cartoon figure and notice screens with a plain Intent and checks what they
 * show from the test server's shop record. It also checks what they write back. Assertions read
 * the server store after each save. The expired session case revokes the token between two commits
 * so that only the second one reaches the server and is refused. A figure counts as chosen by its
 * rounding parameters. A notice switch's state is the drawable resource id its icon was created
 * from.
 */
package com.teldaren.shopsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckedTextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.SetNotificationActivity;
import com.teldaren.view.activity.settings.ChooseCartoonFigureActivity;
import com.teldaren.view.activity.settings.ChooseOrderPayTypeActivity;
import com.teldaren.view.widget.CustomTwoElementView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay type, receipt figure and notice screens, started as their host would. */
public class ShopSettingsScreensTest extends AppTestSupport {

    private static <T extends Activity> T open(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private ChooseOrderPayTypeActivity openPayType() {
        ChooseOrderPayTypeActivity a = open(ChooseOrderPayTypeActivity.class);
        // The content view stays hidden until the shop's pay type has loaded, so reading the boxes
        // earlier would see only their layout defaults.
        waitFor("pay type", () -> a.findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void payTypeIsShownChangedAndShownAgainAfterReopening() {
        signIn();
        ChooseOrderPayTypeActivity first = openPayType();
        CheckedTextView payFirst = first.findViewById(R.id.orderTypeA_cartoonCB);
        CheckedTextView payAfter = first.findViewById(R.id.orderTypeA_qrCB);
        // The stored shop starts with the cartoon option checked and the QR option unchecked.
        assertTrue(payFirst.isChecked());
        assertFalse(payAfter.isChecked());

        payAfter.performClick();
        // Checking the QR option unchecks the other one, so the two options never hold at once.
        assertFalse(payFirst.isChecked());
        first.findViewById(R.id.orderTypeA_commitBtn).performClick();
        waitFor("saved", first::isFinishing);
        // The QR option is stored as payment type 2, and the screen finishes only after the save
        // succeeds.
        assertEquals(2, server.store().shop().get("paymentType").getAsInt());

        // A new screen loads the pay type from the server again, so the stored 2 shows as the QR
        // option.
        ChooseOrderPayTypeActivity again = openPayType();
        assertTrue(((CheckedTextView) again.findViewById(R.id.orderTypeA_qrCB)).isChecked());
        assertFalse(((CheckedTextView) again.findViewById(R.id.orderTypeA_cartoonCB)).isChecked());
    }

    @Test
    public void payTypeNeedsAChoiceAndAnExpiredSessionIsReported() {
        signIn();
        // A payment type of 0 leaves both boxes unchecked.
        server.store().shop().addProperty("paymentType", 0);
        ChooseOrderPayTypeActivity a = openPayType();
        a.findViewById(R.id.orderTypeA_commitBtn).performClick();
        idle();
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        // Requests are matched by substring, so no set call went out at all.
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("terminal/setPaymentType")));

        // Revoking the current token makes the next commit reach the server and be rejected as an
        // expired session.
        server.store().revoke(App.getBusinessContractor().getAccountInfo().getToken());
        a.findViewById(R.id.orderTypeA_qrCB).performClick();
        a.findViewById(R.id.orderTypeA_commitBtn).performClick();
        waitFor("expired dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(a.getString(R.string.token_expired_sign_in_again)));
        // On the expired dialog the screen stays open and the store keeps 0.
        assertFalse(a.isFinishing());
        assertEquals(0, server.store().shop().get("paymentType").getAsInt());
    }

    @Test
    public void chosenFigureIsStoredAndMarked() {
        signIn();
        ChooseCartoonFigureActivity a = open(ChooseCartoonFigureActivity.class);
        SimpleDraweeView first = a.findViewById(R.id.cartoonFigureA_doraemonRB);
        SimpleDraweeView second = a.findViewById(R.id.cartoonFigureA_girlRB);
        // The first figure is chosen when the screen opens.
        assertTrue(marked(a, first));
        assertFalse(marked(a, second));

        second.performClick();
        // idle lets the click's redraw of both borders run before they are checked.
        idle();
        assertTrue(marked(a, second));
        assertFalse(marked(a, first));
        a.findViewById(R.id.cartoonFigureA_commitBtn).performClick();
        waitFor("saved", a::isFinishing);
        assertEquals(2, server.store().shop().get("cartoonImg").getAsInt());
        // The app's cached shop info is updated as well, not only the server record.
        assertEquals(2, (int) App.getBusinessContractor().getShopSimpleInfo().getCartoonImg());
    }

    /**
     * A figure is marked only when all three hold: it is drawn round, its border width is above
     * zero and its border color is the app color.
     */
    private static boolean marked(Activity a, SimpleDraweeView figure) {
        RoundingParams p = figure.getHierarchy().getRoundingParams();
        return p.getRoundAsCircle() && p.getBorderWidth() > 0
                && p.getBorderColor() == a.getResources().getColor(R.color.app_color);
    }

    @Test
    public void noticeSwitchesShowTheStoredSettingsAndAChangeIsStored() {
        signIn();
        SetNotificationActivity a = open(SetNotificationActivity.class);
        CustomTwoElementView call = a.findViewById(R.id.ctevCallServiceNotice);
        CustomTwoElementView table = a.findViewById(R.id.ctevTableNotice);
        CustomTwoElementView coupon = a.findViewById(R.id.ctevCouponNotice);
        // The call switch turning on shows the stored settings have arrived. The other two are
        // checked only after that.
        waitFor("settings", () -> icon(call) == R.drawable.ic_switch_on);
        assertEquals(R.drawable.ic_switch_on, icon(table));
        assertEquals(R.drawable.ic_switch_off, icon(coupon));

        // Each tap saves at once, with no commit button; the server value is read after the icon
        // flips.
        coupon.performClick();
        waitFor("coupon on", () -> icon(coupon) == R.drawable.ic_switch_on);
        assertEquals(1, server.store().shop().get("couponInfoNotice").getAsInt());
        call.performClick();
        waitFor("call off", () -> icon(call) == R.drawable.ic_switch_off);
        assertEquals(0, server.store().shop().get("callServiceNotice").getAsInt());
        // Changing two notices leaves the table notice on, both in the store and on screen.
        assertEquals(1, server.store().shop().get("openTableNotice").getAsInt());
        assertEquals(R.drawable.ic_switch_on, icon(table));
    }

    private static int icon(CustomTwoElementView row) {
        // The shadow gives the resource id the icon's drawable was created from, which is compared
        // with the two switch drawables.
        return shadowOf(row.ivRightIcon.getDrawable()).getCreatedFromResId();
    }
}
