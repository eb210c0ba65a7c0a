/*
 * Use case that fetches the unresponded table count from the repository as a String, not a numeric
 * type, using the token of the inherited accountInfo.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;

import io.reactivex.Observable;

public class GetUnresponseTableNum extends MMBaseUseCase<String, Void>{
    public GetUnresponseTableNum(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(Void aVoid) {
        return dataRepository.getUnresponseTableNum(accountInfo.getToken());
    }
}
