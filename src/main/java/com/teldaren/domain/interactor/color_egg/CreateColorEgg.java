/*
 * Creates a color egg by sending the ColorEggModel wrapped in Params, plus the current account
 * token, to the repository; the returned Observable emits a String result.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.ColorEggModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class CreateColorEgg extends MMBaseUseCase<String, CreateColorEgg.Params> {
    public CreateColorEgg(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(Params params) {

        // Only the wrapper is checked, so a Params holding a null model still reaches the
        // repository.
        Preconditions.checkNotNull(params);

        return dataRepository.createColorEgg(accountInfo.getToken(), params.colorEggModel);
    }

    public static class Params {
        ColorEggModel colorEggModel;

        public Params(ColorEggModel colorEggModel) {
            this.colorEggModel = colorEggModel;
        }
    }
}
