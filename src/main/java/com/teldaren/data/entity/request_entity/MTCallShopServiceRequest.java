/*
 * Request body holding a token, a service type and a source id. It extends MTBaseRequest and keeps
 * the token in its own field. The fields are filled either by the three-argument constructor or by
 * the no-argument constructor plus the Lombok setters.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MTBaseRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTCallShopServiceRequest extends MTBaseRequest {


    private String token;
    // 服务类型
    private Integer serviceType;
    // 来源标识
    private String sourceId;

    public MTCallShopServiceRequest() {
    }

    public MTCallShopServiceRequest(String token, Integer serviceType, String sourceId) {
        this.token = token;
        this.serviceType = serviceType;
        this.sourceId = sourceId;
    }
}
