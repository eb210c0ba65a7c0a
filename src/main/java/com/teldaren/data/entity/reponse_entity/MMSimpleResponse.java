/*
 * Fixes the payload of BaseReponse to a String; toString prints only the class name.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MMSimpleResponse extends BaseReponse<String> {
    @Override
    public String toString() {
        return "MMSimpleResponse()";
    }
}
