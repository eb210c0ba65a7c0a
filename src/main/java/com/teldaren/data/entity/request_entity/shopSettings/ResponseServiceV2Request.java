/*
 * A request body with a table id plus a merchant service id and name, on top of BaseRequest's
 * fields. Lombok generates the accessors and both constructors.
 */
package com.teldaren.data.entity.request_entity.shopSettings;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Decription: table_serviceList_v2请求实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ResponseServiceV2Request extends BaseRequest{
    private Long tableId;
    //商家服务id
    private Long serviceItemId;
    //商家服务名
    private String serviceItemName;
}
