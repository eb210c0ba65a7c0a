/*
 * Takes no input and adds nothing: the Void argument is ignored and the repository's list
 * observable is returned as is, with no token or account data passed.
 */
package com.teldaren.domain.interactor.version;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.model.AppVersionModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * A {@link GetVersionList} fetches the list of app versions.
 */
public class GetVersionList extends BaseUseCase<List<AppVersionModel>, Void> {
    public GetVersionList(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<List<AppVersionModel>> buildUseCaseObservable(Void aVoid) {
        return this.dataRepository.getVersionList();
    }
}
