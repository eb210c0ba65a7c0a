/*
 * Deletes one marketing entry by id through the data repository's delMarketing call, using the
 * account token, and emits the Integer result.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class DeleteMarketing extends MMBaseUseCase<Integer, DeleteMarketing.Params> {
    public DeleteMarketing(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(DeleteMarketing.Params params) {
        Preconditions.checkNotNull(params);
        // A null Params throws NullPointerException first, but marketingId itself is a boxed Long
        // and can still reach the repository as null.
        return dataRepository.delMarketing(accountInfo.getToken(), params.marketingId);
    }

    public static class Params {
        Long marketingId;

        public Params(Long marketingId) {
            this.marketingId = marketingId;
        }
    }
}
