/*
 * Checks the game list hosted in a plain activity: what each row shows for a startable and a
 * running game, a refresh reload, and the intro screen with its pictures and demo page. It also
 * calls the presenter's close method directly, with a recording view in place of a screen. Screens
 * are opened by tapping a row or one of its fields through openFromList, which checks which
 * activity was started and launches it.
 */
package com.teldaren.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldaren.R;
import com.teldaren.model.Game;
import com.teldaren.presenter.game.GameListPresenter;
import com.teldaren.presenter.game.GameListView;
import com.teldaren.view.activity.HtmlJumpNativeActivity;
import com.teldaren.view.activity.game.GameIntroActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The game list (GameListFragment), a game's intro, and GameListPresenter called directly. */
public class GameListTest extends GameTestSupport {

    @Test
    public void listShowsTheCatalogWithEachGameStateAndRefreshReloadsIt() {
        storeRunningGame();
        openGames();
        // The catalog holds two games, and only the stored one is running.
        assertEquals(2, list().getChildCount());
        assertTrue(texts(row("摇一摇")).containsAll(Arrays.asList("1200人参与", "游戏介绍", "去开启")));
        assertFalse(texts(row("摇一摇")).contains("已开启"));
        assertTrue(texts(row("跳一跳")).containsAll(Arrays.asList("860人参与", "已开启", "修改")));

        // Platform game 2 is the running game. Setting its status to 0 in the store and then
        // calling autoRefresh, which starts a reload without a drag, must turn its row back to
        // startable.
        server.store().find("games", "platformGameId", 2).addProperty("status", 0);
        ((SmartRefreshLayout) host.findViewById(R.id.gameListA_smartRefreshLayout)).autoRefresh();
        waitFor("reloaded", () -> rowTexts("跳一跳").contains("去开启"));
        assertFalse(texts(row("跳一跳")).contains("已开启"));
    }

    @Test
    public void introShowsTheGameWithItsPicturesAndItsDemoOpensTheGamePage() throws Exception {
        openGames();
        ImageView logo = row("摇一摇").findViewById(R.id.gameListI_iv);
        // Pictures load asynchronously, so the test waits for a drawable rather than checking
        // once.
        waitFor("list picture", () -> logo.getDrawable() != null);
        GameIntroActivity intro = openFromList(row("摇一摇").introTV, GameIntroActivity.class);
        assertTrue(texts(intro.getWindow().getDecorView()).containsAll(Arrays.asList("摇一摇", "1200人参与", "摇动手机赢取优惠券")));
        waitFor("intro pictures", () -> ((ImageView) intro.findViewById(R.id.gameDetailA_topIV)).getDrawable() != null
                && ((ImageView) intro.findViewById(R.id.gameDetailA_iv1)).getDrawable() != null);

        intro.findViewById(R.id.gameDetailA_btn).performClick();
        Intent web = nextStarted(intro);
        assertEquals(HtmlJumpNativeActivity.class.getName(), web.getComponent().getClassName());
        // The demo opens the page with its url as an extra: the server's base url plus
        // games/shake.html.
        assertEquals(server.baseUrl() + "games/shake.html", web.getStringExtra("url"));
        HtmlJumpNativeActivity page = launch(HtmlJumpNativeActivity.class, web);
        // The WebView is the first child of the content frame.
        WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.baseUrl() + "games/shake.html", shadowOf(view).getLastLoadedUrl());
        // Fetches the same url outside the app to check the page itself; try-with-resources closes
        // the response.
        try (Response shown = new OkHttpClient().newCall(new Request.Builder().url(web.getStringExtra("url")).build()).execute()) {
            String html = shown.body().string();
            assertTrue(html, html.contains("摇一摇") && html.contains("摇动手机赢取优惠券"));
        }
    }

    @Test
    public void tappingAnIdleGameOpensItsIntro() {
        openGames();
        // Tapping the row of a game that is not running opens its intro, whereas a running game's
        // row opens its status screen.
        GameIntroActivity intro = openFromList(row("跳一跳"), GameIntroActivity.class);
        assertTrue(texts(intro.getWindow().getDecorView()).containsAll(Arrays.asList("跳一跳", "860人参与", "按住蓄力跳到下一个台子")));
    }

    @Test
    public void presenterClosesAGameAndReportsItsRow() {
        // Signed in because the presenter calls the server itself.
        signIn();
        long id = storeRunningGame().get("id").getAsLong();
        Recorder view = new Recorder();
        GameListPresenter presenter = new GameListPresenter();
        presenter.setView(view);

        // The second argument is the row index, reported back unchanged through
        // onCloseGameSuccess.
        presenter.closeGame(id, 1);
        waitFor("closed", () -> view.closed.size() == 1);
        assertEquals(Integer.valueOf(1), view.closed.get(0));
        assertEquals(0, server.store().find("games", "id", id).get("status").getAsInt());
    }

    /** A GameListView that records the rows it is told were closed. */
    private static class Recorder implements GameListView {
        /**
         * Filled by onCloseGameSuccess, and the test polls its size.
         */
        final List<Integer> closed = new ArrayList<>();

        /**
         * Every other callback is ignored.
         */
        @Override public void onGetGameListSeccess(List<Game> games) { }
        @Override public void onGetGameListFailed() { }
        @Override public void onCloseGameSuccess(int index) { closed.add(index); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError(int title, int message) { }
        @Override public void showError(String title, String message) { }
        @Override public void showSingleSignOn(String message) { }
    }
}
