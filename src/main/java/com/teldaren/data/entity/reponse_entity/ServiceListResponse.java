/*
 * Fixes the payload type of BaseReponse to a list of domain ServiceModel.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.settings.ServiceModel;

import java.util.List;

public class ServiceListResponse extends BaseReponse<List<ServiceModel>> {
}
