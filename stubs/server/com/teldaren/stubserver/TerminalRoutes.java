/*
 * The replacement server's menu-terminal routes (part of the stand-in cloud server): the
 * terminal's login, its table, the menu, ads, orders, service calls, charging, color eggs and
 * versions ("api/..." in the client, served at /api/api/PATH and /api/PATH), and the search,
 * theme and agent services the terminal reaches through full URLs (plain paths /search/...,
 * /grammer, /agentLive). A terminal session is {sn, shopId}; its table is the tableId of its
 * "terminals" record.
 */
package com.teldaren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.teldaren.stubserver.StubServer.ApiError;
import com.teldaren.stubserver.StubServer.Call;
import com.teldaren.stubserver.StubServer.Raw;

/**
 * Answers the menu terminal's requests from the shared Store. Login creates or reuses a
 * "terminals" record by serial number and opens a session. Most later routes look that record up
 * by the session's sn and act on its tableId, refusing with code 1001 when the record or its table
 * is missing. Orders, charges, coupons, stock counts and search results are worked out only from
 * the seed lists held in the Store, and calling the /pay page is the whole payment.
 */
public class TerminalRoutes {

    /** The code of a refused request (wrong code, unknown record, no table). */
    private static final String FAIL = "1001";
    private static final String JSON = "application/json; charset=utf-8";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** Minutes one paid charge lasts when the shop has set no chargeDuration. */
    private static final int CHARGE_MINUTES = 60;
    private static final Random RANDOM = new Random();

    private TerminalRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        terminal(s, st);
        menu(s, st);
        orders(s, st);
        service(s, st);
        colorEggs(s, st);
        search(s, st);
    }

    // ---- login, table, settings, versions, device

    private static void terminal(StubServer s, Store st) {
        s.terminal("POST", "passport/login", c -> {
            String sn = c.require("terminalSn");
            JsonObject terminal = st.find("terminals", "sn", sn);
            if (terminal == null) {
                terminal = new JsonObject();
                terminal.addProperty("sn", sn);
                st.list("terminals").add(terminal);
            }
            terminal.addProperty("online", 1);
            JsonObject props = new JsonObject();
            props.addProperty("sn", sn);
            props.add("shopId", st.shop().get("id"));
            return st.newSession("terminal", props);
        }, false);
        s.terminal("GET", "platform/settings", c -> st.object("terminalSettings"), true);
        s.terminal("GET", "shop/getShopTableListByShopId", c -> {
            String self = str(terminal(st, c), "tableId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : objects(st.list("tables"))) {
                boolean other = false;
                for (JsonObject m : objects(st.list("terminals"))) {
                    other |= !str(m, "sn").equals(str(c.session, "sn")) && str(m, "tableId").equals(str(t, "id"));
                }
                JsonObject o = new JsonObject();
                o.add("id", t.get("id"));
                o.add("tableName", t.get("tableName"));
                o.add("tableAlias", t.get("tableAlias"));
                o.addProperty("isOtherBinding", other ? 1 : 0);
                o.addProperty("isSelfBinding", str(t, "id").equals(self) ? 1 : 0);
                list.add(o);
            }
            return list;
        }, true);
        s.terminal("GET", "shop/getTableDetail", c -> {
            JsonObject shop = st.shop();
            JsonObject table = table(st, c);
            JsonObject o = new JsonObject();
            o.add("id", shop.get("id"));
            o.add("shopId", shop.get("id"));
            o.add("groupId", shop.get("groupId"));
            o.add("shopName", shop.get("name"));
            for (String f : new String[]{"tableName", "area", "tableCode", "type"}) {
                o.add(f, table == null ? null : table.get(f));
            }
            o.add("tableId", table == null ? null : table.get("id"));
            o.addProperty("tableCodeType", 0);
            o.addProperty("posType", intOf(shop, "posType", 0));
            o.addProperty("paymentQrcodeType", intOf(shop, "paymentQrcodeType", 0));
            o.addProperty("paymentQrcode", str(shop, "paymentQrcode"));
            o.addProperty("gameUrl", gameUrl(s, st));
            o.addProperty("dialogHeadImg", str(shop, "logo"));
            o.addProperty("cartoonImg", intOf(shop, "cartoonImg", 1));
            o.addProperty("terminalOrderType", str(shop, "terminalOrderType").isEmpty() ? "1" : str(shop, "terminalOrderType"));
            o.addProperty("buySportsLottery", intOf(shop, "buySportsLottery", 0));
            o.addProperty("paymentType", intOf(shop, "paymentType", 1));
            return o;
        }, true);
        s.terminal("POST", "shop/terminalChangeTableByAuthCode", c -> {
            String code = str(st.shop(), "bindTableAuthCode");
            if (code.isEmpty() || !code.equals(c.param("bindTableAuthCode"))) {
                throw new ApiError(FAIL, "授权码错误");
            }
            JsonObject table = st.find("tables", "id", c.require("tableId"));
            if (table == null) {
                throw new ApiError(FAIL, "桌台不存在");
            }
            terminal(st, c).add("tableId", table.get("id"));
            return "0";
        }, true);
        s.terminal("GET", "platform/latestTerminalSoftwareInfo", c -> ShopRoutes.latestVersion(s, "terminalVersions", 0), true);
        s.terminal("GET", "platform/latestTerminalSoftwareInfo/v2", c -> ShopRoutes.latestVersion(s, "terminalVersions", c.requireLong("versionCode")), true);
        s.terminal("GET", "ping", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", System.currentTimeMillis());
            return o;
        }, false);
        s.terminal("POST", "shop/report/device", c -> {
            JsonObject device = c.body().deepCopy();
            device.remove("token");
            device.addProperty("reportTime", now());
            JsonObject terminal = terminal(st, c);
            terminal.add("device", device);
            terminal.addProperty("online", 1);
            return "";
        }, true);
        s.terminal("POST", "terminalLog/report", c -> {
            JsonObject log = new JsonObject();
            log.addProperty("sn", str(c.session, "sn"));
            log.addProperty("logUrl", c.require("logUrl"));
            log.addProperty("dateTime", c.param("dateTime"));
            log.addProperty("createTime", now());
            st.list("terminalLogs").add(log);
            return "";
        }, true);
        s.terminal("GET", "shop/getCacheVersion", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("food", menuVersion(st));
            o.addProperty("advertisement", hash(st.list("adPlans")));
            o.addProperty("caidan", hash(st.list("colorEggs")));
            o.addProperty("platform", hash(st.object("terminalSettings").toString() + st.shop()));
            return o;
        }, true);
    }

    /** The page of the shop's first open game, "" when none is open. */
    private static String gameUrl(StubServer s, Store st) {
        for (JsonObject game : objects(st.list("games"))) {
            JsonObject platform = st.find("platformGames", "platformGameId", str(game, "platformGameId"));
            if (intOf(game, "status", 0) == 1 && platform != null) {
                return url(s, str(platform, "url"));
            }
        }
        return "";
    }

    // ---- menu, remains, ads

    private static void menu(StubServer s, Store st) {
        s.terminal("GET", "shopFood/menu", c -> {
            JsonArray foods = new JsonArray();
            for (JsonObject f : objects(st.list("foods"))) {
                foods.add(food(st, f));
            }
            JsonObject o = new JsonObject();
            o.addProperty("version", menuVersion(st));
            o.add("noteInfo", st.list("noteInfo"));
            o.add("categories", st.list("categories"));
            o.add("foods", foods);
            return o;
        }, true);
        // raw, without the envelope (the app's QueryRemainModel reads no field)
        s.terminal("GET", "shopFood/queryRemain", c -> {
            JsonArray foods = new JsonArray();
            for (JsonObject f : objects(st.list("foods"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(f, "id"));
                o.addProperty("posFoodId", posFoodId(f));
                o.add("remainInfo", remainInfo(f));
                foods.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("syncRemainCountTime", System.currentTimeMillis());
            o.add("foods", foods);
            return new Raw(StubServer.GSON.toJson(o), JSON);
        }, true);
        s.terminal("GET", "shopFood/version", c -> menuVersion(st), true);
        s.terminal("GET", "advertisement/getLatestPlanList", c -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject p : objects(st.list("adPlans"))) {
                JsonObject o = p.deepCopy();
                o.addProperty("material", url(s, str(p, "material")));
                plans.add(o);
            }
            return plans;
        }, true);
        s.terminal("POST", "advertisement/showDetailReport", c -> {
            JsonElement detail = c.body().get("showDetail");
            if (detail == null || !detail.isJsonArray()) {
                throw new ApiError("1000", "缺少参数 showDetail");
            }
            for (JsonElement e : detail.getAsJsonArray()) {
                JsonObject report = e.getAsJsonObject().deepCopy();
                report.addProperty("sn", str(c.session, "sn"));
                report.addProperty("createTime", now());
                st.list("adReports").add(report);
            }
            return String.valueOf(detail.getAsJsonArray().size());
        }, true);
    }

    /** A seed food in the app's Food shape: every scalar a string, one remain and one spec entry. */
    private static JsonObject food(Store st, JsonObject f) {
        JsonObject shop = st.shop();
        JsonObject food = new JsonObject();
        food.addProperty("id", str(f, "id"));
        food.addProperty("shopId", str(shop, "id"));
        food.addProperty("groupId", str(shop, "groupId"));
        food.addProperty("posType", str(shop, "posType"));
        food.addProperty("posFoodId", posFoodId(f));
        food.addProperty("posFoodKey", f.has("posFoodKey") ? str(f, "posFoodKey") : str(f, "id"));
        food.addProperty("name", str(f, "name"));
        food.addProperty("isActive", "1");
        food.addProperty("imageUrl", str(f, "imageUrl"));
        food.addProperty("posCategoryId", str(f, "posCategoryId"));
        food.addProperty("posCategoryKey", f.has("posCategoryKey") ? str(f, "posCategoryKey") : str(f, "posCategoryId"));
        food.addProperty("posCategoryName", str(f, "posCategoryName"));
        for (String flag : new String[]{"isDiscount", "isNew", "isRecommend", "isSet", "isSpecial", "isBatching",
                "isContainBatching", "isSingleSale", "monthlySaleCount", "sortIndex", "starLevel", "popularity"}) {
            food.addProperty(flag, f.has(flag) ? str(f, flag) : "0");
        }
        food.addProperty("tagInfo", str(f, "tagInfo"));
        food.addProperty("batchFoodIds", str(f, "batchFoodIds"));
        food.add("remainInfo", remainInfo(f));
        JsonObject spec = new JsonObject();
        spec.addProperty("originalPrice", str(f, "price"));
        spec.addProperty("price", str(f, "price"));
        spec.addProperty("unit", str(f, "unit"));
        spec.addProperty("unitKey", str(f, "unit"));
        spec.addProperty("vipPrice", f.has("vipPrice") ? str(f, "vipPrice") : str(f, "price"));
        JsonArray specInfo = new JsonArray();
        specInfo.add(spec);
        food.add("specInfo", specInfo);
        food.add("extInfo", f.get("extInfo"));
        food.addProperty("syncRemainCountTime", System.currentTimeMillis());
        return food;
    }

    private static JsonArray remainInfo(JsonObject f) {
        JsonObject remain = new JsonObject();
        remain.addProperty("unit", str(f, "unit"));
        remain.addProperty("unitkey", str(f, "unit"));
        remain.addProperty("amount", str(f, "remain"));
        remain.addProperty("defaultAmount", str(f, "remain"));
        JsonArray remainInfo = new JsonArray();
        remainInfo.add(remain);
        return remainInfo;
    }

    private static String posFoodId(JsonObject f) {
        return f.has("posFoodId") ? str(f, "posFoodId") : str(f, "id");
    }

    private static long menuVersion(Store st) {
        return intOf(st.shop(), "menuVersion", 0);
    }

    // ---- orders and the pay page

    private static void orders(StubServer s, Store st) {
        s.terminal("GET", "shop/getOrderCodeEncryptList", c -> {
            JsonObject codes = new JsonObject();
            for (JsonObject t : objects(st.list("tables"))) {
                codes.addProperty(str(t, "id"), str(t, "tableCode"));
            }
            return codes;
        }, true);
        s.terminal("POST", "order/add", c -> {
            JsonObject table = boundTable(st, c);
            JsonElement foodList = c.body().get("foodList");
            if (foodList == null || !foodList.isJsonArray() || foodList.getAsJsonArray().size() == 0) {
                throw new ApiError("1000", "缺少参数 foodList");
            }
            // the seed foods keep their remaining count: refuse what is not left, then take it
            for (int pass = 0; pass < 2; pass++) {
                for (JsonElement e : foodList.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject food = null;
                    for (JsonObject f : objects(st.list("foods"))) {
                        food = posFoodId(f).equals(str(item, "posFoodId")) ? f : food;
                    }
                    if (food == null || !food.has("remain")) {
                        continue;
                    }
                    long left = Long.parseLong(str(food, "remain")) - intOf(item, "count", 1);
                    if (left < 0) {
                        throw new ApiError(FAIL, str(food, "name") + "余量不足");
                    }
                    if (pass == 1) {
                        food.addProperty("remain", String.valueOf(left));
                    }
                }
            }
            String orderKey = "O" + st.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("orderKey", orderKey);
            order.add("tableId", table.get("id"));
            order.addProperty("sn", str(c.session, "sn"));
            order.add("foodList", foodList);
            order.addProperty("remark", c.param("remark"));
            order.addProperty("paymentType", c.param("paymentType") != null ? c.param("paymentType") : str(st.shop(), "paymentType"));
            order.addProperty("status", 0);
            order.addProperty("createTime", now());
            st.list("orders").add(order);
            JsonObject o = new JsonObject();
            o.addProperty("payUrl", s.baseUrl() + "pay?orderKey=" + orderKey);
            o.addProperty("orderKey", orderKey);
            // These are fixed: the terminal is never told to wait for an MQTT notice, so it relies
            // on order/queryOrder and the /pay page to see the status change.
            o.addProperty("waitMqttNotify", false);
            o.addProperty("waitMqttNotifyTimeoutSeconds", 0);
            return o;
        }, true);
        s.terminal("POST", "order/queryOrder", c -> {
            JsonObject order = st.find("orders", "orderKey", c.require("orderKey"));
            if (order == null) {
                throw new ApiError(FAIL, "订单不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderStatus", intOf(order, "status", 0));
            return o;
        }, true);
        s.terminal("GET", "order/queryTableBillStatus", c -> {
            String tableId = str(terminal(st, c), "tableId");
            int unpaid = 0;
            for (JsonObject order : objects(st.list("orders"))) {
                if (!tableId.isEmpty() && str(order, "tableId").equals(tableId) && intOf(order, "status", 0) == 0) {
                    unpaid = 1;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("billStatus", unpaid);
            o.addProperty("timestamp", System.currentTimeMillis());
            return o;
        }, true);
        // the payUrl of an order and the charge URLs: opening one is paying (there is no payment service)
        s.plain("GET", "/pay", c -> {
            String text;
            if (c.query.get("orderKey") != null) {
                JsonObject order = st.find("orders", "orderKey", c.query.get("orderKey"));
                if (order == null) {
                    return new Raw(404, "订单不存在", "text/plain; charset=utf-8");
                }
                // Opening the URL marks the order paid (status 1) with no amount or payment
                // checked. Calling it again only rewrites payTime.
                order.addProperty("status", 1);
                order.addProperty("payTime", now());
                text = "订单 " + str(order, "orderKey") + " 支付成功";
            } else {
                JsonObject terminal = st.find("terminals", "sn", c.query.get("chargeSn"));
                JsonObject table = terminal == null ? null : st.find("tables", "id", str(terminal, "tableId"));
                if (table == null) {
                    return new Raw(404, "终端未绑定桌台", "text/plain; charset=utf-8");
                }
                // Each call records a new charge order with a fresh "C" id, so reloading the page
                // charges again.
                text = "充电订单 " + str(chargeOrder(st, terminal, table, "C" + st.nextId()), "orderId") + " 支付成功";
            }
            return new Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body><h2>"
                    + text + "</h2></body></html>", "text/html; charset=utf-8");
        });
    }

    // ---- service calls and charging

    private static void service(StubServer s, Store st) {
        s.terminal("POST", "shop/callShopService", c -> {
            JsonObject table = boundTable(st, c);
            long type = c.requireLong("serviceType");
            JsonObject item = st.find("serviceItems", "id", type);
            String remark = c.param("remark");
            JsonObject call = new JsonObject();
            call.addProperty("id", st.nextId());
            call.add("tableId", table.get("id"));
            call.addProperty("serviceType", type);
            call.addProperty("serviceName", item != null ? str(item, "name") : remark != null && !remark.isEmpty() ? remark : "呼叫服务");
            call.addProperty("sourceId", c.param("sourceId"));
            call.addProperty("remark", remark);
            call.addProperty("createTime", now());
            call.addProperty("responded", false);
            st.list("calls").add(call);
            return call.get("id");
        }, true);
        s.terminal("POST", "charge/reportChargeOrder", c -> {
            String orderId = c.require("orderId");
            if (st.find("chargeOrders", "orderId", orderId) == null) {
                chargeOrder(st, terminal(st, c), boundTable(st, c), orderId);
            }
            return "";
        }, true);
        s.terminal("GET", "charge/getChargeDataList", c -> {
            List<String> urls = new ArrayList<>();
            urls.add(s.baseUrl() + "pay?chargeSn=" + str(c.session, "sn"));
            return urls;
        }, true);
        s.terminal("GET", "charge/getChargeStatus", c -> {
            JsonObject latest = null;
            for (JsonObject order : objects(st.list("chargeOrders"))) {
                if (str(order, "sn").equals(str(c.session, "sn"))) {
                    latest = order;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderId", latest == null ? "" : str(latest, "orderId"));
            long remain = 0;
            if (latest != null) {
                long minutes = intOf(st.shop(), "chargeDuration", CHARGE_MINUTES);
                LocalDateTime start = LocalDateTime.parse(str(latest, "createTime"), TIME);
                // The remaining seconds are chargeDuration minutes times 60, minus the seconds
                // since createTime, floored at 0. Example: 60 minutes and a charge made 10 minutes
                // ago give 3600 − 600 = 3000.
                remain = Math.max(0, minutes * 60 - Duration.between(start, LocalDateTime.now()).getSeconds());
            }
            o.addProperty("remainTime", remain);
            // 0 none, 1 charging, 2 over
            o.addProperty("status", latest == null ? 0 : remain > 0 ? 1 : 2);
            return o;
        }, true);
    }

    /** Records a paid charge of a terminal's table at the shop's current fee. */
    private static JsonObject chargeOrder(Store st, JsonObject terminal, JsonObject table, String orderId) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.add("tableId", table.get("id"));
        order.add("tableName", table.get("tableName"));
        order.addProperty("sn", str(terminal, "sn"));
        order.addProperty("orderFee", str(st.shop(), "chargeFee"));
        order.addProperty("createTime", now());
        st.list("chargeOrders").add(order);
        return order;
    }

    // ---- color eggs

    private static void colorEggs(StubServer s, Store st) {
        s.terminal("GET", "caidan/getAvailableCaidan", c -> {
            String tableId = str(terminal(st, c), "tableId");
            List<JsonObject> eggs = new ArrayList<>();
            for (JsonObject egg : objects(st.list("colorEggs"))) {
                if (available(egg, tableId, c)) {
                    eggs.add(colorEgg(st, egg));
                }
            }
            return eggs;
        }, true);
        s.terminal("GET", "caidan/getHitCaidanResult", c -> {
            JsonObject egg = st.find("colorEggs", "id", c.requireLong("caidanId"));
            if (egg == null || !available(egg, str(terminal(st, c), "tableId"), c)) {
                throw new ApiError(FAIL, "彩蛋不存在");
            }
            String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim();
            if (!str(egg, "keyword").trim().isEmpty() && !str(egg, "keyword").trim().equals(keyword)) {
                throw new ApiError(FAIL, "未中奖");
            }
            JsonObject template = egg.has("couponId") ? st.find("coupons", "id", str(egg, "couponId")) : null;
            Integer max = egg.has("maxCouponCount") && !egg.get("maxCouponCount").isJsonNull() ? intOf(egg, "maxCouponCount", 0) : null;
            if (template == null || max != null && issued(st, str(egg, "id")) >= max) {
                throw new ApiError(FAIL, "优惠券已领完");
            }
            long id = st.nextId();
            String code;
            do {
                // The code is 8 random digits with leading zeros, redrawn until no stored coupon
                // has the same code.
                code = String.format("%08d", RANDOM.nextInt(100_000_000));
            } while (st.find("coupons", "couponCode", code) != null);
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", id);
            coupon.addProperty("couponCode", code);
            // the coupons of a color egg carry its id (the shop's remainCouponCount counts them)
            coupon.add("activityId", egg.get("id"));
            coupon.add("couponName", template.get("couponName"));
            coupon.addProperty("status", 0);
            coupon.addProperty("sourceType", 2);
            coupon.add("validType", template.get("validType"));
            coupon.add("validDays", template.get("validDays"));
            if (intOf(template, "validType", 1) == 2) {
                long now = System.currentTimeMillis();
                coupon.addProperty("startDateTime", now);
                coupon.addProperty("endDateTime", now + intOf(template, "validDays", 0) * 86_400_000L);
            } else {
                coupon.add("startDateTime", template.get("startDateTime"));
                coupon.add("endDateTime", template.get("endDateTime"));
            }
            coupon.addProperty("tableId", str(terminal(st, c), "tableId"));
            st.list("coupons").add(coupon);
            return id;
        }, true);
    }

    /** Whether an egg of the terminal's shop is on and runs today at the terminal's table. */
    private static boolean available(JsonObject egg, String tableId, Call c) {
        List<String> tables = List.of(str(egg, "tableIds").replace(" ", "").split(","));
        return intOf(egg, "status", 1) == 1 && runsToday(egg) && !tableId.isEmpty() && tables.contains(tableId)
                && (!egg.has("shopId") || str(egg, "shopId").equals(String.valueOf(c.shopId())));
    }

    /** The ColorEgg shape of an egg that runs now: its stored fields, coupon and remainCouponCount. */
    private static JsonObject colorEgg(Store st, JsonObject egg) {
        JsonObject o = egg.deepCopy();
        o.addProperty("status", intOf(egg, "status", 1));
        // timeStatus is always 2, because eggs reach here only after available() has passed them
        // for today.
        o.addProperty("timeStatus", 2);
        o.addProperty("allowJoinCount", intOf(egg, "allowJoinCount", 0));
        JsonObject template = egg.has("couponId") ? st.find("coupons", "id", str(egg, "couponId")) : null;
        JsonObject coupon = null;
        if (template != null) {
            coupon = new JsonObject();
            for (String f : new String[]{"id", "couponCode", "couponName", "startDateTime", "endDateTime", "sourceType",
                    "validType", "validDays"}) {
                coupon.add(f, template.get(f));
            }
            coupon.addProperty("status", intOf(template, "status", 0));
            JsonObject m = template.has("activityId") ? st.find("marketings", "id", str(template, "activityId")) : null;
            // leftCount is −1 when the template names no campaign. Otherwise it is the campaign's
            // total minus the coupons already carrying its id.
            coupon.addProperty("leftCount", m == null ? -1 : intOf(m, "totalCouponCount", 0) - issued(st, str(m, "id")));
        }
        o.add("coupon", coupon);
        if (egg.has("maxCouponCount") && !egg.get("maxCouponCount").isJsonNull()) {
            o.addProperty("remainCouponCount", intOf(egg, "maxCouponCount", 0) - issued(st, str(egg, "id")));
        }
        return o;
    }

    /** The coupons issued for a campaign or a color egg (their activityId). */
    private static int issued(Store st, String activityId) {
        int n = 0;
        for (JsonObject coupon : objects(st.list("coupons"))) {
            n += str(coupon, "activityId").equals(activityId) ? 1 : 0;
        }
        return n;
    }

    /** Today within startDate..endDate and, when a period ("1,3,5", 1 = Sunday) is set, one of its weekdays. */
    private static boolean runsToday(JsonObject egg) {
        LocalDate today = LocalDate.now();
        LocalDate start = day(str(egg, "startDate"));
        LocalDate end = day(str(egg, "endDate"));
        if (start != null && today.isBefore(start) || end != null && today.isAfter(end)) {
            return false;
        }
        String period = str(egg, "period").trim();
        DayOfWeek dow = today.getDayOfWeek();
        // Example: getValue() gives Monday 1 … Sunday 7, so % 7 + 1 turns Sunday into 1 and Monday
        // into 2, matching the period's 1 = Sunday.
        return period.isEmpty() || List.of(period.replace(" ", "").split(",")).contains(String.valueOf(dow.getValue() % 7 + 1));
    }

    /** A date in any of the app's units: below 10^9 yyyyMMdd, 10^13 or more yyyyMMddHHmmss, else epoch ms. */
    private static LocalDate day(String v) {
        try {
            long n = Long.parseLong(v.trim());
            // Example: "20240301" is below 10^9 and parses as yyyyMMdd. A 14-digit value is
            // yyyyMMddHHmmss. Anything in between is taken as epoch milliseconds in the system
            // zone. A blank or non-numeric value gives null, which runsToday treats as no bound.
            if (n < 1_000_000_000L) {
                return LocalDate.parse(v.trim(), DAY);
            }
            if (n >= 10_000_000_000_000L) {
                return LocalDate.parse(v.trim(), SECOND);
            }
            return Instant.ofEpochMilli(n).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (NumberFormatException | DateTimeParseException e) {
            return null;
        }
    }

    // ---- @Url services: search, guess-you-like, feedback, theme, agent

    private static void search(StubServer s, Store st) {
        s.plain("GET", "/search/food", c -> searchFoods(st, c, "search"));
        s.plain("GET", "/search/guesslike", c -> searchFoods(st, c, "guesslike"));
        // raw answers, without the envelope
        s.plain("GET", "/search/feedback", c -> {
            JsonObject feedback = new JsonObject();
            for (String f : new String[]{"sid", "food_id", "action_timestamp", "action_type", "table_id", "terminal_sn", "shop_id", "group_id"}) {
                feedback.addProperty(f, c.query.get(f));
            }
            st.list("searchFeedbacks").add(feedback);
            return new Raw("{}", JSON);
        });
        s.plain("GET", "/grammer", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("file_id", "");
            o.addProperty("version", String.valueOf(menuVersion(st)));
            return new Raw(StubServer.GSON.toJson(o), JSON);
        });
        // The worker counts and threshold flag are fixed. Only num_requests_processed changes, and
        // searchFoods raises it once per search.
        s.plain("GET", "/agentLive", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("num_workers_available", 1);
            o.addProperty("num_workers_existing", 1);
            o.addProperty("under_threshold", true);
            o.addProperty("num_requests_processed", intOf(st.object("searchAgent"), "processed", 0));
            return new Raw(StubServer.GSON.toJson(o), JSON);
        });
    }

    /** The seed foods whose name contains the query, best match first. */
    private static JsonObject searchFoods(Store st, Call c, String action) {
        String query = c.query.get("query") == null ? "" : c.query.get("query").trim();
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject f : objects(st.list("foods"))) {
            String name = str(f, "name");
            if (name.contains(query)) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Long.parseLong(str(f, "id")));
                // score is the query length over the name length, so a one-character query inside
                // a two-character name gives 0.5, and an exact name gives 1. An empty query is
                // contained in every name and so matches every food.
                r.addProperty("score", name.isEmpty() ? 0f : (float) query.length() / name.length());
                r.addProperty("directly_search", name.equals(query));
                r.addProperty("amount", 1);
                r.addProperty("comment", "");
                r.addProperty("food", name);
                r.addProperty("match_type", name.equals(query) ? "exact" : "fuzzy");
                r.addProperty("unit", str(f, "unit"));
                result.add(r);
            }
        }
        result.sort((a, b) -> Float.compare(b.get("score").getAsFloat(), a.get("score").getAsFloat()));
        JsonObject agent = st.object("searchAgent");
        agent.addProperty("processed", intOf(agent, "processed", 0) + 1);
        JsonObject o = new JsonObject();
        o.addProperty("amount", 1);
        o.addProperty("unit", result.isEmpty() ? "" : str(result.get(0), "unit"));
        o.addProperty("count", "1");
        o.addProperty("shopId", c.query.get("shop") != null ? Long.parseLong(c.query.get("shop")) : st.shop().get("id").getAsLong());
        o.addProperty("sid", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("valid_search", !result.isEmpty());
        JsonArray list = new JsonArray();
        result.forEach(list::add);
        o.add("result", list);
        o.addProperty("comment", "");
        o.addProperty("action", action);
        return o;
    }

    // ---- helpers

    /** The "terminals" record of the session's terminal (login created it). */
    private static JsonObject terminal(Store st, Call c) throws ApiError {
        JsonObject t = st.find("terminals", "sn", str(c.session, "sn"));
        if (t == null) {
            throw new ApiError(FAIL, "终端不存在");
        }
        return t;
    }

    /** The session terminal's table, null when it is not bound. */
    private static JsonObject table(Store st, Call c) throws ApiError {
        String tableId = str(terminal(st, c), "tableId");
        return tableId.isEmpty() ? null : st.find("tables", "id", tableId);
    }

    private static JsonObject boundTable(Store st, Call c) throws ApiError {
        JsonObject table = table(st, c);
        if (table == null) {
            throw new ApiError(FAIL, "终端未绑定桌台");
        }
        return table;
    }

    /** A relative path of this server (seed files, ads) as an absolute URL. */
    private static String url(StubServer s, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : s.baseUrl() + path;
    }

    /** A version number that changes whenever the content does. */
    private static long hash(Object content) {
        // The unsigned 32-bit String hash is used as the version. Any change in content will
        // usually change the number, but two contents can share one.
        return Integer.toUnsignedLong(content.toString().hashCode());
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A field as a string, "" when absent or null. */
    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String field, int otherwise) {
        try {
            return str(o, field).isEmpty() ? otherwise : Integer.parseInt(str(o, field).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
