/*
 * Runs three table use cases that no screen calls, each created by the business contractor and run
 * to completion against the stub server. signIn comes first in every test, since it stores the
 * token and header values the requests carry. Results are checked in the request log, the stub
 * store, or the model returned.
 */
package com.teldaren.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldaren.domain.interactor.table.BindMenuTerminal;
import com.teldaren.domain.interactor.table.GetAreaTableListByShop;
import com.teldaren.domain.interactor.table.UpdateMenuTerminal;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.testsupport.AppTestSupport;

import org.junit.Test;

import java.util.List;

/**
 * The table use cases that no screen calls, run as a caller would: created by the business
 * contractor, against the stub server.
 */
public class TableUseCasesTest extends AppTestSupport {

    /**
     * Reads the tableId the store keeps on the terminal row with that serial; throws if the row or
     * its tableId is missing.
     */
    private int tableOf(String sn) {
        return server.store().find("terminals", "sn", sn).get("tableId").getAsInt();
    }

    @Test
    public void bindMenuTerminalBindsATable() {
        signIn();
        // Params pair a terminal serial with a table id; run fails the test if the use case
        // reports an error.
        run(BindMenuTerminal.class, new BindMenuTerminal.Params("SN0003", 103L));
        assertTrue(server.requests.contains("POST /api/terminal/bindTable"));
        assertEquals(103, tableOf("SN0003"));
    }

    @Test
    public void updateMenuTerminalMovesItToTheNamedTable() {
        signIn();
        // This use case takes table names rather than ids; the assertion expects the terminal to
        // end on table 103.
        run(UpdateMenuTerminal.class, new UpdateMenuTerminal.Params("SN0001", "3号桌", "1号桌"));
        assertTrue(server.requests.contains("POST /api/terminal/updateTable"));
        assertEquals(103, tableOf("SN0001"));
    }

    @Test
    public void getAreaTableListByShopListsAreasAndOtherTables() {
        signIn();
        // Changing the store just before the call means the alias shows up in the model only if it
        // is built from the server's current data.
        server.store().find("tables", "id", 202).addProperty("tableAlias", "B02");
        AreaTableListByShopModel model = run(GetAreaTableListByShop.class, null);
        // Areas come back in order, and the table lists follow that order, so index 1 below is the
        // second area.
        assertEquals(List.of("大厅", "包间"), model.getAreaList());
        assertEquals(3, model.getAreaTableList().get(0).getTableList().size());
        assertEquals("B02", model.getAreaTableList().get(1).getTableList().get(1).getTableAlias());
        // Tables outside any area come back separately in the other-table list.
        assertEquals("吧台", model.getOtherTableList().get(0).getName());
    }
}
