/*
 * Use case that loads the service calls as a List of CallModel, using the token held by the
 * inherited accountInfo; its Void input is always null.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.CallModel;

import io.reactivex.Observable;

import java.util.List;

public class GetCallList extends MMBaseUseCase<List<CallModel>, Void> {

    public GetCallList(BusinessContractor contractor) {
        super(contractor);
    }

    @Override
    protected Observable<List<CallModel>> buildUseCaseObservable(Void aVoid) {
        return dataRepository.getCallList(accountInfo.getToken());
    }

}
