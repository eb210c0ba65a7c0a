/*
 * Fetches the shop's area-to-table mapping as an AreaTableListByShopModel; it takes no input, and
 * the only value sent to dataRepository is the token from accountInfo.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.AreaTableListByShopModel;

import io.reactivex.Observable;

/**
 * 获取某商店的 桌子和地区的 绑定关系
 */

public class GetAreaTableListByShop extends MMBaseUseCase<AreaTableListByShopModel, Void> {
    public GetAreaTableListByShop(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<AreaTableListByShopModel> buildUseCaseObservable(Void aVoid) {
        // The Void argument is never read, so callers may pass null.
        return dataRepository.getAreaTableListByShop(accountInfo.getToken());
    }
}
