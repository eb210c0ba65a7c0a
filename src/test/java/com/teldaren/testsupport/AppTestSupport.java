package com.teldaren.testsupport;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.app.App;
import com.teldaren.data.net.UploadFileClient;
import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetShopInfo;
import com.teldaren.model.Shop;
import com.teldaren.stubserver.StubServer;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.UserGuideActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app tests: the Application from the manifest, the stub server on loopback, and the
 * app pointed at it by its own setting (App.changeServerAddr), as the start example does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife takes one click until its re-enable runs on the main looper; a test that
        // ended right after a click would leave that switch off for the next test
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = StubServer.start(0);
        App.changeServerAddr(server.baseUrl());
        UploadFileClient.FILE_SERVER = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background calls reach it there). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
    }

    /**
     * Signs the shop's admin in on the server and stores the session in the app the way
     * SignInActivity.onSignInSuccess does; then loads the shop the way MineFragmentPresenter does.
     */
    protected String signIn() {
        JsonObject props = new JsonObject();
        props.addProperty("shopId", 1);
        props.addProperty("role", "admin");
        props.addProperty("phone", "13800000000");
        String token = server.store().newSession("shop", props);
        App.getBusinessContractor().getAccountInfo().setToken(token);
        App.saveConfig();
        UploadFileClient.token = token;
        App.getBusinessContractor().getDataRepository().addHeader("X-CDM-Token", token);
        App.getBusinessContractor().getDataRepository().addHeader("X-CDM-DeviceId", DeviceUtils.getDeviceId(App.getContext()));
        Shop shop = Shop.transform(run(GetShopInfo.class, null));
        App.getBusinessContractor().getGeneralConfig().setShopSimpleInfo(shop.toShopSimpleInfo());
        return token;
    }

    /** Runs a use case the business contractor creates to its end: {what it emitted last, its error}. */
    protected static <T, P> Object[] outcome(Class<? extends BaseUseCase<T, P>> type, P params) {
        BaseUseCase<T, P> useCase = App.getBusinessContractor().create(type);
        Object[] out = new Object[2];
        boolean[] done = new boolean[1];
        useCase.execute(new DefaultObserver<T>() {
            @Override
            public void onNext(T t) {
                out[0] = t;
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                out[1] = e;
                done[0] = true;
            }
        }, params);
        waitFor(useCase.getClass().getSimpleName(), () -> done[0]);
        return out;
    }

    /** What a use case emitted last; its failure fails the test. */
    @SuppressWarnings("unchecked")
    protected static <T, P> T run(Class<? extends BaseUseCase<T, P>> type, P params) {
        Object[] out = outcome(type, params);
        assertNull(type.getSimpleName() + " failed", out[1]);
        return (T) out[0];
    }

    /** Signs in, starts the app from its launcher screen and answers the intent it routes to (the main screen). */
    protected Intent startFromLauncher() {
        signIn();
        UserGuideActivity guide = launch(UserGuideActivity.class, null);
        waitFor("main screen", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(guide).peekNextStartedActivity() != null;
        });
        Intent next = nextStarted(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts an activity the way Android would, and lets it settle. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T activity = c.setup().get();
        idle();
        return activity;
    }

    /** The intent the activity started last (and takes it off the list). */
    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
