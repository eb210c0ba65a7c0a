/*
 * Tests the launcher, UserGuideActivity, resolved from the package's own launch intent. Without a
 * token it waits two seconds, then opens sign-in and finishes, and it sends no table request. With
 * a stored token the table list is loaded and passed to MainActivity in an extra. The main screen
 * then shows it.
 */
package com.teldaren.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.SignInActivity;
import com.teldaren.view.activity.UserGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher (UserGuideActivity): sign-in without a token, the main screen with one. */
public class StartTest extends AppTestSupport {

    @Test
    public void withoutATokenTheLauncherShowsTwoSecondsThenOpensSignIn() throws Exception {
        Intent launch = App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName());
        assertEquals(UserGuideActivity.class.getName(), launch.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(UserGuideActivity.class, launch).setup().get();

        // At 1900 ms nothing has started yet; the next 100 ms reach the two second mark and
        // sign-in starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(guide));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SignInActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // No table list is asked for without a token.
        assertFalse(server.requests.contains("GET /api/terminal/getTableList"));
    }

    @Test
    public void withAStoredTokenItLoadsTheTablesAndOpensTheMainScreen() {
        Intent next = startFromLauncher();
        assertTrue(server.requests.contains("GET /api/terminal/getTableList"));
        // The table list travels to the main screen as text in the TABLES_INFO extra, which
        // contains the terminal SN.
        assertTrue(next.getStringExtra(MainActivity.TABLES_INFO).contains("SN0001"));

        MainActivity main = launch(MainActivity.class, next);
        View tables = main.findViewById(R.id.elvTableList);
        waitFor("tables shown", () -> texts(tables).contains("大厅-1号桌") && texts(tables).contains("包间-牡丹厅"));
    }
}
