/*
 * Use case that saves the order payment type for a caller-supplied token, calling the repository's
 * setPaymentType and emitting its Integer result.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;

import io.reactivex.Observable;

public class SetOrderPayTypeUseCase extends BaseUseCase<Integer, SetOrderPayTypeUseCase.Params> {
    public SetOrderPayTypeUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params p) {
        // The pay type travels as an untouched String, and a null Params fails with
        // NullPointerException when p.token is read.
        return dataRepository.setPaymentType(p.token, p.payType);
    }

    /**
     * The public fields stay mutable after construction.
     */
    public static class Params {
        public String token;
        public String payType;

        public Params(String token, String payType) {
            this.token = token;
            this.payType = payType;
        }
    }
}
