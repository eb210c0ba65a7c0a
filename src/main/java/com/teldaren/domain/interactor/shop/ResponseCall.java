/*
 * Use case that responds to a service call. Params bundles the table id, source id and service
 * type, and buildUseCaseObservable adds the accountInfo token before calling the repository, which
 * emits an Integer result.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class ResponseCall extends MMBaseUseCase<Integer, ResponseCall.Params> {

    public ResponseCall(BusinessContractor contractor) {
        super(contractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // Rejects a null Params with NullPointerException before the token or the repository is
        // touched, while null fields inside Params are still passed on.
        Preconditions.checkNotNull(params);
        return dataRepository.responseCall(accountInfo.getToken(), params.tableId, params.sourceId, params.serviceType);
    }

    public static class Params {
        Long tableId;
        String sourceId;
        Integer serviceType;

        public Params(Long tableId, String sourceId, Integer serviceType) {
            this.tableId = tableId;
            this.sourceId = sourceId;
            this.serviceType = serviceType;
        }
    }
}
