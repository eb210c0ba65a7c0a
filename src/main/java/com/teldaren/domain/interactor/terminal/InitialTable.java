/*
 * Initialises a table on the terminal by sending the terminal token, an Integer authorCode and a
 * Long table id to terminalDataRepository.initialTable, which yields an Integer.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;

import io.reactivex.Observable;

/**
 * 初始化桌子
 */

public class InitialTable extends MTBaseUseCase<Integer, InitialTable.Params> {
    public InitialTable(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // Params is not null-checked, so null Params fails with NullPointerException when its
        // fields are read.
        return terminalDataRepository.initialTable(terminalInfo.getToken(), params.authorCode, params.tableId);
    }

    public static class Params {
        Integer authorCode;
        Long tableId;

        public Params(Integer authorCode, Long tableId) {
            this.authorCode = authorCode;
            this.tableId = tableId;
        }
    }
}
