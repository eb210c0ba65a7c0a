/*
 * Use case that loads only the Settings part of ShopInfoModel, keyed by the accountInfo token;
 * SetShopSettings writes back the same Settings type.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.ShopInfoModel;

import io.reactivex.Observable;

public class GetShopSettings extends MMBaseUseCase<ShopInfoModel.Settings, Void> {
    public GetShopSettings(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<ShopInfoModel.Settings> buildUseCaseObservable(Void v) {
        return dataRepository.getShopSettings(accountInfo.getToken());
    }

}
