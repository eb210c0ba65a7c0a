/*
 * A request to turn a payment type on or off. The type is named by a plain string next to a token
 * and BaseRequest's fields, and Lombok generates accessors and constructors without checking the
 * string.
 */
package com.teldaren.data.entity.request_entity.shopSettings;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @Decription: 开启or关闭 PayType请求
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class SetPayTypeRequest extends BaseRequest{
    String token;
    //当前切换的支付类型(STORE_SALES->默认支付方式,STORE_SALES_EPS->易Pay,
    //STORE_SALES_WECHAT->微信,STORE_SALES_ALIPY->支付宝,STORE_SALES_BUD->BUD支付)
    String paymentType;
}
