/*
 * Fixes the payload type of BaseReponse to AuthorCodeEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.AuthorCodeEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class AuthorCodeResponse extends BaseReponse<AuthorCodeEntity> {
}
