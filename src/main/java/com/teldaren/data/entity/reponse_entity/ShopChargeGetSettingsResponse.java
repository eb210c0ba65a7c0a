/*
 * Fixes the payload type of BaseReponse to the domain ChargeGetModel directly.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.settings.ChargeGetModel;

public class ShopChargeGetSettingsResponse extends BaseReponse<ChargeGetModel> {
}
