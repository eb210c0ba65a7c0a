/*
 * Opens the status screen by tapping a running game's row, checks that it shows the stored game,
 * then presses its close button. A close the server accepts finishes the screen and sets status 0.
 * A close it cannot carry out keeps the screen open with the loading dialog hidden.
 */
package com.teldaren.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldaren.R;
import com.teldaren.view.activity.game.CheckGameStatusActivity;
import com.teldaren.view.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** CheckGameStatusActivity as a tap on a running game's row opens it. */
public class CheckGameStatusTest extends GameTestSupport {

    /**
     * Set by openStatus and read after closing to find the stored game.
     */
    private long id;

    private CheckGameStatusActivity openStatus() {
        id = storeRunningGame().get("id").getAsLong();
        openGames();
        CheckGameStatusActivity status = openFromList(row("跳一跳"), CheckGameStatusActivity.class);
        waitFor("details", () -> texts(status.getWindow().getDecorView()).contains(START.toString()));
        return status;
    }

    @Test
    public void theStatusShowsTheStoredGameAndClosingItShowsItIdleInTheList() {
        CheckGameStatusActivity status = openStatus();
        assertTrue(texts(status.getWindow().getDecorView()).containsAll(Arrays.asList("跳一跳",
                "开始日期", START.toString(), "结束日期", END.toString(), "周期", "每周", "周一,周三", "用户领券限制", "2",
                "有奖时段1", "10:00 - 12:00", "按照排名获奖", "一等奖", "满100减20", "关闭游戏")));

        status.findViewById(R.id.gameStatusA_btn).performClick();
        waitFor("closed", status::isFinishing);
        assertEquals(0, server.store().find("games", "id", id).get("status").getAsInt());

        // Hands the result back so the list reloads and shows the game as startable.
        returnToList(status);
        waitFor("idle in the list", () -> rowTexts("跳一跳").contains("去开启"));
        assertFalse(rowTexts("跳一跳").contains("已开启"));
    }

    @Test
    public void aFailedCloseAsksToRetryOnTheUsableScreen() {
        CheckGameStatusActivity status = openStatus();
        // Removes the first stored game, here the running one, so the close request fails.
        server.store().list("games").remove(0);

        status.findViewById(R.id.gameStatusA_btn).performClick();
        waitFor("answer", () -> "关闭游戏失败！请重试".equals(toast()));
        assertFalse(status.isFinishing());
        // The loading dialog is the latest dialog and is hidden again, so the screen stays usable.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse("loading still shown", ShadowDialog.getLatestDialog().isShowing());
    }
}
