/*
 * A request to switch the terminal's order type. The type is a plain string next to a token, and
 * nothing here checks the value against the listed types.
 */
package com.teldaren.data.entity.request_entity.shopSettings;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @Decription: 开启堂食，外带请求
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class SetOrderTypeRequest extends BaseRequest{
    String token;
    //当前切换的外带类型(TAKE_OUT,DINE_INTERNAL)
    String terminalOrderType;
}
