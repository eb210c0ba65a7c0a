/*
 * Token-bearing request that gives a table an alias. It holds the table id and the new alias, both
 * as strings.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

public class SetTableAliasRequest extends MMBaseRequest {

    private String tableId;
    private String tableAlias;

    public SetTableAliasRequest(String token, String tableId, String tableAlias) {
        super(token);
        this.tableId = tableId;
        this.tableAlias = tableAlias;
    }
}
