/*
 * Token-bearing request that sets a marketing item's status by id. Its private fields have no
 * accessors here.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

public class UpdateMarketingStatusRequest extends MMBaseRequest {

    private Long id;

    private Integer status;

    public UpdateMarketingStatusRequest(String token, Long id, Integer status) {
        super(token);
        this.id = id;
        this.status = status;
    }
}
