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

        // Only the wrapper is checked; null fields inside it pass through.
        Preconditions.checkNotNull(params);

        // No account token is sent here; only the id and status reach the repository.
        return dataRepository.updateSecKillStatus(params.colorEggId, params.status);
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
