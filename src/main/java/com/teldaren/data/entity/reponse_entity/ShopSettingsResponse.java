/*
 * Fixes the payload type of BaseReponse to ShopSettingsEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.ShopSettingsEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class ShopSettingsResponse extends BaseReponse<ShopSettingsEntity> {
}
