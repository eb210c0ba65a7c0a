/*
 * Use case that sends an edited list of ServiceModel items to the inherited dataRepository and
 * relays its Boolean outcome as an Observable.
 */
package com.teldaren.domain.interactor.setting;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.settings.ServiceModel;

import io.reactivex.Observable;

import java.util.List;

public class UpdateServiceItemList extends MMBaseUseCase<Boolean, List<ServiceModel>>{
    public UpdateServiceItemList(BusinessContractor businessContractor){
        super(businessContractor);
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(List<ServiceModel> serviceModels) {
        // The list is handed over exactly as given, with no token attached in this class, so a
        // null or empty list goes straight to the repository.
        return dataRepository.updateServiceItemList(serviceModels);
    }

}
