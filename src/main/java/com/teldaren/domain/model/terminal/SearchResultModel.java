/*
 * Search reply wrapping matched foods with count, unit, shop, sid, validity and action fields.
 */
package com.teldaren.domain.model.terminal;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchResultModel {

    Integer count;

    String unitStr;

    String countStr;

    Long shopID;

    String sid;

    Boolean valid_search;

    /**
     * Holds SearchResultFoodModel entries and stays null after the no-args constructor.
     */
    List<SearchResultFoodModel> result;

    String action;

}
