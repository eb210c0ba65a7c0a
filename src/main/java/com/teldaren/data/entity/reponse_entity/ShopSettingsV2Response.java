package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.ShopSettingsV2Entity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 设置类返回实体
 */
public class ShopSettingsV2Response extends BaseReponse<ShopSettingsV2Entity>{
}
