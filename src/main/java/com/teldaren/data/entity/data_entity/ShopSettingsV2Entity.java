/*
 * Shop settings held entirely as Strings, including values that ShopInfoEntity keeps as Integers;
 * Lombok adds accessors and toString.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShopSettingsV2Entity {
    /**
     * cartoonImg : 1
     * terminalOrderType : 1
     * buySportsLottery : 1
     * paymentType : 1
     */
    private String cartoonImg;
    /**
     * Mode codes are text, so callers compare against "0" or "1" rather than numbers.
     */
    private String terminalOrderType; // 0:立即下单模式 1:扫码摇卡模式
    private String buySportsLottery; // 是否可以购买体彩
    private String paymentType; // 支付方式
}
