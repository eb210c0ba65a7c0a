/*
 * Builds the order-placing request for the terminal. The caller's token and request model travel
 * in Params, the token is copied into the model, and the terminal repository's placeOrder
 * observable is returned unchanged for the base class to run.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.MTPlaceOrderRequestModel;
import com.teldaren.domain.model.terminal.MTPlaceOrderResponseModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class PlaceOrderUseCase extends MTBaseUseCase<MTPlaceOrderResponseModel, PlaceOrderUseCase.Params>{

    public PlaceOrderUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<MTPlaceOrderResponseModel> buildUseCaseObservable(Params params) {
        // Writes the token into the request model, so the model sent to placeOrder carries the
        // same token that is also passed as its own argument. This changes the caller's model
        // object.
        params.getMtPlaceOrderRequestModel().setToken(params.token);
        Preconditions.checkNotNull(params);
        return terminalDataRepository.placeOrder(params.token, params.getMtPlaceOrderRequestModel());
    }

    public static class Params {
        String token;
        MTPlaceOrderRequestModel mtPlaceOrderRequestModel;

        public Params(String token, MTPlaceOrderRequestModel mtPlaceOrderRequestModel) {
            this.token = token;
            this.mtPlaceOrderRequestModel = mtPlaceOrderRequestModel;
        }

        public String getToken() {
            return token;
        }

        public MTPlaceOrderRequestModel getMtPlaceOrderRequestModel() {
            return mtPlaceOrderRequestModel;
        }
    }
}
