/*
 * Returns the order-code map from a response's data unchanged, after logging its JSON form through
 * Android's Log.
 */
package com.teldaren.data.entity.mapper.terminal;

import android.util.Log;

import com.teldaren.data.entity.reponse_entity.terminal.MTOrderCodeResponse;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class GetOrderCodeMapper {

    public static LinkedHashMap<String, String> transform(MTOrderCodeResponse orderCodeResponse) {
        Log.e("------", "get order code");
        // Gson serialises the data map to JSON for the log; the response must be non-null.
        Log.e("------", new Gson().toJson(orderCodeResponse.getData()));
        return orderCodeResponse.getData();
    }
}
