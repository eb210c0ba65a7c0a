/*
 * Drives the call tab of the main screen against the stub server. Tests seed pending calls with
 * TableTerminal.call, sign in, switch tabs with openCallTab, wait for the list and badge to match
 * the server, then check both the screen and the stub's calls table. openCallTab, badge and row
 * are package-visible statics that PushTest reuses.
 */
package com.teldaren.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.domain.interactor.shop.ResponseCall;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The second tab (CallListFragment2): pending calls, the badge, answering a call. */
public class CallListTest extends AppTestSupport {

    @Test
    public void twoCallsShowAndAnsweringOneRemovesIt() throws Exception {
        // Calls are placed before sign-in so the list's first load already returns both.
        long first = TableTerminal.call(server, "SN0001", 11);
        long second = TableTerminal.call(server, "SN0002", 12);
        signIn();
        MainActivity main = openCallTab();
        RecyclerView list = main.findViewById(R.id.rlvCall);
        // The badge counts pending calls: 2 here, 1 after one answer.
        waitFor("two calls", () -> list.getChildCount() == 2 && "2".equals(badge(main).getText().toString()));
        assertTrue(texts(list).containsAll(Arrays.asList("大厅-1号桌", "呼叫服务员", "包间-牡丹厅", "加水")));

        row(list, "大厅-1号桌").findViewById(R.id.btnToService).performClick();
        waitFor("one call left", () -> list.getChildCount() == 1 && "1".equals(badge(main).getText().toString()));
        assertTrue(texts(list).contains("包间-牡丹厅"));
        assertFalse(texts(list).contains("大厅-1号桌"));
        // The stub marks only the tapped row's call as responded; the other stays open.
        assertTrue(server.store().find("calls", "id", first).get("responded").getAsBoolean());
        assertFalse(server.store().find("calls", "id", second).get("responded").getAsBoolean());
    }

    @Test
    public void noCallsShowsTheEmptyPageAndNoBadge() {
        signIn();
        MainActivity main = openCallTab();
        // The fragment tagged "second" holds the call tab, so only its own views are checked.
        View tab = main.getSupportFragmentManager().findFragmentByTag("second").getView();
        waitFor("empty page", () -> tab.findViewById(R.id.llNoCall).getVisibility() == View.VISIBLE);
        // The empty message must be the only text in the tab, so no row is shown beside it.
        assertEquals(Arrays.asList("暂无呼叫"), texts(tab));
        assertEquals(View.GONE, badge(main).getVisibility());
    }

    @Test
    public void answeringWithAnExpiredSignInAsksToSignInAgain() throws Exception {
        long call = TableTerminal.call(server, "SN0001", 11);
        String token = signIn();
        MainActivity main = openCallTab();
        RecyclerView list = main.findViewById(R.id.rlvCall);
        waitFor("the call", () -> list.getChildCount() == 1);
        // The token is revoked only after the list has loaded, so the answer request is the first
        // one the stub refuses.
        server.store().revoke(token);

        row(list, "大厅-1号桌").findViewById(R.id.btnToService).performClick();
        waitFor("expired dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录信息已失效，请重新登录"));
        assertFalse(server.store().find("calls", "id", call).get("responded").getAsBoolean());
    }

    @Test
    public void responseCallAnswersTheCallsOfOneServiceAtATable() throws Exception {
        long water = TableTerminal.call(server, "SN0001", 12);
        long waiter = TableTerminal.call(server, "SN0001", 11);
        signIn();
        // Both calls come from one terminal: service 12 is answered and the call placed with 11
        // stays open.
        run(ResponseCall.class, new ResponseCall.Params(101L, null, 12));
        assertTrue(server.store().find("calls", "id", water).get("responded").getAsBoolean());
        assertFalse(server.store().find("calls", "id", waiter).get("responded").getAsBoolean());
    }

    static MainActivity openCallTab() {
        MainActivity main = launch(MainActivity.class, null);
        // The tab changes through a tap on its radio button; idle runs the posted work before
        // callers look for rlvCall.
        main.findViewById(R.id.rb_second).performClick();
        idle();
        return main;
    }

    /** The badge on the call tab (the rows have a view of the same id). */
    static TextView badge(MainActivity main) {
        // The lookup starts from the tab bar, so a row's view with the same id is never returned.
        return ((ViewGroup) main.findViewById(R.id.rb_second).getParent()).findViewById(R.id.tvCallNum);
    }

    /**
     * Returns the first attached row containing the text; otherwise the error lists every text in
     * the list.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }
}
