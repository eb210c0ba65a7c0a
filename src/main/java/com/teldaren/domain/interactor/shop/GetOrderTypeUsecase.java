/*
 * Use case that reads the order type as a String, passing its String argument straight to the
 * repository with no token from accountInfo added.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;

import io.reactivex.Observable;

public class GetOrderTypeUsecase extends MMBaseUseCase<String, String> {
    public GetOrderTypeUsecase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(String s) {
        return dataRepository.getOrderType(s);
    }

}
