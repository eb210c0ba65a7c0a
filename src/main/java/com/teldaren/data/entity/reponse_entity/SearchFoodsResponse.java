/*
 * Fixes the payload type of BaseReponse to a list of MTFoodEntity.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.MTFoodEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class SearchFoodsResponse extends BaseReponse<List<MTFoodEntity>> {
}
