/*
 * Fixes the payload type of BaseReponse to the domain GrammerModel.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.GrammerModel;

public class GrammerResonse extends BaseReponse<GrammerModel> {
}
