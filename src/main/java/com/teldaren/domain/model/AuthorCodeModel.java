package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 商家授权码 Entity
 */
@Getter
@Setter
@ToString
public class AuthorCodeModel {
    /**
     * 商家 ID
     */
    Long shopId;
    /**
     * 授权码
     */
    Integer authorCode;
    /**
     * 商家名称
     */
    String shopName;
}
