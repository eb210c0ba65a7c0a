/*
 * Use case that passes its Long parameter straight to the inherited data repository's cashOut call
 * and exposes the Integer result as an Observable.
 */
package com.teldaren.domain.interactor.wallet;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;

import io.reactivex.Observable;

public class CashOut extends MMBaseUseCase<Integer, Long> {

    public CashOut(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Long params) {
        return dataRepository.cashOut(params);
    }
}
