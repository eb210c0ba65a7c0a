/*
 * Loads one marketing entry by id from the data repository for the current account token and emits
 * it as a MarketingModel.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.MarketingModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class GetMarketingDetails extends MMBaseUseCase<MarketingModel, GetMarketingDetails.Params> {

    public GetMarketingDetails(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<MarketingModel> buildUseCaseObservable(GetMarketingDetails.Params params) {
        Preconditions.checkNotNull(params);
        // Only Params is null-checked, so a null marketingId reaches getMarketingDetails as is,
        // and the token always comes from accountInfo, not from the caller.
        return dataRepository.getMarketingDetails(accountInfo.getToken(), params.marketingId);
    }

    public static class Params {
        Long marketingId;

        public Params(Long marketingId) {
            this.marketingId = marketingId;
        }
    }
}
