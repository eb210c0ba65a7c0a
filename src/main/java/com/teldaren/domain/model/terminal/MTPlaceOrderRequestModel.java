/*
 * Holds an order placement request; Lombok's all-args constructor takes token, foodList, remark
 * and paymentType in declared order.
 */
package com.teldaren.domain.model.terminal;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MTPlaceOrderRequestModel {

    String token;

    List<MTPlaceOrderRequest> foodList;

    String remark;

    Integer paymentType;

}
