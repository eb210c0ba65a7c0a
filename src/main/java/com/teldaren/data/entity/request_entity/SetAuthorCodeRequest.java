/*
 * Token-bearing request that binds a table auth code. The constructor turns the integer code into
 * a zero-padded string before storing it.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

public class SetAuthorCodeRequest extends MMBaseRequest {

    private String bindTableAuthCode;

    public SetAuthorCodeRequest(String token, int authorCode) {
        super(token);
        // The padding fixes the width only for codes up to 9999: 42 becomes "0042", 0 becomes
        // "0000", and 12345 stays "12345".
        bindTableAuthCode = getString(authorCode);
    }

    // Left-pads the code with zeros to four digits
    private String getString(int authorCode) {
        StringBuilder sb = new StringBuilder();
        if (authorCode > 999) {
            sb.append(authorCode);
        } else if (authorCode > 99) {
            sb.append("0").append(authorCode);
        } else if (authorCode > 9) {
            sb.append("00").append(authorCode);
        } else {
            sb.append("000").append(authorCode);
        }
        return sb.toString();
    }
}
