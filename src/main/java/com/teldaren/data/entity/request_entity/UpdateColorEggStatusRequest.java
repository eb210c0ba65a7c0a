/*
 * Token-bearing request that sets the status of one color egg item by id. Its fields are
 * package-private.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

public class UpdateColorEggStatusRequest extends MMBaseRequest {

    Long id;
    Integer status;

    public UpdateColorEggStatusRequest(String token, Long id, Integer status) {
        super(token);
        this.id = id;
        this.status = status;
    }
}
