/*
 * Reports a charge's order id, remaining time and status code; the fields are public as well as
 * having accessors.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTChargeStatusEntity {
    public String orderId;
    public Integer remainTime;
    public Integer status;
}
