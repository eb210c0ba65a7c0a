/*
 * Use case that loads the service items as a List of ServiceModel, by delegating to the inherited
 * dataRepository.
 */
package com.teldaren.domain.interactor.setting;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.settings.ServiceModel;

import io.reactivex.Observable;

import java.util.List;

public class GetServiceItemList extends MMBaseUseCase<List<ServiceModel>, String>{
    public GetServiceItemList(BusinessContractor businessContractor){
        super(businessContractor);
    }

    @Override
    protected Observable<List<ServiceModel>> buildUseCaseObservable(String s) {
        // The token is read from the inherited accountInfo each time the observable is built; the
        // argument s plays no part in the request.
        return dataRepository.getServiceItemList(accountInfo.getToken());
    }

}
