/*
 * Use case that saves the terminal order type for a token the caller supplies, and emits the
 * Integer the repository returns.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;

import io.reactivex.Observable;

public class SetOrderTypeUseCase extends BaseUseCase<Integer, SetOrderTypeUseCase.Params> {
    public SetOrderTypeUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params p) {
        // Both values are read from the public fields of Params at build time, so a null Params
        // throws NullPointerException here, and edits made to the fields before the build are the
        // ones sent.
        return dataRepository.setOrderType(p.token, p.terminalOrderType);
    }

    public static class Params {
        public String token;
        public String terminalOrderType;

        public Params(String token, String terminalOrderType) {
            this.token = token;
            this.terminalOrderType = terminalOrderType;
        }
    }
}
