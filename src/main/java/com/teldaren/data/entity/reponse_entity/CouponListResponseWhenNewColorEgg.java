/*
 * Fixes the payload type of BaseReponse to a list of CouponEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.CouponEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class CouponListResponseWhenNewColorEgg extends BaseReponse<List<CouponEntity>> {
}
