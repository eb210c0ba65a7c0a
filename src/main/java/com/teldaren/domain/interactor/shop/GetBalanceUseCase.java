/*
 * Use case that reads the account balance as a GetBalanceModel, with the token supplied by the
 * caller as the argument rather than read from accountInfo.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.model.settings.GetBalanceModel;

import io.reactivex.Observable;

public class GetBalanceUseCase extends BaseUseCase<GetBalanceModel, String> {
    public GetBalanceUseCase(BusinessContractor businessContractor){
        super(businessContractor);
    }

    @Override
    protected Observable<GetBalanceModel> buildUseCaseObservable(String token) {
        return dataRepository.getBalance(token);
    }

}
