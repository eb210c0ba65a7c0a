/*
 * Fetches the SimpleActivityModel list from the repository with no token and no input; the Object
 * parameter is never read.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.SimpleActivityModel;

import io.reactivex.Observable;

import java.util.List;

public class GetActivityList extends MMBaseUseCase<List<SimpleActivityModel>, Object> {
    public GetActivityList(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<SimpleActivityModel>> buildUseCaseObservable(Object o) {
        return dataRepository.getActivityList();
    }
}
