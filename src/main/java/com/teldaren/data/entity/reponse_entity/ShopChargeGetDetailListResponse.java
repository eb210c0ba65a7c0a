/*
 * Fixes the payload type of BaseReponse to the domain ChargeListModel directly.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.settings.ChargeListModel;

public class ShopChargeGetDetailListResponse extends BaseReponse<ChargeListModel> {
}
