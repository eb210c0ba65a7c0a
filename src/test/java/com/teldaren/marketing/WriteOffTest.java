/*
 * Covers the redeem-code flow on the write-off tab: submit types a code and taps the button, a
 * known code opens ConfirmWriteOffDialog, and confirming marks the coupon used. couponStatus reads
 * the stored coupon for code 12345678, where 0 means unused and 1 means used. A blank code never
 * reaches the server, unknown or already used codes show the server's message, and cancelling
 * sends nothing.
 */
package com.teldaren.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.dialog.ConfirmWriteOffDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The write-off tab of MarketingFragment with its confirm dialog. */
public class WriteOffTest extends AppTestSupport {

    /** Hosts MarketingFragment and switches to its write-off tab. */
    private static FragmentActivity openWriteOff() {
        FragmentActivity host = MarketingListTest.openMarketing();
        host.findViewById(R.id.tabWriteoff).performClick();
        idle();
        // The tab must be selected once the click is processed, which shows the write-off page is
        // the one in front.
        assertTrue(host.findViewById(R.id.tabWriteoff).isSelected());
        return host;
    }

    /** Types the code and taps the write-off button. */
    private static void submit(FragmentActivity host, String code) {
        ((EditText) host.findViewById(R.id.etRedeemCode)).setText(code);
        host.findViewById(R.id.btnConfirmWriteOff).performClick();
    }

    private int couponStatus() {
        return server.store().find("coupons", "couponCode", "12345678").get("status").getAsInt();
    }

    @Test
    public void confirmedCodeIsMarkedUsedAndTheSameCodeAgainIsRefused() {
        signIn();
        FragmentActivity host = openWriteOff();
        // Spaces around the code are accepted: the padded input still finds coupon 12345678.
        submit(host, " 12345678 ");
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmWriteOffDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The dialog names the campaign the coupon belongs to, and the coupon stays unused until
        // the user confirms.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("满100减20"));
        assertEquals(0, couponStatus());

        confirm.findViewById(R.id.btnConfirmWriteOff).performClick();
        waitFor("written off", () -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirmation closes the dialog and sets the status to 1.
        assertFalse(confirm.isShowing());
        assertEquals(1, couponStatus());

        // Submitting the same code again must be refused with a toast and no new confirm dialog.
        submit(host, "12345678");
        waitFor("used", () -> "该券已核销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmWriteOffDialog);
    }

    @Test
    public void unknownCodeShowsTheServersMessageAndEmptyCodeIsNotSent() {
        signIn();
        FragmentActivity host = openWriteOff();
        // A blank code is stopped with a toast at once, and no getCouponDetail request is made.
        submit(host, "  ");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("getCouponDetail")));

        // Lets the blank-code handling settle before the next submit.
        idle();
        submit(host, "87654321");
        waitFor("unknown", () -> "券码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmWriteOffDialog);
    }

    @Test
    public void cancelKeepsTheCouponUnused() {
        signIn();
        FragmentActivity host = openWriteOff();
        submit(host, "12345678");
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmWriteOffDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, couponStatus());
        // Cancelling must not send verifyCoupon, so only confirmation writes a coupon off.
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("verifyCoupon")));
    }
}
