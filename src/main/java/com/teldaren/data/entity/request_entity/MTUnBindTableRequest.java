/*
 * Request body that passes the token to MMBaseRequest and adds a terminal serial number and a
 * source id, with Lombok getters, setters and toString.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTUnBindTableRequest extends MMBaseRequest {

    // 终端号
    private String terminalSn;
    private String sourceId;

    public MTUnBindTableRequest(String token, String terminalSn, String sourceId) {
        super(token);
        this.terminalSn = terminalSn;
        this.sourceId = sourceId;
    }

}
