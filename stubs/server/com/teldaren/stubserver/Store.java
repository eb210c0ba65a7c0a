/*
 * The replacement server's in-memory store (part of the stand-in cloud server): one JSON
 * document, seeded from stubs/server/seed.json, holding one array per kind
 * of record ("tables", "terminals", "calls", ...) and the shop. Sessions and login codes are kept
 * beside it. Callers hold the store's lock (StubServer runs every route under it).
 */
package com.teldaren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final JsonObject db;
    private long lastId = 1000;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** phone -> the login code last sent to it */
    public final Map<String, String> loginCodes = new HashMap<>();
    /** uploaded files: relative path -> bytes */
    public final Map<String, byte[]> files = new HashMap<>();

    Store(JsonObject db) {
        this.db = db;
    }

    static Store seeded() throws IOException {
        Path seed = Paths.get("stubs/server/seed.json");
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The one shop of the seed data. */
    public synchronized JsonObject shop() {
        return db.getAsJsonObject("shop");
    }

    /** A single record of the seed stored under key (e.g. "wallet"); an empty one is created the first time. */
    public synchronized JsonObject object(String key) {
        if (!db.has(key)) {
            db.add(key, new JsonObject());
        }
        return db.getAsJsonObject(key);
    }

    /** The records of one kind; an empty array is created the first time. */
    public synchronized JsonArray list(String kind) {
        if (!db.has(kind)) {
            db.add(kind, new JsonArray());
        }
        return db.getAsJsonArray(kind);
    }

    /** The first record of a kind whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String kind, String field, Object value) {
        for (JsonElement e : list(kind)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement f = o.get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** A new id, larger than every seeded one. */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** Opens a session of a kind ("shop" or "terminal") and answers its token. */
    public synchronized String newSession(String kind, JsonObject props) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject s = props.deepCopy();
        s.addProperty("kind", kind);
        sessions.put(token, s);
        return token;
    }

    /** The session of a token if it is of that kind and not revoked, else null. */
    public synchronized JsonObject session(String token, String kind) {
        JsonObject s = token == null ? null : sessions.get(token);
        return s != null && kind.equals(s.get("kind").getAsString()) ? s : null;
    }

    /** Marks the open sessions of a kind opened by phone as signed in elsewhere (StubServer answers them so). */
    public synchronized void signedInElsewhere(String kind, String phone) {
        for (JsonObject s : sessions.values()) {
            if (kind.equals(s.get("kind").getAsString()) && s.has("phone") && phone.equals(s.get("phone").getAsString())) {
                s.addProperty("signedInElsewhere", true);
            }
        }
    }

    public synchronized void revoke(String token) {
        sessions.remove(token);
    }
}
