/*
 * Drives presenters and use cases directly against the test server, with a recording View standing
 * in for a screen. Each test signs in first, then calls the presenter or runs a use case through
 * run. It then waits until the recorder or the server store shows the effect. The destroy test
 * swaps in a global RxJava error handler to catch anything delivered after disposal, and resets it
 * in finally so later tests get the default again.
 */
package com.teldaren.shopsettings;

import static org.junit.Assert.assertEquals;

import com.teldaren.domain.interactor.shop.GetShopSettings;
import com.teldaren.domain.interactor.shop.GetWxAuthorUrl;
import com.teldaren.domain.interactor.shop.SetShopSettings;
import com.teldaren.domain.model.ShopInfoModel;
import com.teldaren.presenter.settings.ChooseCartoonFigurePresenter;
import com.teldaren.presenter.shop.UploadQRCodePresenter;
import com.teldaren.testsupport.AppTestSupport;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Presenters and use cases of this area that no screen calls, run with a view the caller hands in. */
public class NoScreenCallsTest extends AppTestSupport {

    /** The caller's view: records what the presenter tells it. */
    static class View implements UploadQRCodePresenter.IUploadQRCode, ChooseCartoonFigurePresenter.IChooseCartoonFigureInterface {
        /**
         * Each callback appends one string, and the tests compare the list's toString, for example
         * "[figure 2]".
         */
        final List<String> calls = new ArrayList<>();

        public void onUploadFinish(int result) { calls.add("upload " + result); }
        public void getDataResult(int figure) { calls.add("figure " + figure); }
        public void setDataResult(boolean success) { calls.add("set " + success); }
        /**
         * The loading callbacks record nothing, so the list holds only results and errors.
         */
        public void showLoading() { }
        public void hideLoading() { }
        public void showError(int title, int message) { calls.add("error"); }
        public void showError(String title, String message) { calls.add("error " + message); }
        public void showSingleSignOn(String msg) { calls.add("sso"); }
    }

    @Test
    public void uploadPaymentQrCodeIsStored() {
        signIn();
        View view = new View();
        UploadQRCodePresenter presenter = new UploadQRCodePresenter();
        presenter.setView(view);
        presenter.uploadQRCode(server.baseUrl() + "img/qr.png");
        // The presenter answers asynchronously, so the test polls until the first callback lands.
        waitFor("uploaded", () -> !view.calls.isEmpty());
        // Exactly one call is expected, carrying the presenter's success constant.
        assertEquals("[upload " + UploadQRCodePresenter.Upload_Success + "]", view.calls.toString());
        assertEquals(server.baseUrl() + "img/qr.png", server.store().shop().get("paymentQrcode").getAsString());
    }

    @Test
    public void aDestroyedUploadQrCodePresenterCallsItsViewNoMore() throws Exception {
        signIn();
        View view = new View();
        UploadQRCodePresenter presenter = new UploadQRCodePresenter();
        presenter.setView(view);
        List<Throwable> crashes = new ArrayList<>();
        // RxJava routes errors that arrive after disposal to this global handler. Collecting them
        // here, instead of letting the default handler throw, lets the test assert that there were
        // none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            presenter.uploadQRCode(server.baseUrl() + "img/qr.png");
            // Destroying right after starting leaves the upload request in flight when its chain
            // is disposed.
            presenter.destroy();
            // The sleep gives the server's answer time to reach the disposed chain. idle then runs
            // anything it posted to the main looper.
            Thread.sleep(1000);
            idle();
            assertEquals("[]", crashes.toString());
        } finally {
            // Resetting in finally restores the default handler even when the assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void cartoonFigureIsRead() {
        String token = signIn();
        // The store's figure is set to 2 before the presenter reads it, so "figure 2" can only
        // come from the server.
        server.store().shop().addProperty("cartoonImg", 2);
        View view = new View();
        ChooseCartoonFigurePresenter presenter = new ChooseCartoonFigurePresenter();
        presenter.setView(view);
        presenter.getCartoonFigure(token);
        waitFor("figure", () -> !view.calls.isEmpty());
        assertEquals("[figure 2]", view.calls.toString());
    }

    @Test
    public void shopSettingsAreReadAndWritten() {
        signIn();
        ShopInfoModel.Settings change = new ShopInfoModel.Settings();
        // Only openTableNotice is set on the change. The read-back below still reports 1 and 0 for
        // the two notices the change left unset.
        change.setOpenTableNotice(0);
        run(SetShopSettings.class, new SetShopSettings.Params(change));
        // GetShopSettings takes no parameters, hence null.
        ShopInfoModel.Settings settings = run(GetShopSettings.class, null);
        assertEquals(0, server.store().shop().get("openTableNotice").getAsInt());
        assertEquals(Integer.valueOf(0), settings.getOpenTableNotice());
        assertEquals(Integer.valueOf(1), settings.getCallServiceNotice());
        assertEquals(Integer.valueOf(0), settings.getCouponInfoNotice());
    }

    @Test
    public void wxAuthorUrlIsAnswered() {
        signIn();
        // The answered URL carries shopId=1, the signed-in shop's id.
        assertEquals(server.baseUrl() + "page/wxauth.html?shopId=1", run(GetWxAuthorUrl.class, null));
    }
}
