/*
 * Use case that reads the order payment type through the repository's getShopSettingV2 call, so
 * the result is the whole ShopSettingV2Model rather than the pay type alone.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.model.settings.ShopSettingV2Model;

import io.reactivex.Observable;

public class GetOrderPayTypeUseCase extends BaseUseCase<ShopSettingV2Model, String> {
    public GetOrderPayTypeUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<ShopSettingV2Model> buildUseCaseObservable(String token) {
        return dataRepository.getShopSettingV2(token);
    }

}
