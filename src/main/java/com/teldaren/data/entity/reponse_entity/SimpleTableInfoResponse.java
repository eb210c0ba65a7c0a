/*
 * Fixes the payload type of BaseReponse to a list of SimpleTableEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.SimpleTableEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class SimpleTableInfoResponse extends BaseReponse<List<SimpleTableEntity>> {
}
