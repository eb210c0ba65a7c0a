/*
 * Request body that passes the token to MMBaseRequest and adds a table id, a source id and a
 * service type. serviceType is a primitive int, so unlike the boxed tableId it can never be null.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ResponseCallRequest extends MMBaseRequest {

    private Long tableId;
    private String sourceId;
    private int serviceType;

    public ResponseCallRequest(String token, Long tableId, String sourceId, int serviceType) {
        super(token);
        this.tableId = tableId;
        this.sourceId = sourceId;
        this.serviceType = serviceType;
    }
}
