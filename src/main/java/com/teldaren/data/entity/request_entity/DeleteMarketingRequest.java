/*
 * Delete-marketing request that passes the token to the base request and carries the id of the
 * campaign to remove.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

/**
 * 删除营销活动请求
 */
public class DeleteMarketingRequest extends MMBaseRequest {

    //营销活动id
    private Long id;

    public DeleteMarketingRequest(String token, Long id) {
        super(token);
        this.id = id;
    }
}
