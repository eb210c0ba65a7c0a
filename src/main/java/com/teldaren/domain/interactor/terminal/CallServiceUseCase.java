/*
 * Calls shop staff for a table: the terminal token, a service type and a sourceId go to
 * terminalDataRepository.callShopService, and the result is wrapped in an RxJava timeout. The
 * timeout length is read from timeoutSec at build time, so setTimeoutSec must be called before the
 * Observable is built to take effect.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.ServiceModel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 服务员呼叫
 */

public class CallServiceUseCase extends MTBaseUseCase<ServiceModel, CallServiceUseCase.Params> {
    /**
     * Overwritten on each build, so it holds only the most recently built Observable.
     */
    Observable<ServiceModel> serviceModelObservable;
    /**
     * Default 180 seconds: if nothing is emitted for three minutes, the Observable errors with
     * TimeoutException.
     */
    int timeoutSec = 180;

    public CallServiceUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    public void setTimeoutSec(int timeoutSec) {
        this.timeoutSec = timeoutSec;
    }

    @Override
    protected Observable<ServiceModel> buildUseCaseObservable(Params param) {
        serviceModelObservable = terminalDataRepository.callShopService(terminalInfo.getToken(), param.serviceType, param.sourceId)
                .timeout(timeoutSec, TimeUnit.SECONDS);
        return serviceModelObservable;
    }

    public static class Params {
        int serviceType;
        String sourceId;

        public Params(int serviceType, String sourceId) {
            this.serviceType = serviceType;
            this.sourceId = sourceId;
        }
    }
}
