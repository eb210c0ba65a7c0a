/*
 * Reduces several terminal responses to single values: a version number, a status code, a long, an
 * empty string or a success flag.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.reponse_entity.terminal.MTInitialTableResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTLastestFoodsMenuVersionResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTLogReportResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTSimpleResponse;
import com.teldaren.data.entity.reponse_entity.terminal.QueryWinColorEggResponse;

public class MTSimpleMapper {

    public static Long transform(MTLastestFoodsMenuVersionResponse response) {
        // A null response gives 0, while a non-null response returns its data, which may itself be
        // null.
        return response != null ? response.getData() : Long.valueOf(0L);
    }

    public static Integer transform(MTInitialTableResponse response) {
        // Gives 0 only when the response is non-null and its code equals "000"; a null response or
        // any other code gives 1.
        return response != null && "000".equals(response.getCode()) ? 0 : 1;
    }

    public static Long transform(QueryWinColorEggResponse response) {
        // Returns the response's data, or null when the response is null.
        return response != null ? response.getData() : null;
    }

    /**
     * Returns "" for every input.
     */
    public static String transform(MTSimpleResponse response) {
        return "";
    }

    public static boolean transform(MTLogReportResponse response) {
        // True only when the response is non-null and its code is "000"; a null response gives
        // false.
        return response != null && "000".equals(response.getCode());
    }


}
