package com.teldaren.data.entity.request_entity.shopSettings;

import com.teldaren.domain.model.settings.ServiceModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Decription: 商家服务列表Request
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ServiceListRequest {
    //商家服务列表对象
    List<ServiceModel> serviceItemList;
}
