/*
 * Use case that uploads a payment QR code URL. Params carries a token and the URL,
 * buildUseCaseObservable repackages both into an UploadPaymentModel, and the repository's String
 * result is emitted. The token here comes from the caller, not from accountInfo.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.UploadPaymentModel;

import io.reactivex.Observable;

public class UploadPaymentQRUseCase extends MMBaseUseCase<String, UploadPaymentQRUseCase.Params> {
    public UploadPaymentQRUseCase(BusinessContractor businessContractor){
        super(businessContractor);
    }

    @Override
    protected Observable<String> buildUseCaseObservable(Params params) {

        // Values are read through getters at build time. A Params built with the no-argument
        // constructor needs both setters called first, or nulls go into UploadPaymentModel, and a
        // null Params throws NullPointerException.
        return dataRepository.uploadPaymentQRCode(new UploadPaymentModel(params.getToken(), params.getPaymentQrcodeUrl()));
    }

    public static class Params{
        String token;
        String paymentQrcodeUrl;

        public Params(String token, String url) {
            this.token = token;
            this.paymentQrcodeUrl = url;
        }

        public void setPaymentQrcodeUrl(String paymentQrcodeUrl) {
            this.paymentQrcodeUrl = paymentQrcodeUrl;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Leaves both fields null until setToken and setPaymentQrcodeUrl are called.
         */
        public Params(){

        }

        public String getToken() {
            return token;
        }

        public String getPaymentQrcodeUrl() {
            return paymentQrcodeUrl;
        }
    }
}
