/*
 * Uploads a file through the repository from a single String argument, with no account token, and
 * emits the repository's String result.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class UploadFile extends MMBaseUseCase<String, String> {
    public UploadFile(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(String params) {
        // A null argument throws NullPointerException before the upload starts.
        Preconditions.checkNotNull(params);
        return dataRepository.uploadFile(params);
    }

}
