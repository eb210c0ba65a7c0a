/*
 * Fixes the payload type of BaseReponse to CouponEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.CouponEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class CouponDetailsReponse extends BaseReponse<CouponEntity>{
}
