/*
 * Request body that takes the employee id as text and stores it as a primitive long.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

public class DelEmployeeAccountRequest extends MMBaseRequest {
    private long employeeId;

    public DelEmployeeAccountRequest(String token, String employeeId) {
        super(token);
        // Long.parseLong throws NumberFormatException for a null, empty or non-numeric id such as
        // "12a", so construction fails before any request is sent.
        this.employeeId = Long.parseLong(employeeId);
    }
}
