/*
 * Fixes the payload type of BaseReponse to AreaTableListByShopEntiy for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.AreaTableListByShopEntiy;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class AreaTableListByShopResponse extends BaseReponse<AreaTableListByShopEntiy> {
}
