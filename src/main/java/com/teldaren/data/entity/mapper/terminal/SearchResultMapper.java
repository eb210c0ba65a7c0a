/*
 * Converts a food-search response into a SearchResultModel. transform copies the scalar fields of
 * the response's data object and passes its result list to transformFoodModel, which builds one
 * SearchResultFoodModel per entity. Both methods are static and keep no state, so they can be
 * called in any order.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTSearchFoodResultEntity;
import com.teldaren.data.entity.data_entity.MTSearchFoodResultFoodEntity;
import com.teldaren.data.entity.reponse_entity.terminal.MTSearchFoodResponse;
import com.teldaren.domain.model.terminal.SearchResultFoodModel;
import com.teldaren.domain.model.terminal.SearchResultModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultMapper {
    public static SearchResultModel transform(MTSearchFoodResponse mtSearchFoodResponse) {
        MTSearchFoodResultEntity searchFoodResultEntity = mtSearchFoodResponse.getData();
        SearchResultModel searchResultModel = new SearchResultModel();
        searchResultModel.setUnitStr(searchFoodResultEntity.getUnit());
        searchResultModel.setShopID(searchFoodResultEntity.getShopId());
        // The names cross here: the model's count is filled from getAmount, and on the next line
        // its countStr is filled from getCount, so keep this pairing when adding fields.
        searchResultModel.setCount(searchFoodResultEntity.getAmount());
        searchResultModel.setCountStr(searchFoodResultEntity.getCount());
        searchResultModel.setSid(searchFoodResultEntity.getSid());
        searchResultModel.setValid_search(searchFoodResultEntity.getValid_search());

        // The nested list goes through transformFoodModel, so a null result list reaches the model
        // as an empty list rather than null.
        searchResultModel.setResult(transformFoodModel(searchFoodResultEntity.getResult()));

        searchResultModel.setAction(searchFoodResultEntity.getAction());

        return searchResultModel;
    }

    /**
     * Never returns null: a null input gives an empty list, and otherwise each entity yields
     * exactly one model in the same order, e.g. three entities give three models at indexes 0 to
     * 2.
     */
    public static List<SearchResultFoodModel> transformFoodModel(List<MTSearchFoodResultFoodEntity> resultFoodEntities) {
        List<SearchResultFoodModel> resultFooModelList = new ArrayList<>();
        if (resultFoodEntities != null) {
            for (MTSearchFoodResultFoodEntity foodEntity : resultFoodEntities) {
                resultFooModelList.add(new SearchResultFoodModel(foodEntity.getId(), foodEntity.getScore(),
                        foodEntity.isDirectly_search(), foodEntity.getAmount(),
                        foodEntity.getComment(), foodEntity.getFood(), foodEntity.getMatch_type(),
                        foodEntity.getUnit()));
            }
        }

        return resultFooModelList;
    }
}
