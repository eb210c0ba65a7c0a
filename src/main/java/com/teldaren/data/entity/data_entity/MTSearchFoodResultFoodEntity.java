/*
 * One food match inside a search result; Lombok generates accessors and constructors.
 */
package com.teldaren.data.entity.data_entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class MTSearchFoodResultFoodEntity {
    Long id;
    Float score; //the score for the food result
    /**
     * This field is a primitive, so Lombok names its getter isDirectly_search, and the no-args
     * constructor leaves it false.
     */
    boolean directly_search;
    int amount;
    String comment;
    String food;
    String match_type;
    String unit;
}
