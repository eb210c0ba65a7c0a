/*
 * Carries a token and a payment QR code URL. It extends BaseRequest and declares its own token
 * field rather than inheriting one.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

public class UploadPaymentQRCodeRequest extends BaseRequest {

    String token;
    String paymentQrcodeUrl;

    public UploadPaymentQRCodeRequest(String token, String paymentQrcodeUrl) {
        this.token = token;
        this.paymentQrcodeUrl = paymentQrcodeUrl;
    }
}
