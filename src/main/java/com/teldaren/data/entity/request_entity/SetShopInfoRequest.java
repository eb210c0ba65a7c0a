/*
 * Token-bearing request with one name and value pair for shop info. Its package-private fields
 * have no accessors.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

public class SetShopInfoRequest extends MMBaseRequest {

    String name;
    String value;

    public SetShopInfoRequest(String token, String name, String value) {
        super(token);
        this.name = name;
        this.value = value;
    }
}
