/*
 * Fetches marketing campaigns between startDate and endDate, choosing one of two
 * getMarketingListInGame overloads by whether a shop game id is given. Unlike the other use cases
 * here, it reads the token from Params rather than from accountInfo.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.MarketingModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public class GetMarketingCampaignInGameUseCase
        extends MMBaseUseCase<List<MarketingModel>, GetMarketingCampaignInGameUseCase.Params> {

    public GetMarketingCampaignInGameUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<MarketingModel>> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // shopGameId is a Long compared with 0, so it is unboxed, and a null id throws
        // NullPointerException here. For example, an id of 12 takes the first call and passes 12
        // along, while 0 takes the second call, which sends only the token and dates.
        if (params.shopGameId != 0) {
            return dataRepository.getMarketingListInGame(params.token, params.shopGameId,
                    params.startDate, params.endDate);
        } else {
            return dataRepository.getMarketingListInGame(params.token, params.startDate, params.endDate);
        }
    }

    public static class Params {
        String token;
        Long shopGameId;
        Long startDate;
        Long endDate;

        public Params(String token, Long shopGameId, Long startDate, Long endDate) {
            this.token = token;
            this.shopGameId = shopGameId;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }
}
