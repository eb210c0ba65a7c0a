/*
 * Wraps one order status code as an Integer, so it can be null.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTOrderStatusEntity {
    private Integer orderStatus;
}
