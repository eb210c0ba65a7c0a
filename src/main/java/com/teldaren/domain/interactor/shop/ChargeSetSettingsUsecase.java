/*
 * Use case that writes the charge fee and the charge duration, wrapped together in one
 * SetSettingsParam, and emits the Integer the repository returns.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;

import io.reactivex.Observable;

public class ChargeSetSettingsUsecase extends MMBaseUseCase<Integer, ChargeSetSettingsUsecase.SetSettingsParam>{
    public ChargeSetSettingsUsecase(BusinessContractor businessContractor){
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(SetSettingsParam setSettingsParam) {
        // The parameter object goes to the repository whole, and its values are neither checked
        // nor converted here.
        return dataRepository.setChargeSettins(setSettingsParam);
    }

    /**
     * Both values are Strings with no getters or setters in this class, so they are set through
     * the constructor.
     */
    public static class SetSettingsParam{
        String chargeFee;
        String chargeDuration;

        public SetSettingsParam(String chargeFee, String chargeDuration){
            this.chargeFee = chargeFee;
            this.chargeDuration = chargeDuration;
        }
    }

}
