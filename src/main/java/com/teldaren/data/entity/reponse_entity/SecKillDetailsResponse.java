/*
 * Fixes the payload type of BaseReponse to the domain SecKillModel.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.seckill.SecKillModel;

public class SecKillDetailsResponse extends BaseReponse<SecKillModel> {
}
