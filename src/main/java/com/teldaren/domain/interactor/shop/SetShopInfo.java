/*
 * Use case that updates a single shop information field, named by Params.name and given the new
 * Params.value, for the current accountInfo token, and emits the repository's Boolean.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class SetShopInfo extends MMBaseUseCase<Boolean, SetShopInfo.Params>{

    public SetShopInfo(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // A null Params is rejected with NullPointerException, but a null name or value still
        // reaches the repository.
        Preconditions.checkNotNull(params);
        return dataRepository.setShopInfo(accountInfo.getToken(), params.name, params.value);
    }

    /**
     * Holds one name-value pair per call, so updating two fields takes two executions.
     */
    public static class Params {
        String name;
        String value;

        public Params(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
