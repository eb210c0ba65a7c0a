/*
 * Request body that passes the token to MMBaseRequest and adds a terminal serial number, a new
 * table name and a source id, each copied unchanged from the constructor. Lombok generates
 * getters, setters and toString.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MtUpdateTableRequest extends MMBaseRequest {

    // 终端号
    private String terminalSn;
    private String newTableName;
    private String sourceId;

    public MtUpdateTableRequest(String token, String terminalSn, String newTableName, String sourceId) {
        super(token);
        this.terminalSn = terminalSn;
        this.newTableName = newTableName;
        this.sourceId = sourceId;
    }

}
