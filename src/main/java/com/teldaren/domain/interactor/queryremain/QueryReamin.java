/*
 * Builds the stream that queries a remaining value for a token. A null Params is rejected first,
 * then the token goes to the inherited terminal repository, whose Observable is returned
 * unchanged.
 */
package com.teldaren.domain.interactor.queryremain;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.QueryRemainModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class QueryReamin extends MTBaseUseCase<QueryRemainModel, QueryReamin.Params> {
    public QueryReamin(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<QueryRemainModel> buildUseCaseObservable(Params params) {
        // Guava throws NullPointerException for null params, but the token inside is not checked
        // and may be null.
        Preconditions.checkNotNull(params);
        return terminalDataRepository.queryRemain(params.token);
    }

    public static class Params {
        String token;

        public Params(String token) {
            this.token = token;
        }
    }
}
