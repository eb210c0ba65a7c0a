/*
 * Binds a menu terminal serial to a shop and table through
 * dataRepository.menuTerminalBindShopAndTable, with the account token read from accountInfo at
 * build time; the Params shape matches BindMenuTerminal but a different repository method is
 * called.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 绑定主键商店跟桌子的绑定
 */

public class BindTerminalShopAndTable extends MMBaseUseCase<Integer, BindTerminalShopAndTable.Params> {

    public BindTerminalShopAndTable(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // Only Params itself is checked; null fields inside it pass through to the repository.
        Preconditions.checkNotNull(params);
        return dataRepository.menuTerminalBindShopAndTable(accountInfo.getToken(), params.terminalSn, params.tableId);
    }

    public static class Params {
        String terminalSn;
        Long tableId;

        public Params(String terminalSn, Long tableId) {
            this.terminalSn = terminalSn;
            this.tableId = tableId;
        }
    }
}
