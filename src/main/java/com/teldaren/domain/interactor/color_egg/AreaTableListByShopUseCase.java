/*
 * Loads the shop's area and table list as an AreaTableListByShopModel using only the current
 * account token; the Void argument carries nothing and is ignored.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.AreaTableListByShopModel;

import io.reactivex.Observable;

public class AreaTableListByShopUseCase extends MMBaseUseCase<AreaTableListByShopModel, Void> {
    public AreaTableListByShopUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<AreaTableListByShopModel> buildUseCaseObservable(Void nothing) {
        return dataRepository.getAreaTableListByShop(accountInfo.getToken());
    }
}
