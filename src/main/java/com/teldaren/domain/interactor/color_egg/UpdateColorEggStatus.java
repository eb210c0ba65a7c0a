/*
 * Changes a color egg's status: the id and status in Params go with the current account token to
 * the repository, and the returned Observable emits its Integer result.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class UpdateColorEggStatus extends MMBaseUseCase<Integer, UpdateColorEggStatus.Params> {

    public UpdateColorEggStatus(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {

        // Guards only against a null Params; a null id or status passes through to the repository.
        Preconditions.checkNotNull(params);

        return dataRepository.updateColorEggStatus(accountInfo.getToken(), params.colorEggId, params.status);
    }

    public static class Params {
        Long colorEggId;
        Integer status;

        public Params(Long colorEggId, Integer status) {
            this.colorEggId = colorEggId;
            this.status = status;
        }
    }
}
