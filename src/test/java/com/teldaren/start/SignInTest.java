/*
 * Tests SignInActivity against the test server's login code endpoints. A fresh screen is launched
 * before each test. type and tap drive its fields and buttons. requestCode asks for an SMS code
 * and returns the code the server stored for PHONE. The tests check the codeType sent, the
 * countdown and the refusals of empty input. They also check the token and X-CDM-Token header
 * after a sign-in, and that a wrong code leaves the user on the screen.
 */
package com.teldaren.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.domain.general_config.GeneralConfig;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.utils.SpUtil;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The sign-in screen: the SMS and voice codes, signing in with the server's code, its checks. */
public class SignInTest extends AppTestSupport {

    /**
     * The server's loginCodes map is keyed by this phone number.
     */
    private static final String PHONE = "13800000000";
    /**
     * Requests are recorded as "METHOD path", so this string matches the send code call exactly.
     */
    private static final String SEND_CODE = "POST /api/passport/sendLoginCode";

    private SignInActivity signIn;

    @Before
    public void openSignIn() {
        signIn = launch(SignInActivity.class, null);
    }

    private void type(int id, String text) {
        ((EditText) signIn.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        signIn.findViewById(id).performClick();
        // idle after each click lets handlers and toasts finish before the caller checks them.
        idle();
    }

    /** Types the phone, taps the SMS button and answers the code the server keeps for it. */
    private String requestCode() {
        type(R.id.etPhone, PHONE);
        tap(R.id.tvSendVerifyCode);
        // The code request is asynchronous, so the test waits until the server has stored a code
        // for the phone.
        waitFor("login code", () -> server.store().loginCodes.containsKey(PHONE));
        return server.store().loginCodes.get(PHONE);
    }

    /** The token in the app's stored config. */
    static String storedToken() {
        // The token is null when nothing has been signed in.
        return SpUtil.getObject("com.pelronor.hualala.teldaren.general_config", GeneralConfig.class).getAccountInfo().getToken();
    }

    @Test
    public void theSmsCodeIsKeptByTheServerAndTheButtonCountsDown() {
        requestCode();
        TextView button = signIn.findViewById(R.id.tvSendVerifyCode);
        // A sent code starts a 60 second countdown on the SMS button; SMS requests carry codeType
        // 0.
        waitFor("countdown", () -> "60秒后重新获取".equals(button.getText().toString()));
        assertEquals("0", server.lastCalls.get(SEND_CODE).param("codeType"));

        // Advancing the main looper clock by one second moves the countdown from 60 to 59.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", button.getText().toString());
        tap(R.id.tvSendVerifyCode);
        // A tap during the countdown sends nothing, so exactly one send code request was made.
        assertEquals(1, server.requests.stream().filter(SEND_CODE::equals).count());
    }

    @Test
    public void theVoiceCodeAsksWithCodeType1() {
        type(R.id.etPhone, PHONE);
        tap(R.id.tvVoiceVerifyCode);
        waitFor("login code", () -> server.store().loginCodes.containsKey(PHONE));
        assertEquals("1", server.lastCalls.get(SEND_CODE).param("codeType"));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheAppsMessagesAndNothingIsSent() {
        // With the phone empty, both code buttons show the same toast.
        tap(R.id.tvSendVerifyCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        tap(R.id.tvVoiceVerifyCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.etPhone, PHONE);
        // With a phone but no code, sign-in is refused with its own toast.
        tap(R.id.btnSignIn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        assertFalse(server.requests.contains(SEND_CODE));
        assertFalse(server.requests.contains("POST /api/passport/validateLoginCode"));
    }

    @Test
    public void theServersCodeSignsInSavesTheTokenAndOpensTheMainScreen() {
        type(R.id.etVerifyCode, requestCode());
        tap(R.id.btnSignIn);
        // Waiting on the peek leaves the started intent in place for nextStarted to read.
        waitFor("main screen", () -> shadowOf(signIn).peekNextStartedActivity() != null);

        Intent next = nextStarted(signIn);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = storedToken();
        // The server holds a shop session under the stored token.
        assertNotNull(server.store().session(token, "shop"));
        // the table list asked after signing in carries the new token as X-CDM-Token
        assertEquals(token, server.lastCalls.get("GET /api/terminal/getTableList").headers.get("x-cdm-token"));
        // Launching the main screen with that intent makes it load the shop detail with the same
        // token.
        launch(MainActivity.class, next);
        waitFor("shop", () -> server.requests.contains("GET /api/shop/getShopDetail"));
        assertEquals(token, server.lastCalls.get("GET /api/shop/getShopDetail").headers.get("x-cdm-token"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() {
        // The typed code is one the server cannot have issued: 111111 if the server's code is
        // 000000, otherwise 000000.
        type(R.id.etVerifyCode, "000000".equals(requestCode()) ? "111111" : "000000");
        tap(R.id.btnSignIn);
        waitFor("server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(nextStarted(signIn));
        assertFalse(signIn.isFinishing());
        // A failed sign-in stores no token.
        assertNull(storedToken());
    }
}
