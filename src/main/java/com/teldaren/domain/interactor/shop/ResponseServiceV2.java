/*
 * Use case that responds to a table's service request, identified by the table id and the service
 * item id and name. The whole Params object is handed to the repository, and this class adds no
 * token, unlike ResponseCall.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class ResponseServiceV2 extends MMBaseUseCase<Integer, ResponseServiceV2.Params> {

    public ResponseServiceV2(BusinessContractor contractor) {
        super(contractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // A null Params fails here with NullPointerException instead of reaching the repository.
        Preconditions.checkNotNull(params);
        return dataRepository.responseServiceV2(params);
    }

    /**
     * The fields are private and have no accessors, so their values are fixed once the constructor
     * has run.
     */
    public static class Params {
        private Long tableId;
        private Long serviceItemId;
        private String serviceItemName;

        public Params(Long tableId, Long serviceItemId, String serviceItemName) {
            this.tableId = tableId;
            this.serviceItemId = serviceItemId;
            this.serviceItemName = serviceItemName;
        }
    }
}
