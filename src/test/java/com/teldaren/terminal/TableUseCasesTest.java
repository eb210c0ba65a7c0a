package com.teldaren.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.UseCase;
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

    /** Runs a use case to its end; answers what it emitted last (a failure fails the test). */
    private static <T, P> T run(UseCase<T, P> useCase, P params) {
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        Throwable[] error = new Throwable[1];
        useCase.execute(new DefaultObserver<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }
        }, params);
        waitFor("use case", () -> done[0] || error[0] != null);
        assertNull(error[0]);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    private int tableOf(String sn) {
        return server.store().find("terminals", "sn", sn).get("tableId").getAsInt();
    }

    @Test
    public void bindMenuTerminalBindsATable() {
        signIn();
        BindMenuTerminal bind = App.getBusinessContractor().create(BindMenuTerminal.class);
        run(bind, new BindMenuTerminal.Params("SN0020", 103L));
        assertTrue(server.requests.contains("POST /api/terminal/bindTable"));
        assertEquals(103, tableOf("SN0020"));
    }

    @Test
    public void updateMenuTerminalMovesItToTheNamedTable() {
        signIn();
        UpdateMenuTerminal update = App.getBusinessContractor().create(UpdateMenuTerminal.class);
        run(update, new UpdateMenuTerminal.Params("SN0001", "3号桌", "1号桌"));
        assertTrue(server.requests.contains("POST /api/terminal/updateTable"));
        assertEquals(103, tableOf("SN0001"));
    }

    @Test
    public void getAreaTableListByShopListsAreasAndOtherTables() {
        signIn();
        server.store().find("tables", "id", 202).addProperty("tableAlias", "B02");
        GetAreaTableListByShop get = App.getBusinessContractor().create(GetAreaTableListByShop.class);
        AreaTableListByShopModel model = run(get, null);
        assertEquals(List.of("大厅", "包间"), model.getAreaList());
        assertEquals(3, model.getAreaTableList().get(0).getTableList().size());
        assertEquals("B02", model.getAreaTableList().get(1).getTableList().get(1).getTableAlias());
        assertEquals("吧台", model.getOtherTableList().get(0).getName());
    }
}
