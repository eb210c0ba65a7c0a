/*
 * The replacement server's activity routes (part of the stand-in cloud server): color eggs
 * ("caidan"), seckills, the shop's activity list, coupon campaigns ("marketing"), coupons and
 * games. All are shop routes over the one Store: what an endpoint writes is what the next reads.
 */
package com.teldaren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.teldaren.stubserver.StubServer.ApiError;
import com.teldaren.stubserver.StubServer.Call;

public class ActivityRoutes {

    /** The code of a refused request (unknown record, wrong state). */
    private static final String FAIL = "1001";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    static void register(StubServer s) {
        Store store = s.store();

        s.shop("GET", "activity/getList", c -> activityList(store, c));

        s.shop("POST", "caidan/addCaidan", c -> addCaidan(store, c));
        s.shop("GET", "caidan/getCaidan", c -> colorEgg(store, record(store, c, "colorEggs", c.requireLong("id"), "彩蛋不存在")));
        s.shop("POST", "caidan/editCaidan", c -> setStatus(record(store, c, "colorEggs", c.requireLong("id"), "彩蛋不存在"), c, 1, 2, 3));
        s.shop("GET", "caidan/getCaidanList", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : mine(store, c, "colorEggs")) {
                if (intOf(o, "status", 1) != 3) {
                    out.add(colorEgg(store, o));
                }
            }
            return page(out, c, 10);
        });
        s.shop("GET", "marketing/shop/coupons", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : mine(store, c, "coupons")) {
                out.add(coupon(store, o));
            }
            return page(out, c, 10);
        });

        s.shop("GET", "seckill/searchFood", c -> searchFood(store, c));
        s.shop("POST", "seckill/add", c -> addSecKill(store, c));
        s.shop("GET", "seckill/getDetail", c -> secKill(record(store, c, "secKills", c.requireLong("id"), "抢购活动不存在")));
        s.shop("POST", "seckill/edit", c -> setStatus(record(store, c, "secKills", c.requireLong("id"), "抢购活动不存在"), c, 1, 2, 3));

        s.shop("GET", "marketing/getActivityList", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : mine(store, c, "marketings")) {
                out.add(marketing(store, o, c));
            }
            return page(out, c, 10);
        });
        s.shop("POST", "marketing/addActivity", c -> addMarketing(store, c));
        s.shop("POST", "marketing/updateActivityStatus", c -> setStatus(record(store, c, "marketings", c.requireLong("id"), "活动不存在"), c, 0, 1));
        s.shop("GET", "marketing/getActivityDetail", c -> {
            List<Object> out = new ArrayList<>();
            out.add(marketing(store, record(store, c, "marketings", c.requireLong("id"), "活动不存在"), c));
            return out;
        });
        s.shop("POST", "marketing/delActivity", c -> delMarketing(store, c));
        s.shop("GET", "marketing/getOpenActivityList", c -> openMarketings(store, c));
        s.shop("GET", "marketing/getCouponDetail", c -> coupon(store, unusedCoupon(store, c)));
        s.shop("POST", "marketing/verifyCoupon", c -> {
            JsonObject coupon = unusedCoupon(store, c);
            coupon.addProperty("status", 1);
            coupon.addProperty("verifyTime", System.currentTimeMillis());
            return "";
        });

        s.shop("GET", "game/getGameList", c -> gameList(s, c));
        s.shop("GET", "game/getDetail", c -> game(s, record(store, c, "games", c.requireLong("id"), "游戏不存在")));
        s.shop("POST", "game/openAndSetPrize", c -> openGame(store, c));
        s.shop("POST", "game/close", c -> {
            JsonObject game = record(store, c, "games", c.require("id"), "游戏不存在");
            game.addProperty("status", 0);
            return "";
        });
    }

    // ---------------------------------------------------------------- activity list

    /** Color eggs (type 1) and seckills (type 2), newest first; deleted ones (status 3) dropped. */
    private static Object activityList(Store store, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(store, c, "colorEggs")) {
            if (intOf(o, "status", 1) != 3) {
                JsonObject egg = colorEgg(store, o);
                out.add(activity(o, 1, ms(longOf(o, "startDate"), false), ms(longOf(o, "endDate"), true),
                        egg.get("remainCouponCount"), o.get("maxCouponCount"), egg.get("timeStatus").getAsInt()));
            }
        }
        for (JsonObject o : mine(store, c, "secKills")) {
            if (intOf(o, "status", 1) != 3) {
                out.add(activity(o, 2, ms(longOf(o, "startTime"), false), ms(longOf(o, "endTime"), false),
                        o.get("remainCount"), o.get("totalCount"), secKill(o).get("timeStatus").getAsInt()));
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("activityId").getAsLong()).reversed());
        return out;
    }

    private static JsonObject activity(JsonObject o, int type, Long start, Long end, JsonElement remain, JsonElement total, int timeStatus) {
        JsonObject a = new JsonObject();
        a.add("activityId", o.get("id"));
        a.add("activityName", o.get("name"));
        a.addProperty("activityType", type);
        a.addProperty("startTime", start);
        a.addProperty("endTime", end);
        a.add("remainCount", remain);
        a.add("totalCount", total);
        a.addProperty("status", intOf(o, "status", 1));
        a.addProperty("timeStatus", timeStatus);
        return a;
    }

    // ---------------------------------------------------------------- color eggs

    private static Object addCaidan(Store store, Call c) throws ApiError {
        c.require("name");
        c.requireLong("startDate");
        c.requireLong("endDate");
        JsonObject egg = sent(c);
        if (egg.has("couponId") && store.find("coupons", "id", egg.get("couponId").getAsString()) == null) {
            throw new ApiError(FAIL, "优惠券不存在");
        }
        List<String> names = new ArrayList<>();
        String tableIds = c.param("tableIds");
        if (tableIds != null) {
            for (String id : tableIds.split(",")) {
                if (!id.trim().isEmpty()) {
                    JsonObject table = store.find("tables", "id", id.trim());
                    if (table == null) {
                        throw new ApiError(FAIL, "桌台不存在");
                    }
                    names.add(table.get("tableName").getAsString());
                }
            }
        }
        long id = store.nextId();
        egg.addProperty("id", id);
        egg.addProperty("shopId", c.shopId());
        egg.addProperty("status", 1);
        egg.addProperty("tableNames", String.join(",", names));
        store.list("colorEggs").add(egg);
        return String.valueOf(id);
    }

    /** The ColorEgg shape: the stored fields plus timeStatus, coupon and remainCouponCount. */
    private static JsonObject colorEgg(Store store, JsonObject o) {
        JsonObject egg = o.deepCopy();
        egg.addProperty("status", intOf(o, "status", 1));
        egg.addProperty("allowJoinCount", intOf(o, "allowJoinCount", 0));
        egg.addProperty("timeStatus", timeStatus(ms(longOf(o, "startDate"), false), ms(longOf(o, "endDate"), true)));
        JsonObject coupon = o.has("couponId") ? store.find("coupons", "id", o.get("couponId").getAsString()) : null;
        egg.add("coupon", coupon == null ? null : coupon(store, coupon));
        Long max = longOf(o, "maxCouponCount");
        egg.addProperty("remainCouponCount", max == null ? null : max - sentCoupons(store, o, false));
        return egg;
    }

    // ---------------------------------------------------------------- seckills

    /** Foods of the seed whose name contains foodName, in the Food shape (every scalar a string). */
    private static Object searchFood(Store store, Call c) {
        String key = c.param("foodName") == null ? "" : c.param("foodName");
        JsonObject shop = store.shop();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("foods")) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "name", "").contains(key)) {
                continue;
            }
            JsonObject food = new JsonObject();
            food.addProperty("id", str(f, "id", ""));
            food.addProperty("shopId", str(shop, "id", ""));
            food.addProperty("groupId", str(shop, "groupId", ""));
            food.addProperty("posType", str(shop, "posType", "0"));
            food.addProperty("posFoodId", str(f, "posFoodId", str(f, "id", "")));
            food.addProperty("posFoodKey", str(f, "posFoodKey", str(f, "id", "")));
            food.addProperty("name", str(f, "name", ""));
            food.addProperty("isActive", "1");
            food.addProperty("imageUrl", str(f, "imageUrl", ""));
            food.addProperty("posCategoryId", str(f, "posCategoryId", ""));
            food.addProperty("posCategoryKey", str(f, "posCategoryKey", str(f, "posCategoryId", "")));
            food.addProperty("posCategoryName", str(f, "posCategoryName", ""));
            for (String flag : new String[]{"isDiscount", "isNew", "isRecommend", "isSet", "isSpecial", "isBatching",
                    "isContainBatching", "isSingleSale", "monthlySaleCount", "sortIndex", "starLevel", "popularity"}) {
                food.addProperty(flag, str(f, flag, "0"));
            }
            food.addProperty("tagInfo", str(f, "tagInfo", ""));
            food.addProperty("batchFoodIds", str(f, "batchFoodIds", ""));
            JsonObject remain = new JsonObject();
            remain.addProperty("unit", str(f, "unit", ""));
            remain.addProperty("unitkey", str(f, "unit", ""));
            remain.addProperty("amount", str(f, "remain", "0"));
            remain.addProperty("defaultAmount", str(f, "remain", "0"));
            JsonArray remainInfo = new JsonArray();
            remainInfo.add(remain);
            food.add("remainInfo", remainInfo);
            JsonObject spec = new JsonObject();
            spec.addProperty("originalPrice", str(f, "price", "0"));
            spec.addProperty("price", str(f, "price", "0"));
            spec.addProperty("unit", str(f, "unit", ""));
            spec.addProperty("unitKey", str(f, "unit", ""));
            spec.addProperty("vipPrice", str(f, "vipPrice", str(f, "price", "0")));
            JsonArray specInfo = new JsonArray();
            specInfo.add(spec);
            food.add("specInfo", specInfo);
            food.addProperty("syncRemainCountTime", 0);
            out.add(food);
        }
        return out;
    }

    private static Object addSecKill(Store store, Call c) throws ApiError {
        c.require("name");
        long total = c.requireLong("totalCount");
        c.requireLong("startTime");
        c.requireLong("endTime");
        JsonObject kill = sent(c);
        long id = store.nextId();
        kill.addProperty("id", id);
        kill.addProperty("shopId", c.shopId());
        kill.addProperty("remainCount", total);
        kill.addProperty("status", 1);
        store.list("secKills").add(kill);
        return String.valueOf(id);
    }

    /** The SecKill shape; times stay as sent (yyyyMMddHHmmss). */
    private static JsonObject secKill(JsonObject o) {
        JsonObject k = new JsonObject();
        for (String f : new String[]{"id", "name", "totalCount", "remainCount", "startTime", "endTime", "warnUpTime",
                "foodName", "foodImageUrl", "posCategoryId", "posCategoryKey", "posCategoryName", "discount", "isUseDiscount"}) {
            k.add(f, o.get(f));
        }
        k.addProperty("templateType", intOf(o, "templateType", 1));
        JsonObject remain = new JsonObject();
        remain.add("unit", o.get("unit"));
        remain.add("unitKey", o.get("unitKey"));
        remain.addProperty("amount", str(o, "remainCount", "0"));
        k.add("remainInfo", remain);
        JsonObject spec = new JsonObject();
        for (String f : new String[]{"unit", "unitKey", "price", "vipPrice", "seckillPrice", "originalPrice"}) {
            spec.add(f, o.get(f));
        }
        k.add("specInfo", spec);
        k.addProperty("status", intOf(o, "status", 1));
        k.addProperty("timeStatus", timeStatus(ms(longOf(o, "startTime"), false), ms(longOf(o, "endTime"), false)));
        return k;
    }

    // ---------------------------------------------------------------- marketing and coupons

    private static Object addMarketing(Store store, Call c) throws ApiError {
        if (c.param("couponName") == null || c.param("couponName").trim().isEmpty()) {
            throw new ApiError(FAIL, "请填写优惠券名称");
        }
        if (c.param("totalCouponCount") == null || c.requireLong("totalCouponCount") <= 0) {
            throw new ApiError(FAIL, "发券总数必须大于0");
        }
        JsonObject m = sent(c);
        long id = store.nextId();
        m.addProperty("id", id);
        m.addProperty("shopId", c.shopId());
        m.addProperty("status", 1);
        m.addProperty("canDel", 1);
        store.list("marketings").add(m);
        return String.valueOf(id);
    }

    private static Object delMarketing(Store store, Call c) throws ApiError {
        JsonObject m = record(store, c, "marketings", c.require("id"), "活动不存在");
        if (marketing(store, m, c).get("canDel").getAsInt() == 0) {
            throw new ApiError(FAIL, "该活动已发放优惠券，不能删除");
        }
        store.list("marketings").remove(m);
        return "";
    }

    /** Enabled campaigns whose send window overlaps startDate..endDate (either bound may be absent). */
    private static Object openMarketings(Store store, Call c) {
        Long from = ms(parse(c.param("startDate")), false);
        Long to = ms(parse(c.param("endDate")), true);
        List<Object> out = new ArrayList<>();
        for (JsonObject o : mine(store, c, "marketings")) {
            Long start = ms(longOf(o, "startDate"), false);
            Long end = ms(longOf(o, "endDate"), true);
            if (intOf(o, "status", 1) == 1 && (to == null || start == null || start <= to)
                    && (from == null || end == null || end >= from)) {
                out.add(marketing(store, o, c));
            }
        }
        return out;
    }

    /** The Marketing shape: the stored fields plus the counters from the coupons issued for it. */
    private static JsonObject marketing(Store store, JsonObject o, Call c) {
        JsonObject m = o.deepCopy();
        int sent = sentCoupons(store, o, false);
        m.addProperty("shopId", longOf(o, "shopId") != null ? longOf(o, "shopId") : c.shopId());
        m.addProperty("couponValidPeriod", intOf(o, "couponValidPeriod", 0));
        m.addProperty("status", intOf(o, "status", 1));
        m.addProperty("sendCouponCount", sent);
        m.addProperty("verifiedCouponCount", sentCoupons(store, o, true));
        m.addProperty("leftCouponCount", intOf(o, "totalCouponCount", 0) - sent);
        m.addProperty("canDel", sent == 0 ? 1 : 0);
        m.addProperty("canStop", 1);
        return m;
    }

    /** The coupons issued for a campaign or a color egg (by activityId); only used ones if asked. */
    private static int sentCoupons(Store store, JsonObject owner, boolean used) {
        int n = 0;
        for (JsonElement e : store.list("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (str(coupon, "activityId", "").equals(str(owner, "id", "-")) && (!used || intOf(coupon, "status", 0) == 1)) {
                n++;
            }
        }
        return n;
    }

    /** The coupon of couponCode, refused when unknown or already used. */
    private static JsonObject unusedCoupon(Store store, Call c) throws ApiError {
        JsonObject coupon = store.find("coupons", "couponCode", c.require("couponCode").trim());
        if (coupon == null || !sameShop(coupon, c)) {
            throw new ApiError(FAIL, "券码不存在");
        }
        if (intOf(coupon, "status", 0) == 1) {
            throw new ApiError(FAIL, "该券已核销");
        }
        return coupon;
    }

    /** The Coupon shape; leftCount is its campaign's stock left, -1 (large stock) otherwise. */
    private static JsonObject coupon(Store store, JsonObject o) {
        JsonObject k = new JsonObject();
        for (String f : new String[]{"id", "couponCode", "couponName", "startDateTime", "endDateTime", "sourceType",
                "validType", "validDays"}) {
            k.add(f, o.get(f));
        }
        k.addProperty("status", intOf(o, "status", 0));
        JsonObject m = o.has("activityId") ? store.find("marketings", "id", o.get("activityId").getAsString()) : null;
        k.addProperty("leftCount", m == null ? -1 : intOf(m, "totalCouponCount", 0) - sentCoupons(store, m, false));
        return k;
    }

    // ---------------------------------------------------------------- games

    /** The platform catalog, each game overlaid with this shop's instance (id 0, status 0 when none). */
    private static Object gameList(StubServer s, Call c) {
        Store store = s.store();
        List<Object> out = new ArrayList<>();
        for (JsonElement e : store.list("platformGames")) {
            JsonObject platform = e.getAsJsonObject();
            JsonObject instance = null;
            for (JsonObject g : mine(store, c, "games")) {
                if (str(g, "platformGameId", "").equals(str(platform, "platformGameId", "-"))) {
                    instance = g;
                }
            }
            if (instance == null) {
                instance = new JsonObject();
                instance.add("platformGameId", platform.get("platformGameId"));
                instance.addProperty("id", 0);
                instance.addProperty("shopId", c.shopId());
            }
            // A list row carries no settings: the app passes it on as a Serializable extra, which
            // its GameSettingsJson is not; the screens load them by game/getDetail.
            JsonObject g = game(s, instance);
            g.remove("gameSettingsJson");
            out.add(g);
        }
        return page(out, c, 10);
    }

    /**
     * The Game shape: the catalog entry with the instance's fields over it, the game's page and
     * pictures as full addresses (as the terminal gets it); each prize names its campaign (the app sends the
     * name empty).
     */
    private static JsonObject game(StubServer s, JsonObject instance) {
        Store store = s.store();
        JsonObject platform = store.find("platformGames", "platformGameId", str(instance, "platformGameId", "-"));
        JsonObject g = platform == null ? new JsonObject() : platform.deepCopy();
        for (String f : instance.keySet()) {
            g.add(f, instance.get(f).deepCopy());
        }
        g.addProperty("status", intOf(instance, "status", 0));
        for (String f : new String[]{"url", "logo", "previewImage"}) {
            String url = str(g, f, "");
            if (!url.isEmpty() && !url.startsWith("http")) {
                g.addProperty(f, s.baseUrl() + url);
            }
        }
        if (g.has("gameSettingsJson") && g.get("gameSettingsJson").isJsonObject()) {
            JsonObject settings = g.getAsJsonObject("gameSettingsJson");
            for (String prizes : new String[]{"rankPrizeSettingList", "rankRegionPrizeSettingList", "passPrizeSettingList"}) {
                if (settings.has(prizes) && settings.get(prizes).isJsonArray()) {
                    for (JsonElement e : settings.getAsJsonArray(prizes)) {
                        JsonObject m = store.find("marketings", "id", str(e.getAsJsonObject(), "activityId", "-"));
                        if (m != null) {
                            e.getAsJsonObject().add("activityName", m.get("couponName"));
                        }
                    }
                }
            }
        }
        return g;
    }

    /** Creates or updates this shop's instance of a platform game from the posted GameModel. */
    private static Object openGame(Store store, Call c) throws ApiError {
        long id = parse(c.param("id")) == null ? 0 : parse(c.param("id"));
        JsonObject game = null;
        if (id != 0) {
            game = record(store, c, "games", String.valueOf(id), "游戏不存在");
        } else {
            String platformGameId = c.require("platformGameId");
            if (store.find("platformGames", "platformGameId", platformGameId) == null) {
                throw new ApiError(FAIL, "游戏不存在");
            }
            for (JsonObject g : mine(store, c, "games")) {
                if (str(g, "platformGameId", "").equals(platformGameId)) {
                    game = g;
                }
            }
            if (game == null) {
                game = new JsonObject();
                game.addProperty("id", store.nextId());
                game.addProperty("shopId", c.shopId());
                store.list("games").add(game);
            }
        }
        JsonObject sent = sent(c);
        sent.remove("id");
        for (String f : sent.keySet()) {
            game.add(f, sent.get(f));
        }
        game.addProperty("status", 1);
        return "";
    }

    // ---------------------------------------------------------------- helpers

    /** The request body as stored: every field sent except the token. */
    private static JsonObject sent(Call c) {
        JsonObject o = c.body().deepCopy();
        o.remove("token");
        return o;
    }

    /** Sets the status of a record to one of the allowed values. */
    private static Object setStatus(JsonObject o, Call c, int... allowed) throws ApiError {
        int status = (int) c.requireLong("status");
        for (int a : allowed) {
            if (a == status) {
                o.addProperty("status", status);
                return "";
            }
        }
        throw new ApiError(FAIL, "状态错误");
    }

    /** A record of this shop by id, or the error message. */
    private static JsonObject record(Store store, Call c, String kind, Object id, String missing) throws ApiError {
        JsonObject o = id == null ? null : store.find(kind, "id", id);
        if (o == null || !sameShop(o, c)) {
            throw new ApiError(FAIL, missing);
        }
        return o;
    }

    /** The records of a kind that belong to the session's shop (seed records without shopId do). */
    private static List<JsonObject> mine(Store store, Call c, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(kind)) {
            if (sameShop(e.getAsJsonObject(), c)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean sameShop(JsonObject o, Call c) {
        return longOf(o, "shopId") == null || longOf(o, "shopId") == c.shopId();
    }

    /** One page (pageNo from 1) of a list; the whole list when no page is asked for. */
    private static List<Object> page(List<Object> all, Call c, int defaultSize) {
        Long pageNo = parse(c.param("pageNo"));
        Long pageSize = parse(c.param("pageSize"));
        if (pageNo == null && pageSize == null) {
            return all;
        }
        int size = pageSize == null || pageSize <= 0 ? defaultSize : pageSize.intValue();
        int from = (int) Math.max(0, ((pageNo == null ? 1 : pageNo) - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /**
     * A date of any of the app's units as epoch ms: below 10^9 yyyyMMdd (its first or, for an
     * end, its last millisecond), 10^13 or more yyyyMMddHHmmss, else already epoch ms; null when
     * absent, 0 or not a date.
     */
    private static Long ms(Long v, boolean endOfDay) {
        if (v == null || v <= 0) {
            return null;
        }
        ZoneId zone = ZoneId.systemDefault();
        try {
            if (v < 1_000_000_000L) {
                LocalDate day = LocalDate.parse(String.valueOf(v), DAY);
                return (endOfDay ? day.plusDays(1) : day).atStartOfDay(zone).toInstant().toEpochMilli() - (endOfDay ? 1 : 0);
            }
            if (v >= 10_000_000_000_000L) {
                return LocalDateTime.parse(String.valueOf(v), SECOND).atZone(zone).toInstant().toEpochMilli();
            }
        } catch (DateTimeParseException e) {
            return null;
        }
        return v;
    }

    /** 1 upcoming, 2 running, 3 over, against now. */
    private static int timeStatus(Long start, Long end) {
        long now = System.currentTimeMillis();
        if (start != null && now < start) {
            return 1;
        }
        return end != null && now > end ? 3 : 2;
    }

    private static Long parse(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long longOf(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? parse(o.get(f).getAsString()) : null;
    }

    private static int intOf(JsonObject o, String f, int otherwise) {
        Long v = longOf(o, f);
        return v == null ? otherwise : v.intValue();
    }

    private static String str(JsonObject o, String f, String otherwise) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : otherwise;
    }
}
