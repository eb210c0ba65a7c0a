/*
 * Sends a charge order id to the terminal repository and returns its String-typed observable
 * unchanged. The id is passed straight through as the String parameter, with no wrapping and no
 * null check.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;

import io.reactivex.Observable;

public class ReportChargeOrderId extends MTBaseUseCase<String, String> {

    public ReportChargeOrderId(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(String orderId) {

        return this.terminalDataRepository.reportChargeOrderId(orderId);

    }

}
