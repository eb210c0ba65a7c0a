/*
 * Holds a search outcome with amount, unit, shop id and a list of per-food matches; Lombok
 * generates accessors, equality and both constructors.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MTSearchFoodResultEntity {
    Integer amount;
    String unit;
    String count;
    Long shopId;
    String sid;
    /**
     * A Boolean wrapper, so Lombok names its getter getValid_search.
     */
    Boolean valid_search;
    List<MTSearchFoodResultFoodEntity> result;
    String comment;
    String action;
}
