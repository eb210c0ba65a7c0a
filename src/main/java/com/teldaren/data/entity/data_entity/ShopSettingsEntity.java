/*
 * Lombok-generated getters, setters and toString over one shop's notification settings.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShopSettingsEntity {
    /**
     * id : 1
     * callServiceNotice : 1
     * openTableNotice : 1
     * couponInfoNotice : 1
     */
    private Long id;
    /**
     * Boxed Integer, so a flag that was never set reads as null rather than 0 or 1.
     */
    private Integer callServiceNotice; // 呼叫服务通知设置 0：不通知，1：通知
    private Integer openTableNotice; // 开台成功通知设置 0：不通知，1：通知
    private Integer couponInfoNotice;
}
