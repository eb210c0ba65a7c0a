/*
 * Sets a sec-kill item's status by id. It extends BaseRequest directly, so it has no token.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

public class UpdateSecKillStatusRequest extends BaseRequest {

    Long id;
    Integer status;

    public UpdateSecKillStatusRequest(Long id, Integer status) {
        this.id = id;
        this.status = status;
    }
}
