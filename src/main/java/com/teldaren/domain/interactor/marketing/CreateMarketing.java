/*
 * Submits a new MarketingModel to the data repository under the current account token and emits
 * the Integer result.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.MarketingModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class CreateMarketing extends MMBaseUseCase<Integer, CreateMarketing.Params> {
    public CreateMarketing(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(CreateMarketing.Params params) {
        // Only the wrapper is checked here, so a null marketingModel is not caught and goes
        // straight to createMarketing.
        Preconditions.checkNotNull(params);
        return dataRepository.createMarketing(accountInfo.getToken(), params.marketingModel);
    }

    public static class Params {
        MarketingModel marketingModel;

        public Params(MarketingModel marketingModel) {
            this.marketingModel = marketingModel;
        }
    }
}
