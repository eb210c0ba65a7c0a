/*
 * Reply envelope whose payload is a list of MTAdPlanEntity items; it declares nothing else.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTAdPlanEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class MTAdPlanListResponse extends BaseReponse<List<MTAdPlanEntity>> {
}
