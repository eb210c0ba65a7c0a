package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTSearchFoodResultEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

// 搜索菜品响应
public class MTSearchFoodResponse extends BaseReponse<MTSearchFoodResultEntity> {

}
