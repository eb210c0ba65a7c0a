/*
 * Pings the backend through terminalDataRepository.apiPing and returns a PingModel; it takes no
 * input and, unlike most terminal use cases here, sends no token.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.PingModel;

import io.reactivex.Observable;

/**
 * ping一下后台
 */

public class PingUseCase extends MTBaseUseCase<PingModel, Void> {
    public PingUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<PingModel> buildUseCaseObservable(Void aVoid) {
        return terminalDataRepository.apiPing();
    }
}
