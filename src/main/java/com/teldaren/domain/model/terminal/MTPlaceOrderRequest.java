/*
 * Request line built with Lombok @Data and with all-args and no-args constructors, where the
 * all-args parameters follow the field declaration order. batchList nests further requests of the
 * same type under one line.
 */
package com.teldaren.domain.model.terminal;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MTPlaceOrderRequest {

    String categoryId;
    String categoryName;
    Integer count;
    Integer discount;
    String foodName;
    String originPrice;
    String posFoodId;
    String price;
    List<MTRemarkInfo> remarkInfoList;
    String unit;
    String unitKey;
    String vipPrice;
    List<MTPlaceOrderRequest> batchList;

}
