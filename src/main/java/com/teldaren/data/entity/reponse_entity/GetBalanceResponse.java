/*
 * Fixes the payload type of BaseReponse to GetBalanceEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.GetBalanceEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class GetBalanceResponse extends BaseReponse<GetBalanceEntity> {
}
