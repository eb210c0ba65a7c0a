/*
 * Reply envelope carrying one MTChargeStatusEntity as its payload, with nothing declared beyond
 * the base class.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTChargeStatusEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MTQueryChargeStatusResponse extends BaseReponse<MTChargeStatusEntity> {
}
