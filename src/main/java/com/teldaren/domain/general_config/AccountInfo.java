/*
 * Holds the login token. Lombok adds the setter and toString, and getToken is written out by hand.
 */
package com.teldaren.domain.general_config;

import lombok.Setter;
import lombok.ToString;

/**
 * 账户信息
 */
@Setter
@ToString
public class AccountInfo {
    //登录后服务器返回的 token，未登录为 null
    private String token;

    public String getToken() {
        return token;
    }
}
