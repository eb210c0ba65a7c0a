/*
 * Request body that passes the token to MMBaseRequest and carries one cid string, with
 * Lombok-generated getters, setters and toString.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GetuiCidRequest extends MMBaseRequest {

    private String cid;

    public GetuiCidRequest(String token, String cid) {
        super(token);
        this.cid = cid;
    }
}
