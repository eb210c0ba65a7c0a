/*
 * Converts ServiceModel objects into ServiceItemEntity objects, copying the id, image URL, sort
 * index and name. It works on a single item or a whole collection, and the collection form reuses
 * the single-item transform for each element.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.ServiceItemEntity;
import com.teldaren.domain.model.settings.ServiceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ServiceItemMapper {

    List<ServiceModel> serviceModelList;

    public ServiceItemMapper() {

    }

    public ServiceItemMapper(List<ServiceModel> serviceModels) {
        this.serviceModelList = serviceModels;
    }

    /**
     * Returns a new entity, or null when the model is null.
     */
    public static ServiceItemEntity transform(ServiceModel serviceModel) {
        ServiceItemEntity serviceItemEntity = null;
        if (serviceModel != null) {
            serviceItemEntity = new ServiceItemEntity();
            serviceItemEntity.setId(serviceModel.getId());
            serviceItemEntity.setImgUrl(serviceModel.getImgUrl());
            serviceItemEntity.setSortIndex(serviceModel.getSortIndex());
            serviceItemEntity.setName(serviceModel.getName());
        }
        return serviceItemEntity;
    }

    /**
     * The output keeps the input order and size. A null element becomes a null entry rather than
     * being dropped, and a null collection yields an empty list.
     */
    public static List<ServiceItemEntity> transform(Collection<ServiceModel> serviceModelList) {
        List<ServiceItemEntity> datas = new ArrayList<>();
        if (serviceModelList != null) {
            for (ServiceModel serviceModel : serviceModelList) {
                ServiceItemEntity serviceItemEntity = transform(serviceModel);
                datas.add(serviceItemEntity);
            }
        }
        return datas;
    }

}
