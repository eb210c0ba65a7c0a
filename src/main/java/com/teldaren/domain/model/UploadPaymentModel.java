/*
 * Holds a token and a payment QR code URL, built through the constructor that takes both fields.
 */
package com.teldaren.domain.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * 提交订单参数; 用于处理订单生成的二维码支付凭证的提交
 */
@Data
@AllArgsConstructor
@ToString
public class UploadPaymentModel {

  String token;

  String paymentQrcodeUrl;
}
