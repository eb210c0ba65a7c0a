/*
 * Reply envelope with a string payload and two static helpers: one returns the payload, the other
 * returns a 0/1 status flag.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MTSimpleResponse extends BaseReponse<String> {
    public static String transform(MTSimpleResponse response) {
        return response.getData();
    }

    public static Integer transformInteger(MTSimpleResponse reponse) {
        // Only the exact code "000" gives 0. Any other code, including null, gives 1, because
        // equals is called on the literal.
        if ("000".equals(reponse.getCode())) {
            return 0;
        }else {
            return 1;
        }
    }
}
