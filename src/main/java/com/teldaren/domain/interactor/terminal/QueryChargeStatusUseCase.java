/*
 * Fetches the charge status from the terminal repository with no input and no token of its own.
 * The Void parameter is ignored and the repository observable is returned unchanged.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.QueryChargeStatus;

import io.reactivex.Observable;

public class QueryChargeStatusUseCase  extends MTBaseUseCase<QueryChargeStatus, Void> {
    public QueryChargeStatusUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<QueryChargeStatus> buildUseCaseObservable(Void params) {

        return this.terminalDataRepository.getChargeStatus();
    }
}
