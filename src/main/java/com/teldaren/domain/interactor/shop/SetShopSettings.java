/*
 * Use case that writes a whole ShopInfoModel.Settings object, the same type GetShopSettings reads,
 * for the current accountInfo token and emits the repository's Integer result.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.ShopInfoModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class SetShopSettings extends MMBaseUseCase<Integer, SetShopSettings.Params>{

    public SetShopSettings(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // A null Params fails here with NullPointerException, while a null shopSettings inside it
        // is not checked and goes to the repository.
        Preconditions.checkNotNull(params);
        return dataRepository.setShopSettings(accountInfo.getToken(), params.shopSettings);
    }

    public static class Params {
        ShopInfoModel.Settings shopSettings;

        public Params(ShopInfoModel.Settings settings) {
            this.shopSettings = settings;
        }
    }
}
