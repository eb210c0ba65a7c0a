package com.teldaren.domain.interactor.seckill;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.seckill.SecKillModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class GetSecKillDetails extends MMBaseUseCase<SecKillModel, GetSecKillDetails.Params> {

    public GetSecKillDetails(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<SecKillModel> buildUseCaseObservable(Params params) {
        // Only Params is checked; secKillId is a boxed Long, so it may still be null when passed
        // on.
        Preconditions.checkNotNull(params);
        return dataRepository.getSecKillDetails(params.secKillId);
    }

    public static class Params {
        /**
         * Public and non-final, so it can change after construction.
         */
        public Long secKillId;

        public Params(Long secKillId) {
            this.secKillId = secKillId;
        }
    }

}
