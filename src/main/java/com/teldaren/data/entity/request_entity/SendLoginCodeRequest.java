/*
 * Request with a phone number and a code type. Lombok generates its accessors, toString and a
 * two-argument constructor taking phone, then codeType.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
public class SendLoginCodeRequest extends BaseRequest {
    private String phone;
    private Integer codeType;
}
