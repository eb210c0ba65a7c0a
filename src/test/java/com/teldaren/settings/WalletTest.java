/*
 * Checks the wallet and the cash-out screen it starts; amounts are typed in yuan and stored on the
 * server in fen. openWallet waits for the balance text. openCashOut keeps the intent it started in
 * cashOutRequest, and the first test hands that intent back with RESULT_OK so the wallet reloads
 * its balance. The other tests cover rounding to the fen, the limits that keep the button
 * disabled, a refusal from the server, and a wallet without a merchant number.
 */
package com.teldaren.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.wallet.CashOutActivity;
import com.teldaren.view.activity.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The wallet and the cash-out. */
public class WalletTest extends AppTestSupport {

    /** What the wallet started for the cash-out. */
    private Intent cashOutRequest;

    private WalletActivity openWallet() {
        signIn();
        WalletActivity wallet = launch(WalletActivity.class, null);
        TextView balance = wallet.findViewById(R.id.tvBalance);
        // An empty balance means the wallet's data has not arrived yet.
        waitFor("wallet", () -> balance.getText().length() > 0);
        return wallet;
    }

    /** Taps cash-out in the wallet and opens the screen it starts. */
    private CashOutActivity openCashOut(WalletActivity wallet) {
        wallet.findViewById(R.id.tvCashOut).performClick();
        idle();
        // Kept in the field so that a later result can be matched to this request.
        cashOutRequest = nextStarted(wallet);
        assertEquals(CashOutActivity.class.getName(), cashOutRequest.getComponent().getClassName());
        return launch(CashOutActivity.class, cashOutRequest);
    }

    @Test
    public void cashOutLowersTheBalanceAndTheWalletShowsIt() {
        WalletActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.tvBalance);
        // The seeded 5000000 fen show as ¥50000.00.
        assertEquals("¥50000.00", balance.getText().toString());
        assertTrue(wallet.findViewById(R.id.tvCashOut).isClickable());

        CashOutActivity cashOut = openCashOut(wallet);
        List<String> shown = texts(cashOut.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("M100200300"));
        assertTrue(shown.toString(), shown.contains("示例餐饮有限公司"));
        assertTrue(shown.toString(), shown.contains("可提现金额：¥50000.00"));

        ((EditText) cashOut.findViewById(R.id.etCashOutAmount)).setText("200");
        cashOut.findViewById(R.id.tvCashOut).performClick();
        waitFor("cash out", cashOut::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 200 yuan is 20000 fen, leaving 5000000 − 20000 = 4980000 in the store.
        assertEquals(4980000, server.store().object("wallet").get("totalAmount").getAsLong());
        assertEquals(20000, server.store().list("withdrawals").get(0).getAsJsonObject().get("amount").getAsLong());

        assertEquals(Activity.RESULT_OK, shadowOf(cashOut).getResultCode());
        // The finished screen's result is delivered to the wallet by hand, which makes it load the
        // balance again and show ¥49800.00.
        shadowOf(wallet).receiveResult(cashOutRequest, Activity.RESULT_OK, null);
        waitFor("balance again", () -> balance.getText().toString().equals("¥49800.00"));
    }

    @Test
    public void cashOutSendsTheTypedAmountRoundedToTheFen() {
        CashOutActivity cashOut = openCashOut(openWallet());
        ((EditText) cashOut.findViewById(R.id.etCashOutAmount)).setText("128.14");
        cashOut.findViewById(R.id.tvCashOut).performClick();
        waitFor("cash out", cashOut::isFinishing);
        // In double arithmetic, 128.14 × 100 is just under 12814, so truncating it would give
        // 12813; the stored 12814 shows that the amount is rounded.
        assertEquals(12814, server.store().list("withdrawals").get(0).getAsJsonObject().get("amount").getAsLong());
    }

    @Test
    public void cashOutStaysDisabledOutsideTheLimits() {
        CashOutActivity cashOut = openCashOut(openWallet());
        EditText amount = cashOut.findViewById(R.id.etCashOutAmount);
        TextView button = cashOut.findViewById(R.id.tvCashOut);

        // With the field empty, the button starts disabled.
        assertFalse(button.isClickable());
        // 99.99 is below the lowest accepted amount of 100.
        amount.setText("99.99");
        assertFalse(button.isClickable());
        // 50000.01 is one fen above the 50000.00 shown as available.
        amount.setText("50000.01");
        assertFalse(button.isClickable());
        amount.setText("100");
        assertTrue(button.isClickable());
        amount.setText("");
        assertFalse(button.isClickable());
        // Clickability is checked after each setText, and no withdraw request may be sent for any
        // of these amounts.
        assertFalse(server.requests.contains("POST /api/wallet/withdraw"));
    }

    @Test
    public void serverRefusalIsShownAndTheScreenStays() {
        CashOutActivity cashOut = openCashOut(openWallet());
        // the balance went down elsewhere after the wallet was loaded
        server.store().object("wallet").addProperty("totalAmount", 5000);

        ((EditText) cashOut.findViewById(R.id.etCashOutAmount)).setText("100");
        // 100 yuan is 10000 fen, more than the 5000 now stored, so the server refuses it.
        cashOut.findViewById(R.id.tvCashOut).performClick();
        waitFor("refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cashOut.isFinishing());
        // The refusal leaves the stored 5000 unchanged.
        assertEquals(5000, server.store().object("wallet").get("totalAmount").getAsLong());
    }

    @Test
    public void shopWithoutMerchantNumberGetsTheWalletsMessage() {
        // Set before openWallet so that the wallet loads an empty merchant number.
        server.store().object("wallet").addProperty("merchantNo", "");
        WalletActivity wallet = openWallet();

        wallet.findViewById(R.id.tvCashOut).performClick();
        idle();
        assertEquals("该店铺没有绑定财务主体无法提现", ShadowToast.getTextOfLatestToast());
        // The wallet stops the tap itself: it shows only a toast and starts no cash-out screen.
        assertNull(nextStarted(wallet));
    }
}
