/*
 * Covers three ways back from MainActivity to SignInActivity. One is logging out from the Mine
 * tab. Another is a session replaced by a second sign-in. The third is a token the server has
 * revoked. Each test ends by checking that sign-in was the next screen started and that no token
 * is stored. shownAlert waits for an AlertDialog that is showing. The replaced session case waits
 * for a MessageDialog instead.
 */
package com.teldaren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.teldaren.R;
import com.teldaren.domain.interactor.account.SignIn;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.SignInActivity;
import com.teldaren.view.dialog.MessageDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Leaving the session: log out from Mine, and the forced sign-in when the server forgot the token. */
public class SignOutTest extends AppTestSupport {

    /** Waits for the latest dialog to be an AlertDialog on screen and answers it. */
    private static AlertDialog shownAlert() {
        // Both checks are needed, since the latest dialog may be of another type or no longer
        // showing.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void logOutFromMineForgetsTheTokenUnbindsThePushAliasAndReturnsToSignIn() {
        String token = signIn();
        // Clearing the alias lets the wait below see the binding made by this main screen.
        ReflectionHelpers.setField(PushManager.getInstance(), "mAlias", null);
        MainActivity main = launch(MainActivity.class, null);
        // The alias must be bound before logging out, so that its removal can be checked
        // afterwards.
        waitFor("push alias bound", () -> "1".equals(ReflectionHelpers.getField(PushManager.getInstance(), "mAlias")));
        main.findViewById(R.id.rb_forth).performClick();
        idle();
        main.findViewById(R.id.mineF_logout).performClick();
        idle();

        AlertDialog dialog = shownAlert();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("退出账号", "确定退出当前账号吗？")));
        // Confirming logs out, and the test waits until the server no longer holds the old token's
        // session.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("server forgets the token", () -> server.store().session(token, "shop") == null);

        assertEquals(SignInActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(SignInTest.storedToken());
        assertNull(ReflectionHelpers.getField(PushManager.getInstance(), "mAlias"));
    }

    @Test
    public void signingInOnAnotherDeviceShowsTheServersMessageAndConfirmingReturnsToSignIn() {
        signIn();
        // A second sign-in for the same phone, run through the use case with a code put in the
        // store, makes the main screen's calls get the server's other device message.
        server.store().loginCodes.put("13800000000", "123456");
        run(SignIn.class, new SignIn.Params("13800000000", "123456"));
        MainActivity main = launch(MainActivity.class, null);

        waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("您的账号已在其他设备登录"));
        // The dialog's confirm button is found by its label.
        withText(dialog, "确定").performClick();
        idle();

        assertEquals(SignInActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(SignInTest.storedToken());
    }

    @Test
    public void anExpiredTokenShowsTheSignInExpiredDialogAndConfirmingReturnsToSignIn() {
        // The token is revoked before launch, so the main screen's first calls come back expired.
        server.store().revoke(signIn());
        MainActivity main = launch(MainActivity.class, null);

        AlertDialog dialog = shownAlert();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("登录已过期", "登录信息已失效，请重新登录")));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(SignInActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertNull(SignInTest.storedToken());
    }
}
