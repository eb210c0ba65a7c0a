/*
 * Fixes the payload type of BaseReponse to QueryRemainEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.QueryRemainEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class QueryRemainResponse extends BaseReponse<QueryRemainEntity> {
}
