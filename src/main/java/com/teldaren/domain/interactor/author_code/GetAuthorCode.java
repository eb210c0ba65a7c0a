/*
 * Reads the AuthorCodeModel for the current account token from the repository; the Void argument
 * is unused, and the repository's Observable is handed back directly.
 */
package com.teldaren.domain.interactor.author_code;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.AuthorCodeModel;

import io.reactivex.Observable;

public class GetAuthorCode extends MMBaseUseCase<AuthorCodeModel, Void> {
    public GetAuthorCode(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<AuthorCodeModel> buildUseCaseObservable(Void nothing) {
        return dataRepository.getAuthorCode(accountInfo.getToken());
    }
}
