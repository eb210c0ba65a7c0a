/*
 * Fixes the payload type of BaseReponse to NewSimpleTableEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.NewSimpleTableEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class NewSimpleTableInfoResponse extends BaseReponse<NewSimpleTableEntity> {
}
