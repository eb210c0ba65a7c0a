/*
 * Fixes the payload type of BaseReponse to MMGetCartoonImgEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.MMGetCartoonImgEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MMGetCartoonImgResponse extends BaseReponse<MMGetCartoonImgEntity> {
}
