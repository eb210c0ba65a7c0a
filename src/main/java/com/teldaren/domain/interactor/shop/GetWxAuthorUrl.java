/*
 * Use case that fetches an authorization URL as a String from the accountInfo token and the shop
 * id in the inherited shopSimpleInfo, so both inherited objects must be set before the observable
 * is built.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;

import io.reactivex.Observable;

public class GetWxAuthorUrl extends MMBaseUseCase<String, Void> {
    public GetWxAuthorUrl(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(Void aVoid) {
        return dataRepository.getWxAuthorUrl(accountInfo.getToken(),shopSimpleInfo.getShopId());
    }

}
