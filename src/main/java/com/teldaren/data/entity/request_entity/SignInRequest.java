/*
 * Sign-in request holding a phone number and a verification code; Lombok generates the accessors,
 * toString and the two-argument constructor.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 校验验证码登录：手机号 + 验证码
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
public class SignInRequest extends BaseRequest {
    private String phone;
    private String code;
}
