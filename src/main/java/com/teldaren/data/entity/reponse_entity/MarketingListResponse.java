/*
 * Fixes the payload type of BaseReponse to a list of MarketingEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.MarketingEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class MarketingListResponse extends BaseReponse<List<MarketingEntity>> {
}
