/*
 * Request body that passes the token to the MMBaseRequest constructor and holds a phone number and
 * name, both set once at construction.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

public class AddEmployeeAccountRequest extends MMBaseRequest{
    private String phone;
    private String name;

    public AddEmployeeAccountRequest(String token, String phone, String name) {
        super(token);
        this.phone = phone;
        this.name = name;
    }
}
