/*
 * Queries the status of one order. The caller wraps an order key in Params, and after the null
 * check the whole Params object, not the bare key, is handed to the terminal repository, whose
 * observable is returned.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.MTOrderStatusModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class QueryOrderStatusUseCase extends MTBaseUseCase<MTOrderStatusModel, QueryOrderStatusUseCase.Params> {

    public QueryOrderStatusUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<MTOrderStatusModel> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        return this.terminalDataRepository.queryOrderStatus(params);
    }

    public static class Params {
        String orderKey;

        public Params(String orderKey){
            this.orderKey = orderKey;
        }
    }
}
