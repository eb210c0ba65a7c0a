package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.ShopInfoEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 商家信息响应
 */
public class ShopInfoResponse extends BaseReponse<ShopInfoEntity> {
}
