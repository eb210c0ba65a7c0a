/*
 * Use case that reads the charge settings as a ChargeGetModel and takes no input, since a Void
 * argument can only be null.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.settings.ChargeGetModel;

import io.reactivex.Observable;

public class ChargeGetSettingsUsecase extends MMBaseUseCase<ChargeGetModel, Void>{
    public ChargeGetSettingsUsecase(BusinessContractor businessContractor){
        super(businessContractor);
    }

    @Override
    protected Observable<ChargeGetModel> buildUseCaseObservable(Void aVoid) {
        // No token from accountInfo is added here; the repository call takes no arguments.
        return dataRepository.getChargeSettins();
    }
}
