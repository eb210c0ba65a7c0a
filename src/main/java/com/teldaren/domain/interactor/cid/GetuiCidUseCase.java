/*
 * Reports a token and cid pair through the repository's pushInfoReport and returns the Observable
 * of its Integer result. This class extends BaseUseCase, unlike the MMBaseUseCase classes, and
 * takes the token from its Params instead of from inherited account info.
 */
package com.teldaren.domain.interactor.cid;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;

import io.reactivex.Observable;

public class GetuiCidUseCase extends BaseUseCase<Integer, GetuiCidUseCase.Params> {
    public GetuiCidUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // Requires non-null params, which are read directly.
        return dataRepository.pushInfoReport(params.token, params.cid);
    }

    public static class Params {
        public String token;
        public String cid;

        public Params(String token, String cid) {
            this.token = token;
            this.cid = cid;
        }
    }
}
