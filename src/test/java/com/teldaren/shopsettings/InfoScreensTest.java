/*
 * Robolectric tests that launch the service grid, About and web bridge screens, each from its own
 * Intent on the Robolectric application, and read back what they render. The icon test resolves
 * drawables by name through the app's resources, with no screen involved. The bridge test loads a
 * page from the test server's base URL. It then calls the page's script interface by reflection to
 * make the screen finish.
 */
package com.teldaren.shopsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.AboutUsActivity;
import com.teldaren.view.activity.CommonWebViewActivity;
import com.teldaren.view.activity.HtmlJumpNativeActivity;
import com.teldaren.view.activity.settings.SetServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The service grid and the icons the code shows, About and the web bridge screen. */
public class InfoScreensTest extends AppTestSupport {

    @Test
    public void serviceGridShowsTheNineServices() {
        SetServiceActivity a = launch(SetServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetServiceActivity.class));
        GridView grid = a.findViewById(R.id.setServiceA_gv);
        // The adapter has built one child per service cell, so nine children means every cell was
        // laid out, not only the visible ones.
        assertEquals(9, grid.getChildCount());
        // The whole list is compared, so both the order of the labels and their count must match.
        assertEquals(Arrays.asList("低电量", "加水", "加菜", "加餐具", "加纸巾", "催菜", "清理桌面", "呼叫服务员", "投诉"), texts(grid));
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutUsActivity a = launch(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        // The expected text has two spaces between the app name and "V", and the comparison is
        // exact.
        assertEquals("Teldaren  V 1.0.3", ((TextView) a.findViewById(R.id.tvAppNameAndVersion)).getText().toString());
        assertTrue(texts(a.getWindow().getDecorView()).contains("关于我们"));
    }

    @Test
    public void iconsTheCodeShowsAreImageFiles() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> names = new ArrayList<>(Arrays.asList("down_arr", "up_arr", "ic_switch_on", "ic_switch_off", "ic_upload_img"));
        // Each of the nine base names adds a _nor and a _pre name, so 5 + 18 = 23 drawables are
        // checked in all.
        for (String icon : "clear complaint electric food service tableware tissue urge water".split(" ")) {
            names.add(icon + "_nor");
            names.add(icon + "_pre");
        }
        for (String name : names) {
            // The icon name is the assertion message, so a failure says which drawable is not a
            // bitmap. A name that resolves to no identifier makes getDrawable throw instead.
            assertTrue(name, res.getDrawable(res.getIdentifier(name, "drawable", "com.teldaren"), null) instanceof BitmapDrawable);
        }
    }

    @Test
    public void functionIntroductionOpensTheVersionHistory() {
        AboutUsActivity a = launch(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        a.findViewById(R.id.vFunctionIntroduction).performClick();
        Intent next = nextStarted(a);
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("版本历史", next.getStringExtra("key_title"));
    }

    @Test
    public void bridgeScreenLoadsItsPageAndTheScriptCallClosesIt() throws Exception {
        String url = server.baseUrl() + "page/questionList.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlJumpNativeActivity.class).putExtra("url", url);
        HtmlJumpNativeActivity a = launch(HtmlJumpNativeActivity.class, intent);
        // The WebView is taken as the first child of the content root, so the screen must set it
        // as its content view directly.
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The shadow returns the object registered under the name the page's script uses,
        // "jumpFromHtml".
        Object bridge = shadowOf(web).getJavascriptInterface("jumpFromHtml");
        Method jump = bridge.getClass().getMethod("jumpToPage", String.class, String.class);
        // setAccessible lets invoke work even when the bridge object's own class is not public,
        // which getMethod alone does not allow.
        jump.setAccessible(true);
        // Jumping to "main" with an empty JSON argument must leave the screen finishing.
        jump.invoke(bridge, "main", "{}");
        assertTrue(a.isFinishing());
    }
}
