/*
 * Copies shop id, authorization code and shop name from AuthorCodeModel into a Lombok bean; only a
 * single-item transform exists.
 */
package com.teldaren.model;

import com.teldaren.domain.model.AuthorCodeModel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 店铺的授权码
 */
@Getter
@Setter
@ToString
public class AuthorCode {
    Long shopId;
    Integer authorCode;
    String shopName;

    /**
     * Returns null for null input; each field is copied as-is without checks.
     */
    public static AuthorCode transform(AuthorCodeModel authorCodeModel) {
        AuthorCode authorCode = null;
        if (authorCodeModel != null) {
            authorCode = new AuthorCode();
            authorCode.setShopId(authorCodeModel.getShopId());
            authorCode.setAuthorCode(authorCodeModel.getAuthorCode());
            authorCode.setShopName(authorCodeModel.getShopName());
        }
        return authorCode;
    }
}
