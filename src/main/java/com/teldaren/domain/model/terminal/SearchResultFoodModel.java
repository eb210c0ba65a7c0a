/*
 * One scored food match from a search, as Lombok data with both constructors.
 */
package com.teldaren.domain.model.terminal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SearchResultFoodModel {

    Long id;

    Float score;

    /**
     * Lombok names this primitive boolean's getter isDirectly_search, not getDirectly_search.
     */
    boolean directly_search;

    int amount;

    String comment;

    String food;

    String match_type;

    String unit;

}
