/*
 * Returns the response's data list directly as the service model list, with no copying and no null
 * check.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.ServiceListResponse;
import com.teldaren.domain.model.settings.ServiceModel;

import java.util.List;

public class ServiceListMapper {

    public static List<ServiceModel> transform(ServiceListResponse serviceListResponse) {
        return serviceListResponse.getData();
    }

}
