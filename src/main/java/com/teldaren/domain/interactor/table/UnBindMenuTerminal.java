/*
 * Removes a menu terminal's binding by sending the account token, the terminal serial and a
 * sourceId to dataRepository, returning an Integer result.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 解除菜单终端的绑定
 */

public class UnBindMenuTerminal extends MMBaseUseCase<Integer, UnBindMenuTerminal.Params> {
    public UnBindMenuTerminal(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // Unlike the bind use cases, the second value here is a String sourceId rather than a Long
        // table id, so the two Params classes are not interchangeable.
        return dataRepository.unBindMenuTerminal(accountInfo.getToken(), params.terminalSn, params.sourceId);
    }

    public static class Params {
        String terminalSn;
        String sourceId;

        public Params(String terminalSn, String sourceId) {
            this.terminalSn = terminalSn;
            this.sourceId = sourceId;
        }
    }
}
