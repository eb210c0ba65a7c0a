/*
 * Request body that passes the token to MMBaseRequest and adds a table id. The constructor's
 * terminalSn argument is stored in the field named sn.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MtBindTableRequest extends MMBaseRequest {

    // 终端号
    private String sn;
    private Long tableId;

    public MtBindTableRequest(String token, String terminalSn, Long tableId) {
        super(token);
        this.sn = terminalSn;
        this.tableId = tableId;
    }

}
