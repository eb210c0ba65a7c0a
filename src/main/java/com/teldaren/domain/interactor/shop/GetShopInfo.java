/*
 * Use case that loads the shop information as a ShopInfoModel, keyed by the token that the
 * inherited accountInfo holds when the observable is built.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.ShopInfoModel;

import io.reactivex.Observable;

public class GetShopInfo extends MMBaseUseCase<ShopInfoModel, Void>{

    public GetShopInfo(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<ShopInfoModel> buildUseCaseObservable(Void v) {
        return dataRepository.getShopInfo(accountInfo.getToken());
    }

}
