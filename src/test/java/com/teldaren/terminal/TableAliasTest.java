/*
 * Drives the wristband table-alias screens under Robolectric against the stub server and checks
 * the outcome in the stub store and its request log. openList signs in, taps the Settings entry,
 * launches the list from the intent Settings queued, and waits for the area rows. openTable then
 * taps a cell in an area's grid and launches the alias screen from the intent the list queued.
 * openTable reads the list field that openList sets, so it must come after openList.
 */
package com.teldaren.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.SettingsActivity;
import com.teldaren.view.activity.wristbrand.TableAliasListActivity;
import com.teldaren.view.activity.wristbrand.TableAliasSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Table aliases (wristband, from Settings): the list of areas and tables, and setting one table's alias.
 */
public class TableAliasTest extends AppTestSupport {

    /**
     * Null until openList runs; openTable and the reload checks read it.
     */
    private TableAliasListActivity list;

    /** Opens the alias list from Settings and waits for the areas to show. */
    private void openList() {
        signIn();
        SettingsActivity settings = launch(SettingsActivity.class, null);
        settings.findViewById(R.id.ctevWristHand).performClick();
        // Robolectric records started activities instead of running them, so nextStarted takes the
        // intent Settings queued and launch builds the list from it with the same extras.
        list = launch(TableAliasListActivity.class, nextStarted(settings));
        RecyclerView areas = list.findViewById(R.id.rlvTableAlias);
        // The areas arrive from the server off the main thread, so the RecyclerView is empty right
        // after launch; waitFor idles the main looper until a row appears or ten seconds pass.
        waitFor("areas", () -> areas.getChildCount() > 0);
    }

    /** Taps a table in an area's grid and opens the alias screen it starts. */
    private TableAliasSetActivity openTable(int area, int table) {
        RecyclerView areas = list.findViewById(R.id.rlvTableAlias);
        // area indexes the RecyclerView's laid-out children, each holding a GridView of that
        // area's tables.
        GridView grid = areas.getChildAt(area).findViewById(R.id.tableAliasList);
        // The same table index is passed as both position and id, so a click listener reading
        // either one gets that cell.
        grid.performItemClick(grid.getChildAt(table), table, table);
        return launch(TableAliasSetActivity.class, nextStarted(list));
    }

    private void typeAndConfirm(TableAliasSetActivity screen, String alias) {
        ((EditText) screen.findViewById(R.id.etTableAlias)).setText(alias);
        screen.findViewById(R.id.vConfirm).performClick();
    }

    private String alias(int tableId) {
        // Looks up the store row with that table id; the call throws if the row is missing or has
        // no tableAlias.
        return server.store().find("tables", "id", tableId).get("tableAlias").getAsString();
    }

    @Test
    public void listShowsAreasAndTables() {
        openList();
        List<String> shown = texts(list.getWindow().getDecorView());
        // texts collects only visible views, so every name here must be on screen, not just in an
        // adapter.
        assertTrue(shown.toString(), shown.containsAll(List.of("大厅", "1号桌", "A01", "2号桌", "包间", "牡丹厅", "其他", "吧台")));
        // 大厅 has two tables without an alias
        assertTrue(shown.toString(), shown.contains("2个桌台不符合要求）"));
    }

    @Test
    public void setAliasIsSavedAndShown() {
        openList();
        // Area 0, table 1 is the second cell of the first grid; the assertions below expect it to
        // be 2号桌 with store id 102.
        TableAliasSetActivity screen = openTable(0, 1);
        // Kept so the result handed back below matches the request the list made.
        Intent started = screen.getIntent();
        assertEquals("2号桌", ((TextView) screen.findViewById(R.id.tvTableName)).getText().toString());

        typeAndConfirm(screen, "A02");
        // The screen finishes only after the save succeeds, so finishing shows that the server
        // call has completed.
        waitFor("saved", screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("A02", alias(102));

        // Results are not delivered on their own under Robolectric; this hands the alias screen's
        // code and data to the list, which then reloads, as the next wait checks.
        shadowOf(list).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor("list reloaded", () -> texts(list.getWindow().getDecorView()).contains("A02"));
        // With 2号桌 now aliased, the count in the first area's summary drops from 2 to 1.
        assertTrue(texts(list.getWindow().getDecorView()).contains("1个桌台不符合要求）"));
    }

    @Test
    public void aliasAgainstTheRuleIsRefused() {
        openList();
        // Area 1, table 0 is store row 201, whose alias starts empty, as the last assertion
        // expects.
        TableAliasSetActivity screen = openTable(1, 0);
        typeAndConfirm(screen, "J01");
        // Lets the click's validation and toast run on the main looper before the toast is read.
        idle();
        assertEquals("请输入符合要求的别名", ShadowToast.getTextOfLatestToast());
        typeAndConfirm(screen, "A1");
        idle();
        assertEquals("请输入符合要求的别名", ShadowToast.getTextOfLatestToast());
        // A refused alias keeps the screen open for another try.
        assertFalse(screen.isFinishing());
        // The log holds method-and-path strings; no update call means validation stopped the alias
        // before any request.
        assertFalse(server.requests.contains("POST /api/shop/updateTableAliasById"));
        assertEquals("", alias(201));
    }

    @Test
    public void emptyAliasIsRefused() {
        openList();
        // An empty alias gets its own toast, different from the one for an alias that breaks the
        // rule.
        TableAliasSetActivity screen = openTable(2, 0);
        typeAndConfirm(screen, "");
        idle();
        assertEquals("请输入别名", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains("POST /api/shop/updateTableAliasById"));
    }
}
