/*
 * Changes the table name tied to a menu terminal: the account token, terminal serial, new table
 * name and sourceId go to dataRepository.updateMenuTerminal, which yields an Integer.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 修改桌子信息
 */

public class UpdateMenuTerminal extends MMBaseUseCase<Integer, UpdateMenuTerminal.Params> {
    public UpdateMenuTerminal(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // Order matters here: terminalSn, then newTableName, then sourceId, all plain strings, so
        // swapping two would still compile.
        return dataRepository.updateMenuTerminal(accountInfo.getToken(), params.terminalSn, params.newTableName, params.sourceId);
    }

    public static class Params {
        String terminalSn;
        String newTableName;
        String sourceId;

        public Params(String terminalSn, String newTableName, String sourceId) {
            this.terminalSn = terminalSn;
            this.newTableName = newTableName;
            this.sourceId = sourceId;
        }
    }
}
