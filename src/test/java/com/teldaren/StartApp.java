package com.teldaren;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.teldaren.app.App;
import com.teldaren.data.net.UploadFileClient;
import com.teldaren.stubserver.StubServer;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): Robolectric is the host. Starts the stub server, points the app at it by
 * its own setting, launches the manifest's launcher activity, lets the app route, prints what the
 * screen shows and saves it as target/screens/start.png. Not a test (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // -Dstub.url=http://127.0.0.1:PORT/ uses a stub server that runs alone; else one in-process
        String url = System.getProperty("stub.url");
        StubServer server = url == null ? StubServer.start(0) : null;
        try {
            url = url != null ? url : server.baseUrl();
            App.changeServerAddr(url);
            UploadFileClient.FILE_SERVER = url;
            System.out.println("stub server: " + url);
            Intent launch = App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName());
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // the host lets time pass and starts each activity the app asks for
            for (int step = 0; step < 5; step++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
                AppTestSupport.waitFor("settled", () -> true);
                if (activity instanceof SignInActivity && System.getProperty("phone") != null) {
                    typeSignIn(activity);
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                // the system's own screens (the permission request) are not the app's: skip them
                while (next != null && next.getComponent() == null) {
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next == null) {
                    break;
                }
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            AppTestSupport.waitFor("settled", () -> true);
            View decor = activity.getWindow().getDecorView();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            System.out.println("texts: " + AppTestSupport.texts(decor));
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /** What a user types on the sign-in screen: -Dphone=..., and -Dcode=... from the server's log. */
    private static void typeSignIn(Activity activity) {
        ((EditText) activity.findViewById(R.id.etPhone)).setText(System.getProperty("phone"));
        String code = System.getProperty("code");
        if (code == null) {
            activity.findViewById(R.id.tvSendVerifyCode).performClick();
        } else {
            ((EditText) activity.findViewById(R.id.etVerifyCode)).setText(code);
            activity.findViewById(R.id.btnSignIn).performClick();
        }
        System.clearProperty("phone");
        long until = System.currentTimeMillis() + 3000;
        AppTestSupport.waitFor("sign-in answer", () -> shadowOf(activity).peekNextStartedActivity() != null
                || System.currentTimeMillis() > until);
    }
}
