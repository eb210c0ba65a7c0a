/*
 * Looks up one color egg by id with the current account token and emits the repository's
 * ColorEggModel through an Observable.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.ColorEggModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class GetColorEggDetails extends MMBaseUseCase<ColorEggModel, GetColorEggDetails.Params> {
    public GetColorEggDetails(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<ColorEggModel> buildUseCaseObservable(Params params) {

        // Null params throw NullPointerException; the boxed colorEggId inside may still be null
        // and is passed on as is.
        Preconditions.checkNotNull(params);

        return dataRepository.getColorEggDetails(accountInfo.getToken(), params.colorEggId);
    }

    public static class Params {
        public Long colorEggId;

        public Params(Long colorEggId) {
            this.colorEggId = colorEggId;
        }
    }
}
