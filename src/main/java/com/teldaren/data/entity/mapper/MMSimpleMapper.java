/*
 * Reduces a simple response to an integer status, a boolean success flag or a string payload,
 * judging success by the response code.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.MMSimpleResponse;

public class MMSimpleMapper {

    private static final String SUCCESS_CODE = "000";

    /**
     * Returns 0 when the code matches SUCCESS_CODE and 1 otherwise, including for a null response.
     */
    public static Integer transformInteger(MMSimpleResponse mmSimpleResponse) {
        Integer data = 0;
        if (mmSimpleResponse != null && SUCCESS_CODE.equals(mmSimpleResponse.getCode())) {
        } else {
            data = 1;
        }
        return data;
    }

    /**
     * Returns true only for a non-null response whose code matches; the empty branch keeps the
     * initial true.
     */
    public static Boolean transformBoolean(MMSimpleResponse mmSimpleResponse) {
        Boolean data = true;
        if (mmSimpleResponse != null && SUCCESS_CODE.equals(mmSimpleResponse.getCode())) {
        } else {
            data = false;
        }
        return data;
    }

    public static String transformString(MMSimpleResponse mmSimpleResponse) {
        String data = null;
        if (mmSimpleResponse != null) {
            data = mmSimpleResponse.getData();
        }
        return data;
    }

    /**
     * Ignores its argument and always returns an empty string.
     */
    public static String transformUselessString(MMSimpleResponse mmSimpleResponse) {
        return "";
    }

}
