/*
 * Request body for binding a table, holding a token, a table id and the bind auth code as a
 * string. One constructor takes the code as text. The other takes an Integer and pads it on the
 * left with zeros to four characters through getString.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MTBaseRequest;

/**
 * description：绑定台位
 */

public class MTInitialTableRequest extends MTBaseRequest {

    // 商户员工用户的token信息
    private String token;
    // 桌子表的id信息
    private Long tableId;
    // 桌子授权码
    private String bindTableAuthCode;

    public MTInitialTableRequest(String token, Long tableId, String bindTableAuthCode) {
        this.token = token;
        this.tableId = tableId;
        this.bindTableAuthCode = bindTableAuthCode;
    }

    public MTInitialTableRequest(String token, Long tableId, Integer authorCode) {
        this.token = token;
        this.tableId = tableId;
        this.bindTableAuthCode = getString(authorCode);
    }

    // 授权码左侧补零至四位
    private String getString(Integer authorCode) {
        // For example, 7 becomes "0007", 42 becomes "0042" and 999 becomes "0999". Values above
        // 999 are appended unchanged, so 12345 stays five digits.
        StringBuilder sb = new StringBuilder();
        // Unboxing a null authorCode here throws NullPointerException. A negative value falls
        // through to the last branch, so -5 becomes "000-5".
        if(authorCode > 999) {
            sb.append(authorCode);
        }else if(authorCode > 99) {
            sb.append("0").append(authorCode);
        }else if(authorCode > 9) {
            sb.append("00").append(authorCode);
        }else {
            sb.append("000").append(authorCode);
        }
        return sb.toString();
    }
}
