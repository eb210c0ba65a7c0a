/*
 * Sets a marketing entry's status through the data repository, by id and with the current account
 * token, and emits the Integer result.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class OpenOrCloseMarketing extends MMBaseUseCase<Integer, OpenOrCloseMarketing.Params> {

    public OpenOrCloseMarketing(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // The status value is passed through without any check, and this class does not define
        // which numbers mean open or closed.
        return dataRepository.openOrCloseMarketing(accountInfo.getToken(), params.marketingid, params.status);
    }

    public static class Params {
        Long marketingid;
        Integer status;

        public Params(Long marketingid, Integer status) {
            this.marketingid = marketingid;
            this.status = status;
        }
    }
}
