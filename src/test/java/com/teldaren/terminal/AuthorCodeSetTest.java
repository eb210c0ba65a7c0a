/*
 * Tests the table binding code screen, opened from the Settings row as a user would. A shop with a
 * code shows it with Modify, then Modify, generate and Save store a new four digit code. A
 * reopened screen shows the new code. A shop without a code starts in edit mode and refuses to
 * save before a code is generated. It then sends no request and the store stays null.
 */
package com.teldaren.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.AuthorCodeSetActivity;
import com.teldaren.view.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The table-binding code screen (Settings): the shop's 4-digit code, generating and saving a new one.
 */
public class AuthorCodeSetTest extends AppTestSupport {

    /** Opens the screen from Settings as the user does, and waits for the shop's code to load. */
    private AuthorCodeSetActivity openFromSettings() {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        settings.findViewById(R.id.ctevAuthorCodeSet).performClick();
        // The intent the Settings row started is launched, so the screen gets exactly what
        // Settings passes.
        AuthorCodeSetActivity screen = launch(AuthorCodeSetActivity.class, nextStarted(settings));
        // The shop name label appears once the shop has loaded, so the code is shown by then.
        waitFor("shop name", () -> texts(screen.findViewById(R.id.authorizaionCodeA_shopnameTV)).contains("门店：示例餐厅"));
        return screen;
    }

    private static String shown(AuthorCodeSetActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean visible(AuthorCodeSetActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsCodeAndSavesANewOne() {
        signIn();
        AuthorCodeSetActivity screen = openFromSettings();
        // The stored code keeps its leading zeros: 0042, not 42.
        assertEquals("本店的授权码：0042", shown(screen, R.id.tvShopAuthorCodeIs));
        assertTrue(visible(screen, R.id.btnModify));
        // In view mode Modify shows and Save is hidden.
        assertFalse(visible(screen, R.id.btnSave));

        // taps are apart in time: ButterKnife drops a second click before the main looper runs
        screen.findViewById(R.id.btnModify).performClick();
        idle();
        screen.findViewById(R.id.btnAutoProduce).performClick();
        idle();
        // The four digit views are joined and must form exactly four digits.
        String code = shown(screen, R.id.tvCode1) + shown(screen, R.id.tvCode2) + shown(screen, R.id.tvCode3) + shown(screen, R.id.tvCode4);
        assertTrue(code, code.matches("\\d{4}"));
        screen.findViewById(R.id.btnSave).performClick();
        // After saving, the screen reloads and shows the new code, then returns to view mode.
        waitFor("saved and reloaded", () -> shown(screen, R.id.tvShopAuthorCodeIs).equals("本店的授权码：" + code)
                && visible(screen, R.id.tvShopAuthorCodeIs));
        assertEquals(code, server.store().shop().get("bindTableAuthCode").getAsString());
        assertTrue(visible(screen, R.id.btnModify));
        assertFalse(visible(screen, R.id.btnSave));

        // Finishing first means the reopened screen loads the code from the server again.
        screen.finish();
        AuthorCodeSetActivity reopened = openFromSettings();
        waitFor("code shown", () -> shown(reopened, R.id.tvShopAuthorCodeIs).equals("本店的授权码：" + code));
    }

    @Test
    public void shopWithoutCodeMustGenerateBeforeSaving() {
        // Setting bindTableAuthCode to JSON null gives a shop without a code.
        server.store().shop().add("bindTableAuthCode", JsonNull.INSTANCE);
        signIn();
        AuthorCodeSetActivity screen = openFromSettings();
        // Without a code the screen opens in edit mode: no code line, no Modify button and the
        // generate button shown.
        assertFalse(visible(screen, R.id.tvShopAuthorCodeIs));
        assertFalse(visible(screen, R.id.btnModify));
        assertTrue(visible(screen, R.id.btnAutoProduce));

        screen.findViewById(R.id.btnSave).performClick();
        idle();
        // Saving before generating is refused with a toast.
        assertEquals("请先生成一个授权码", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains("POST /api/shop/setShopBindTableAuthCode"));
        // The store still holds null, since no request went out.
        assertTrue(server.store().shop().get("bindTableAuthCode").isJsonNull());
    }
}
