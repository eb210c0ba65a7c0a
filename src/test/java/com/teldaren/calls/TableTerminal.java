/*
 * Acts as a table terminal against the stub server. It first logs in with the terminal serial
 * number to get a token, then posts a service call with that token and returns the call's id. Both
 * requests go through post, which sends the JSON body and fails the test unless the answer's code
 * is "000".
 */
package com.teldaren.calls;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldaren.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A table's menu terminal: signs in with its serial number and calls the shop, as the terminal app does. */
final class TableTerminal {

    /**
     * Content type for every request body: JSON encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private TableTerminal() {
    }

    /** Posts api/shop/callShopService for the terminal's table; answers the new call's id. */
    static long call(StubServer server, String terminalSn, long serviceType) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("terminalSn", terminalSn);
        // The login answer's "data" field is the token that the service call must carry.
        String token = post(server, "api/api/passport/login", login).get("data").getAsString();
        JsonObject call = new JsonObject();
        call.addProperty("token", token);
        call.addProperty("serviceType", serviceType);
        // The id of the new call comes back in "data" as a number.
        return post(server, "api/api/shop/callShopService", call).get("data").getAsLong();
    }

    private static JsonObject post(StubServer server, String path, JsonObject body) throws Exception {
        // The path has no leading slash, so it is appended to baseUrl exactly as given.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(JSON, body.toString())).build();
        // Each request uses a fresh OkHttpClient, and try-with-resources closes the response once
        // the body has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The body must be a JSON object; any other body makes the parse throw, which also
            // fails the test.
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any code other than "000" is an error, and the thrown message holds the path and the
            // whole answer.
            if (!"000".equals(answer.get("code").getAsString())) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer;
        }
    }
}
