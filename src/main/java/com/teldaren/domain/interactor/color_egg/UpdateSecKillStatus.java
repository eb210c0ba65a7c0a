/*
 * Sets the status of a SecKill entry by id through the repository's updateSecKillStatus and emits
 * its Integer result.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class UpdateSecKillStatus extends MMBaseUseCase<Integer, UpdateSecKillStatus.Params> {
    public UpdateSecKillStatus(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {

        // Null params throw NullPointerException; the boxed id and status are not checked.
        Preconditions.checkNotNull(params);

        // Unlike UpdateColorEggStatus, no account token is sent; only the id and status reach the
        // repository.
        return dataRepository.updateSecKillStatus(params.secKillId, params.status);
    }

    public static class Params {
        Long secKillId;
        Integer status;

        public Params(Long secKillId, Integer status) {
            this.secKillId = secKillId;
            this.status = status;
        }
    }
}
