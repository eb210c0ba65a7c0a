/*
 * Checks the settings hub and the screens behind it. Each entry must start its own activity, and
 * the wallet and lottery entries follow flags in the shop record. The order-method screen stores
 * its choice on the server as a comma-separated list. The hub is checked by the class name of the
 * intent each click starts, not by launching every screen. The order-method tests also show that
 * an empty choice is stopped on the device, with no request sent.
 */
package com.teldaren.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.SettingsActivity;
import com.teldaren.view.activity.settings.ChargeListActivity;
import com.teldaren.view.activity.settings.ChargeSetActivity;
import com.teldaren.view.activity.settings.ChooseOrderTypeActivity;
import com.teldaren.view.activity.settings.LotteryActivity;
import com.teldaren.view.activity.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The settings hub, its lottery entry and the order methods. */
public class SettingsTest extends AppTestSupport {

    /** Clicks an entry of the hub and answers the screen it starts. */
    private static String open(SettingsActivity settings, int entry) {
        // Idling lets the click's activity start be recorded before nextStarted reads it.
        settings.findViewById(entry).performClick();
        idle();
        return nextStarted(settings).getComponent().getClassName();
    }

    @Test
    public void hubShowsEntriesByFlagsAndOpensEachScreen() {
        signIn();
        SettingsActivity settings = launch(SettingsActivity.class, null);

        // With the seeded shop, both flag-driven entries are shown.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ctevWallet).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ctevLottery).getVisibility());
        assertEquals(ChooseOrderTypeActivity.class.getName(), open(settings, R.id.ctevOrderMethod));
        assertEquals(ChargeSetActivity.class.getName(), open(settings, R.id.ctevChargeSet));
        assertEquals(ChargeListActivity.class.getName(), open(settings, R.id.ctevChargeList));
        assertEquals(WalletActivity.class.getName(), open(settings, R.id.ctevWallet));
        assertEquals(LotteryActivity.class.getName(), open(settings, R.id.ctevLottery));
    }

    @Test
    public void hubHidesWalletAndLotteryByTheShopsFlags() {
        // posType 2 hides the wallet and buySportsLottery 1 hides the lottery; both flags are set
        // before signIn and launch.
        server.store().shop().addProperty("posType", 2);
        server.store().shop().addProperty("buySportsLottery", 1);
        signIn();
        SettingsActivity settings = launch(SettingsActivity.class, null);

        assertEquals(View.GONE, settings.findViewById(R.id.ctevWallet).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ctevLottery).getVisibility());
        // The wallet's label must also be missing from the text gathered from the window.
        assertFalse(texts(settings.getWindow().getDecorView()).contains("我的钱包"));
    }

    @Test
    public void lotteryOpensItsTitledScreen() {
        signIn();
        SettingsActivity settings = launch(SettingsActivity.class, null);
        settings.findViewById(R.id.ctevLottery).performClick();
        idle();
        Intent started = nextStarted(settings);
        // The intent the hub started is the one used to launch the screen, whose title is then
        // checked.
        LotteryActivity lottery = launch(LotteryActivity.class, started);

        assertTrue(texts(lottery.getWindow().getDecorView()).contains(lottery.getString(R.string.lottery_order_title)));
    }

    @Test
    public void orderMethodsAreShownChangedAndStored() {
        signIn();
        ChooseOrderTypeActivity screen = launch(ChooseOrderTypeActivity.class, null);
        CheckBox cartoon = screen.findViewById(R.id.orderTypeA_cartoonCB);
        CheckBox qr = screen.findViewById(R.id.orderTypeA_qrCB);
        // The seeded terminalOrderType "1" checks only the cartoon box once the settings load.
        waitFor("order type", cartoon::isChecked);
        assertFalse(qr.isChecked());

        qr.performClick();
        screen.findViewById(R.id.orderTypeA_commitBtn).performClick();
        waitFor("saved", screen::isFinishing);
        // With both methods checked, the store holds "1,2".
        assertEquals("1,2", server.store().shop().get("terminalOrderType").getAsString());

        // A fresh launch must read "1,2" back and check both boxes.
        ChooseOrderTypeActivity again = launch(ChooseOrderTypeActivity.class, null);
        CheckBox qrAgain = again.findViewById(R.id.orderTypeA_qrCB);
        waitFor("order type again", qrAgain::isChecked);
        assertTrue(((CheckBox) again.findViewById(R.id.orderTypeA_cartoonCB)).isChecked());
    }

    @Test
    public void noOrderMethodChosenShowsTheScreensMessageAndSendsNothing() {
        signIn();
        ChooseOrderTypeActivity screen = launch(ChooseOrderTypeActivity.class, null);
        CheckBox cartoon = screen.findViewById(R.id.orderTypeA_cartoonCB);
        waitFor("order type", cartoon::isChecked);

        // Unchecking the only checked box leaves no method chosen.
        cartoon.performClick();
        screen.findViewById(R.id.orderTypeA_commitBtn).performClick();
        idle();

        assertEquals("请选择点餐方式", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(server.requests.contains("POST /api/terminal/setShopTerminalOrderType"));
        assertEquals("1", server.store().shop().get("terminalOrderType").getAsString());
        // Besides the toast, the screen stays open, no request is sent, the stored "1" is kept and
        // no activity is started.
        assertNull(nextStarted(screen));
    }
}
