/*
 * Runs the update check the app makes at start against the test server's version list, then the
 * download that follows and the install request it ends in. The 1.0.4 entry is found by
 * versionCode 104 and changed per test, or the list's second entry is removed so that no prompt
 * should appear. The download is followed through DialogActivity, or through an UpdateDialog on a
 * bare activity. Both paths end in an ACTION_VIEW intent for an APK served through the app's
 * FileProvider. The last two tests call the version use case and the presenter directly.
 */
package com.teldaren.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.domain.interactor.version.GetVersionDetails;
import com.teldaren.domain.model.AppVersionModel;
import com.teldaren.model.Version;
import com.teldaren.presenter.version.VersionListPresenter;
import com.teldaren.presenter.version.VersionListView;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.DialogActivity;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The update check from the app's start, the download and install, and the version use cases. */
public class UpdateTest extends AppTestSupport {

    /**
     * The MIME type the install intent must carry.
     */
    private static final String APK = "application/vnd.android.package-archive";

    /**
     * FileProvider keeps the roots it read in a static cache, and the sandbox keeps the class from
     * test to test while each test gets new app folders: start each test with an empty cache.
     */
    @Before
    public void clearFileProviderCache() throws Exception {
        // The field is private and static, hence setAccessible and a read with a null receiver.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the app from its launcher screen and lets it route to the main screen. */
    private MainActivity startApp() {
        // startFromLauncher supplies the launcher intent, so the app takes its normal start route
        // to MainActivity.
        return launch(MainActivity.class, startFromLauncher());
    }

    private static AlertDialog updateDialog() {
        // Other dialogs may appear, so only an AlertDialog counts as the update prompt.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits until the activity asks to install the downloaded file, and answers that intent. */
    private static Intent installRequest(Activity activity) throws Exception {
        // the main screen's permission request is started before it
        waitFor("install", () -> shadowOf(activity).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(activity).peekNextStartedActivity().getAction()));
        // The intent is taken only once an ACTION_VIEW intent heads the queue.
        Intent install = nextStarted(activity);
        assertEquals(APK, install.getType());
        // The URI is a content URI, not a file path, so the installer reads the APK through the
        // provider.
        assertEquals("content", install.getData().getScheme());
        // the authority of the FileProvider in the manifest
        assertEquals(activity.getPackageManager().getProviderInfo(new ComponentName(activity, FileProvider.class), 0).authority,
                install.getData().getAuthority());
        return install;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        MainActivity main = startApp();
        AlertDialog dialog = updateDialog();
        // The message is the version name and its summary joined by a line break.
        assertEquals("新版本：1.0.4\n修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Without forceUpdate, the cancel button stays visible.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = nextStarted(main);
        assertEquals(DialogActivity.class.getName(), download.getComponent().getClassName());
        // The store's relative downloadUrl is joined to the server's base URL.
        assertEquals(server.baseUrl() + "files/teldaren-1.0.4.apk", download.getStringExtra("url"));

        DialogActivity host = launch(DialogActivity.class, download);
        installRequest(host);
        assertTrue(server.requests.contains("GET /files/teldaren-1.0.4.apk"));
        // Whatever the version, the file is saved as teldaren.apk in the app's download folder.
        File apk = new File(host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "teldaren.apk");
        // The test server answers a file request with "stub apk " plus its path, so these bytes
        // show that this exact URL was downloaded.
        assertEquals("stub apk files/teldaren-1.0.4.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // The host closes once it has handed the install on.
        waitFor("host closes", host::isFinishing);
    }

    @Test
    public void enforcedUpdateHasNoCancel() {
        // Setting forceUpdate to 1 on the 104 entry leaves only the confirm button.
        server.store().find("versions", "versionCode", 104).addProperty("forceUpdate", 1);
        startApp();
        AlertDialog dialog = updateDialog();

        assertEquals("新版本：1.0.4\n修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void noDialogWhenTheAppIsCurrent() {
        // Removing the list's second entry leaves no version newer than the app, so the check must
        // end without a prompt.
        server.store().list("versions").remove(server.store().list("versions").get(1));
        startApp();
        waitFor("update check", () -> server.requests.contains("GET /api/platform/latestSoftwareVersion"));
        // Waiting for the request alone is not enough: the one-second idle lets the response be
        // handled and any dialog be shown before the assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void updateDialogDownloadsAndAsksToInstall() throws Exception {
        JsonObject seed = server.store().find("versions", "versionCode", 104);
        // Builds the Version the dialog needs from the seeded entry, with the download URL made
        // absolute.
        Version version = new Version();
        version.setVersionName(seed.get("versionName").getAsString());
        version.setSummary(seed.get("summary").getAsString());
        version.setDownloadUrl(server.baseUrl() + seed.get("downloadUrl").getAsString());
        // A bare FragmentActivity shows that the dialog does not need the main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new UpdateDialog(host, version).show();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("修复若干问题"));

        dialog.findViewById(R.id.btn_dialog_update_now).performClick();
        installRequest(host);
        assertTrue(server.requests.contains("GET /files/teldaren-1.0.4.apk"));
    }

    @Test
    public void versionDetailsUseCaseFindsTheVersion() throws Exception {
        signIn();
        // Version id 1 is the seeded 1.0.3 entry.
        AppVersionModel got = run(GetVersionDetails.class, GetVersionDetails.Params.forVersion(1L));
        assertEquals("1.0.3", got.getVersionName());
        assertEquals("当前版本", got.getSummary());
    }

    @Test
    public void versionListPresenterHandsTheListToItsView() {
        signIn();
        List<List<Version>> got = new ArrayList<>();
        VersionListPresenter presenter = new VersionListPresenter();
        // Only the success callback records anything; the loading and error callbacks do nothing.
        presenter.setView(new VersionListView() {
            @Override
            public void onGetVersionListSuccess(List<Version> versionList) {
                got.add(versionList);
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showError(int title, int message) {
            }

            @Override
            public void showError(String title, String message) {
            }

            @Override
            public void showSingleSignOn(String msg) {
            }
        });
        presenter.getVersionList();
        // The list arrives asynchronously, so the test waits for the first delivery.
        waitFor("presenter list", () -> !got.isEmpty());
        // The first item of the delivered list must be 1.0.4, with its detail text.
        assertEquals("1.0.4", got.get(0).get(0).getVersionName());
        assertEquals("修复若干问题，提升稳定性", got.get(0).get(0).getDetail());
    }
}
