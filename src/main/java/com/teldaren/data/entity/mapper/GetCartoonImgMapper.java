/*
 * Reads the cartoon image value from the response's data and falls back to 0 when the response or
 * its data is null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.MMGetCartoonImgResponse;

public class GetCartoonImgMapper {

    public static Integer transform(MMGetCartoonImgResponse getCartoonImgResponse) {
        if (getCartoonImgResponse != null && getCartoonImgResponse.getData() != null) {
            return getCartoonImgResponse.getData().getCartoonImg();
        }
        return 0;
    }
}
