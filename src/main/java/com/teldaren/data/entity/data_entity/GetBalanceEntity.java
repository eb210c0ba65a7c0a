/*
 * Carries one balance total as a String, with Lombok @Data accessors, equality and toString.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Data;

@Data
public class GetBalanceEntity {
    String totalFee;
}
