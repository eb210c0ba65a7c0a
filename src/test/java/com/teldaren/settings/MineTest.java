/*
 * Checks the Mine tab of the main screen: the shop's name and masked phone, a pull refresh picking
 * up a changed name, the balance figure, the help and version pages, and the hotline. openMine
 * signs in, opens the main screen and keeps it in main. openPage and the dialer test then read the
 * intents the tab starts from main. The web pages are checked twice, once by the URL the WebView
 * loaded and once by fetching that URL from the test server directly.
 */
package com.teldaren.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.CommonWebViewActivity;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.fragment.MineFragment;
import com.teldaren.view.widget.pull.PullLoadMoreView;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The Mine tab: the shop, its refresh, the balance, help and version pages, the hotline. */
public class MineTest extends AppTestSupport {

    /**
     * Set by openMine and read by the later helpers, so openMine must run first in each test.
     */
    private MainActivity main;

    /** Signs in, opens the main screen and taps the Mine tab. */
    private MineFragment openMine() {
        signIn();
        main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_forth).performClick();
        idle();
        // The tab's fragment is found by the tag "forth" it was added under.
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("forth");
    }

    /** Taps an entry of Mine and opens the web screen it starts. */
    private CommonWebViewActivity openPage(MineFragment mine, int entry) {
        mine.getView().findViewById(entry).performClick();
        idle();
        Intent started = nextStarted(main);
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        return launch(CommonWebViewActivity.class, started);
    }

    /**
     * Sends a plain GET to the test server. Any status other than 200 fails the test before the
     * body is read, and the body is decoded as UTF-8.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showsTheShopAndPullRefreshesIt() {
        MineFragment mine = openMine();
        View root = mine.getView();
        assertTrue(texts(root).contains("示例餐厅"));
        assertTrue(texts(root).contains("138****0000"));

        // Only the store changes here; the shown name updates once the refresh fetches the shop
        // again.
        server.store().shop().addProperty("name", "示例餐厅二店");
        ((PullLoadMoreView) root.findViewById(R.id.pullView)).autoRefresh();
        TextView name = root.findViewById(R.id.mineF_nameTV);
        waitFor("refreshed", () -> name.getText().toString().equals("示例餐厅二店"));
    }

    @Test
    public void balanceIsShownWhenAsked() {
        MineFragment mine = openMine();
        // The balance is fetched on demand, here with a null argument.
        mine.getPresenter().getBalance(null);
        View purse = mine.getView().findViewById(R.id.mineF_purse);
        // The wallet's totalAmount is in fen, so the seeded amount appears as 50000.00.
        waitFor("balance", () -> texts(purse).contains("余额：50000.00"));

        // 5 fen must show as 0.05, keeping two decimals and the leading zero.
        server.store().object("wallet").addProperty("totalAmount", 5);
        mine.getPresenter().getBalance(null);
        waitFor("balance under ten fen", () -> texts(purse).contains("余额：0.05"));
    }

    @Test
    public void helpOpensTheHelpPageOfThisServer() throws Exception {
        CommonWebViewActivity page = openPage(openMine(), R.id.mineF_help);
        String url = server.baseUrl() + "page/questionList.html";

        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.service_help)));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The help page is started with key_override_back set to true.
        assertTrue(page.getIntent().getBooleanExtra("key_override_back", false));
        assertTrue(fetch(url).contains("服务与帮助"));
    }

    @Test
    public void versionHistoryOpensTheHistoryPageOfThisServer() throws Exception {
        CommonWebViewActivity page = openPage(openMine(), R.id.mineF_history);
        String url = server.baseUrl() + "page/updatedList.html";

        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.version_history)));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(fetch(url).contains("1.0.4"));
    }

    @Test
    public void dialingOpensTheDialerWithTheShownNumber() {
        MineFragment mine = openMine();
        TextView tel = mine.getView().findViewById(R.id.tvTelPhone);
        tel.performClick();
        idle();

        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI must be built from the text shown in the view, and that text must be the
        // fixed hotline.
        assertEquals("tel:" + tel.getText(), dial.getData().toString());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }
}
