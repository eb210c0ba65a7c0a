/*
 * Wraps one nullable Integer order status, with Lombok-generated accessors and toString.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTOrderStatusModel {

    private Integer orderStatus;
}
