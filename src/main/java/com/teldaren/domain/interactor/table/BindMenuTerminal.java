/*
 * Binds a menu terminal, identified by its serial string, to a table id: the token from the
 * inherited accountInfo and both Params fields go to dataRepository, which yields an Integer.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 绑定菜单和桌子信息
 */
public class BindMenuTerminal extends MMBaseUseCase<Integer, BindMenuTerminal.Params> {
    public BindMenuTerminal(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // The token is read when the Observable is built, so whichever account token is current at
        // that moment is the one sent.
        return dataRepository.bindMenuTerminal(accountInfo.getToken(), params.terminalSn, params.tableId);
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
