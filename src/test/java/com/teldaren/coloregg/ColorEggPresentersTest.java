/*
 * Calls presenters and a use case directly, with no screen. CallerView stands in for a caller and
 * keeps what a presenter hands it. Each test signs in, makes the call, then polls with waitFor
 * until the kept value appears. The stub server's store supplies the coupons and color eggs and
 * keeps the bytes of uploaded files.
 */
package com.teldaren.coloregg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.teldaren.app.App;
import com.teldaren.domain.interactor.color_egg.GetColorEggList;
import com.teldaren.domain.model.ColorEggModel;
import com.teldaren.model.Coupon;
import com.teldaren.presenter.color_egg.CouponListPresenter;
import com.teldaren.presenter.color_egg.CouponListView;
import com.teldaren.presenter.color_egg.NewColorEggView;
import com.teldaren.presenter.eggshell.EggshellUplodatFilePresenter;
import com.teldaren.testsupport.AppTestSupport;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The color egg presenters and use cases no screen calls, with a view their caller hands in. */
public class ColorEggPresentersTest extends AppTestSupport {

    /** A caller's view that keeps what the presenter hands it. */
    static class CallerView implements CouponListView, NewColorEggView {
        /**
         * Null until a success callback sets it; waitFor polls for non-null, so a failure callback
         * leaves the test waiting.
         */
        List<Coupon> coupons;
        String url;

        /**
         * Only the two success callbacks keep anything; every other callback is ignored.
         */
        public void onGetCouponListSuccess(List<Coupon> couponList) { coupons = couponList; }
        public void onGetCouponListFailed() { }
        public void onUploadFileSuccess(String fileUrl) { url = fileUrl; }
        public void onUploadFileFailed() { }
        public void onCreateColorEggSuccess(String message) { }
        public void showLoading(String text) { }
        public void showLoading() { }
        public void hideLoading() { }
        public void showError(int title, int message) { }
        public void showError(String title, String message) { }
        public void showSingleSignOn(String msg) { }
    }

    @Test
    public void couponListPresenterListsTheShopsCoupons() {
        signIn();
        CallerView view = new CallerView();
        CouponListPresenter presenter = new CouponListPresenter();
        presenter.setView(view);

        presenter.getCouponList(1, 10, true);
        waitFor("coupons", () -> view.coupons != null);
        // Exactly one coupon comes back, with the code and name checked below.
        assertEquals(1, view.coupons.size());
        assertEquals("12345678", view.coupons.get(0).getCouponCode());
        assertEquals("满100减20", view.coupons.get(0).getCouponName());
    }

    @Test
    public void uploadFilePresenterUploadsAndHandsBackTheUrl() throws Exception {
        signIn();
        File file = new File(App.getContext().getCacheDir(), "egg.png");
        Files.write(file.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        CallerView view = new CallerView();
        EggshellUplodatFilePresenter presenter = new EggshellUplodatFilePresenter();
        presenter.setView(view);

        presenter.uploadFile(file.getPath());
        waitFor("upload", () -> view.url != null);
        // Removing the host prefix leaves the key under which the store kept the upload, and its
        // bytes must equal what was written to the file.
        String path = view.url.substring("http://res.assets.example/".length());
        assertArrayEquals("picture".getBytes(StandardCharsets.UTF_8), server.store().files.get(path));
    }

    @Test
    public void aDestroyedUploadFilePresenterCallsItsViewNoMore() throws Exception {
        signIn();
        File file = new File(App.getContext().getCacheDir(), "egg.png");
        Files.write(file.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        CallerView view = new CallerView();
        EggshellUplodatFilePresenter presenter = new EggshellUplodatFilePresenter();
        presenter.setView(view);

        // RxJava sends errors it cannot deliver to this global handler; after destroy, any late
        // callback failure lands in the list.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            presenter.uploadFile(file.getPath());
            presenter.destroy();
            // The real-time sleep lets the background upload finish after destroy, and idle then
            // runs any callbacks queued on the main thread.
            Thread.sleep(1000);
            idle();
            // Comparing against "[]" makes a failure print every collected error.
            assertEquals("[]", crashes.toString());
        } finally {
            // Reset in finally so the collecting handler does not carry over into other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void getColorEggListListsTheShopsColorEggs() {
        signIn();
        JsonObject egg = new JsonObject();
        egg.addProperty("id", server.store().nextId());
        egg.addProperty("shopId", 1);
        egg.addProperty("name", "周末彩蛋");
        egg.addProperty("startDate", 20261201);
        egg.addProperty("endDate", 20261231);
        server.store().list("colorEggs").add(egg);

        // run returns the use case's result directly, here the list built from the one seeded egg.
        List<ColorEggModel> got = run(GetColorEggList.class, new GetColorEggList.Params(1, 10));
        assertEquals("周末彩蛋", got.get(0).getName());
        assertEquals(egg.get("id").getAsLong(), (long) got.get(0).getId());
    }
}
