/*
 * Sends an Integer value with the current account token to the repository's setAuthorCode and
 * returns the Observable of its Integer result.
 */
package com.teldaren.domain.interactor.author_code;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class SetAuthorCode extends MMBaseUseCase<Integer, Integer> {

    public SetAuthorCode(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Integer params) {
        // A null value throws NullPointerException, so the repository never receives null.
        Preconditions.checkNotNull(params);
        return dataRepository.setAuthorCode(accountInfo.getToken(), params);
    }
}
