/*
 * Replacement cloud server for the shop app (a stand-in: the real cloud service is not
 * available here). Plain JDK HttpServer on 127.0.0.1 + Gson, one in-memory Store seeded from
 * stubs/server/seed.json. Every answer uses the app's envelope {code, msg, traceID, data}:
 * "000" on success, an error code and a message otherwise. Shop endpoints live under /api/...,
 * the menu terminal's "api/..." paths arrive as /api/api/... (and are also served at /api/...).
 * Runs in-process from the tests and the start example, or alone: main(port).
 */
package com.teldaren.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {

    /** The app's code for an unknown or revoked token. */
    public static final String TOKEN_EXPIRED = "2211100008";
    /** The app's code for a token whose phone has since signed in on another device. */
    public static final String SIGNED_IN_ELSEWHERE = "2211100022";

    /** What a route answers: the envelope's data, or a {@link Raw} body sent as it is. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A business error: answered with HTTP 200 and the code and message in the envelope. */
    public static class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body sent without the envelope (uploads, pages, files, raw terminal answers). */
    public static class Raw {
        final byte[] body;
        final String contentType;
        /** HTTP status of the answer (404 for a missing file). */
        int status = 200;

        public Raw(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }

        public Raw(String text, String contentType) {
            this(text.getBytes(StandardCharsets.UTF_8), contentType);
        }

        public Raw(int status, String text, String contentType) {
            this(text, contentType);
            this.status = status;
        }
    }

    /** One request as the routes see it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] bytes;
        private JsonObject body;
        /** The signed-in session (shop or terminal) once the route's auth ran. */
        public JsonObject session;

        Call(String method, String path, Map<String, String> query, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.bytes = bytes;
        }

        /** The JSON body, whatever the Content-Type; empty when there is none. */
        public JsonObject body() {
            if (body == null) {
                body = new JsonObject();
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                }
            }
            return body;
        }

        /** A parameter from the body, else the query; null when absent. */
        public String param(String name) {
            JsonElement e = body().get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        public String require(String name) throws ApiError {
            String v = param(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError("1000", "缺少参数 " + name);
            }
            return v;
        }

        public long requireLong(String name) throws ApiError {
            try {
                return Long.parseLong(require(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError("1000", "参数错误 " + name);
            }
        }

        /** body token ?? query token ?? header X-CDM-Token */
        public String token() {
            JsonElement e = body().get("token");
            if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) {
                return e.getAsString();
            }
            String q = query.get("token");
            return q != null && !q.isEmpty() ? q : headers.get("x-cdm-token");
        }

        public long shopId() {
            return session.get("shopId").getAsLong();
        }
    }

    private enum Auth { NONE, SHOP, TERMINAL, SHOP_OR_TERMINAL }

    private static class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Every request seen, as "METHOD /path", for tests and the log. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The latest request to each "METHOD /path" (its headers and body), for tests. */
    public final Map<String, Call> lastCalls = new ConcurrentHashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        ShopRoutes.register(this);
        ActivityRoutes.register(this);
        TerminalRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port), seeded from the seed file. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, Store.seeded());
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** A route that needs no sign-in, at /api/PATH. */
    public void open(String method, String path, Handler h) {
        routes.put(method + " /api/" + path, new Route(Auth.NONE, h));
    }

    /** A shop route at /api/PATH: a shop token is required. */
    public void shop(String method, String path, Handler h) {
        routes.put(method + " /api/" + path, new Route(Auth.SHOP, h));
    }

    /** A shop route at /api/PATH that the menu terminal calls too: a shop or a terminal token is required. */
    public void shopOrTerminal(String method, String path, Handler h) {
        routes.put(method + " /api/" + path, new Route(Auth.SHOP_OR_TERMINAL, h));
    }

    /** A menu-terminal route ("api/PATH" in the client): served at /api/api/PATH and /api/PATH. */
    public void terminal(String method, String path, Handler h, boolean signedIn) {
        Route r = new Route(signedIn ? Auth.TERMINAL : Auth.NONE, h);
        routes.put(method + " /api/api/" + path, r);
        routes.putIfAbsent(method + " /api/" + path, r);
    }

    /** A route at an exact path, outside /api/ (pages, files, uploads). */
    public void plain(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(Auth.NONE, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Call call = new Call(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), readAll(ex.getRequestBody()));
            ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            lastCalls.put(call.method + " " + path, call);
            requests.add(call.method + " " + path);
            Route route = routes.get(call.method + " " + path);
            if (route == null && "GET".equals(call.method)) {
                route = routes.get("GET *");
            }
            if (route == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            try {
                if (route.auth != Auth.NONE) {
                    call.session = store.session(call.token(), route.auth == Auth.TERMINAL ? "terminal" : "shop");
                    if (call.session == null && route.auth == Auth.SHOP_OR_TERMINAL) {
                        call.session = store.session(call.token(), "terminal");
                    }
                    if (call.session == null) {
                        throw new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
                    }
                    if (call.session.has("signedInElsewhere")) {
                        throw new ApiError(SIGNED_IN_ELSEWHERE, "您的账号已在其他设备登录");
                    }
                }
                synchronized (store) {
                    data = route.handler.handle(call);
                }
            } catch (ApiError e) {
                sendJson(ex, envelope(e.code, e.getMessage(), null));
                return;
            }
            if (data instanceof Raw) {
                send(ex, ((Raw) data).status, ((Raw) data).contentType, ((Raw) data).body);
            } else {
                sendJson(ex, envelope("000", "ok", data));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("traceID", UUID.randomUUID().toString());
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }
}
