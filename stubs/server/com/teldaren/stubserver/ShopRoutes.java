/*
 * The shop app's routes of the replacement cloud server (part of the stand-in server): sign-in,
 * shop info and settings, tables / terminals / employees, service calls and service items, charge
 * and wallet, versions, the upload endpoint and the plain GET files and pages. Everything reads
 * and writes the one Store, so what a route writes is what the next one reads.
 */
package com.teldaren.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldaren.stubserver.StubServer.ApiError;
import com.teldaren.stubserver.StubServer.Raw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

final class ShopRoutes {

    private static final Random RANDOM = new Random();
    private static final int CHARGE_PAGE_SIZE = 10;
    /** The area name the app shows for tables without an area. */
    private static final String OTHER_AREA = "其他";

    private ShopRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        account(s, st);
        shop(s, st);
        tables(s, st);
        calls(s, st);
        files(s, st);
    }

    // ---- login, account, platform

    private static void account(StubServer s, Store st) {
        s.open("POST", "passport/sendLoginCode", c -> {
            String phone = c.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ApiError("1001", "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.loginCodes.put(phone, code);
            System.out.println("login code for " + phone + ": " + code);
            return null;
        });
        s.open("POST", "passport/validateLoginCode", c -> {
            String phone = c.param("phone");
            String code = c.param("code");
            if (phone == null || code == null || !code.equals(st.loginCodes.get(phone))) {
                throw new ApiError("1002", "验证码错误");
            }
            JsonObject shop = st.shop();
            JsonObject session = new JsonObject();
            session.add("shopId", shop.get("id"));
            if (phone.equals(str(shop, "adminPhone"))) {
                session.addProperty("role", "admin");
            } else {
                JsonObject employee = st.find("employees", "phone", phone);
                if (employee == null) {
                    throw new ApiError("1003", "账号未注册");
                }
                session.addProperty("role", "employee");
                session.add("employeeId", employee.get("employeeId"));
            }
            session.addProperty("phone", phone);
            st.signedInElsewhere("shop", phone);
            return st.newSession("shop", session);
        });
        s.shop("POST", "passport/logout", c -> {
            st.revoke(c.token());
            return null;
        });
        s.shop("POST", "shop/pushInfoReport", c -> {
            st.shop().addProperty("cid", c.require("cid"));
            return null;
        });
        s.shop("POST", "shop/report/device/shop", c -> {
            JsonElement model = c.body().get("model");
            if (model == null || !model.isJsonObject()) {
                throw new ApiError("1000", "缺少参数 model");
            }
            st.shop().add("device", model);
            return null;
        });
        s.shop("GET", "platform/latestSoftwareVersion", c -> {
            return latestVersion(s, "versions", c.param("versionCode") == null ? 0 : c.requireLong("versionCode"));
        });
        s.shop("GET", "platform/softwareVersionList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : newestFirst(st)) {
                list.add(version(s, v));
            }
            return list;
        });
        s.shop("GET", "platform/softwareVersionDetail", c -> {
            JsonObject v = st.find("versions", "id", c.requireLong("versionId"));
            if (v == null) {
                throw new ApiError("1004", "版本不存在");
            }
            return version(s, v);
        });
    }

    /** The newest version of a kind ("versions", "terminalVersions") above current, else the newest one. */
    static JsonObject latestVersion(StubServer s, String kind, long current) throws ApiError {
        JsonObject newer = null;
        JsonObject latest = null;
        for (JsonElement e : s.store().list(kind)) {
            JsonObject v = e.getAsJsonObject();
            long code = v.get("versionCode").getAsLong();
            if (latest == null || code > latest.get("versionCode").getAsLong()) {
                latest = v;
            }
            if (code > current && (newer == null || code > newer.get("versionCode").getAsLong())) {
                newer = v;
            }
        }
        if (latest == null) {
            throw new ApiError("1004", "暂无版本信息");
        }
        return version(s, newer != null ? newer : latest);
    }

    /** A version as the app parses it: createTime in epoch ms, an absolute download URL. */
    private static JsonObject version(StubServer s, JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonElement time = o.get("createTime");
        // the seed keeps readable dates ("2026-12-01"); the app's createTime is a Long
        if (time != null && time.isJsonPrimitive() && time.getAsJsonPrimitive().isString()) {
            o.addProperty("createTime", LocalDate.parse(time.getAsString()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        // the app opens downloadUrl with new URL(...), so a relative path gets this server's address
        String url = str(o, "downloadUrl");
        if (!url.isEmpty() && !url.startsWith("http")) {
            o.addProperty("downloadUrl", s.baseUrl() + url);
        }
        return o;
    }

    private static List<JsonObject> newestFirst(Store st) {
        List<JsonObject> list = objects(st.list("versions"));
        list.sort((a, b) -> Long.compare(b.get("versionCode").getAsLong(), a.get("versionCode").getAsLong()));
        return list;
    }

    // ---- shop info and settings, charge, wallet

    private static void shop(StubServer s, Store st) {
        s.shop("GET", "shop/getShopDetail", c -> st.shop());
        s.shop("POST", "shop/updateShopSettings", c -> {
            String name = c.require("name");
            String value = c.require("value");
            JsonElement old = st.shop().get(name);
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString() || !value.matches("-?\\d{1,9}")) {
                st.shop().addProperty(name, value);
            } else {
                st.shop().addProperty(name, Integer.parseInt(value));
            }
            return null;
        });
        s.shop("GET", "shop/getSettings", c -> {
            JsonObject shop = st.shop();
            JsonObject o = new JsonObject();
            o.add("id", shop.get("id"));
            for (String f : new String[]{"callServiceNotice", "openTableNotice", "couponInfoNotice"}) {
                o.addProperty(f, shop.has(f) ? shop.get(f).getAsInt() : 0);
            }
            return o;
        });
        s.shop("POST", "shop/setSettings", c -> {
            for (String f : new String[]{"callServiceNotice", "openTableNotice", "couponInfoNotice"}) {
                if (c.param(f) != null) {
                    st.shop().addProperty(f, intParam(c, f));
                }
            }
            return null;
        });
        s.shop("GET", "shop/getSettings/v2", c -> {
            JsonObject shop = st.shop();
            JsonObject o = new JsonObject();
            o.addProperty("cartoonImg", str(shop, "cartoonImg"));
            o.addProperty("terminalOrderType", orderType(shop));
            o.addProperty("buySportsLottery", str(shop, "buySportsLottery"));
            o.addProperty("paymentType", str(shop, "paymentType"));
            return o;
        });
        s.shop("POST", "terminal/setPaymentType", c -> {
            st.shop().addProperty("paymentType", intParam(c, "paymentType"));
            return null;
        });
        s.shop("GET", "terminal/getShopTerminalOrderType", c -> orderType(st.shop()));
        s.shop("POST", "terminal/setShopTerminalOrderType", c -> {
            String type = c.require("terminalOrderType");
            if (!Arrays.asList("1", "2", "1,2").contains(type)) {
                throw new ApiError("1000", "参数错误 terminalOrderType");
            }
            st.shop().addProperty("terminalOrderType", type);
            return null;
        });
        s.shop("GET", "shop/getShopCartoonImg", c -> {
            JsonObject o = new JsonObject();
            o.add("cartoonImg", st.shop().get("cartoonImg"));
            return o;
        });
        s.shop("POST", "shop/setShopCartoonImg", c -> {
            st.shop().addProperty("cartoonImg", intParam(c, "cartoonImg"));
            return null;
        });
        s.shop("GET", "shop/getBindTableAuthCodeByShopId", c -> pick(st.shop(), "id", "name", "bindTableAuthCode"));
        s.shop("POST", "shop/setShopBindTableAuthCode", c -> {
            String code = c.require("bindTableAuthCode");
            if (!code.matches("\\d{4,9}")) {
                throw new ApiError("1000", "授权码格式不正确");
            }
            st.shop().addProperty("bindTableAuthCode", code);
            return null;
        });
        s.shop("POST", "shop/setShopPaymentQrcode", c -> {
            st.shop().addProperty("paymentQrcode", c.require("paymentQrcodeUrl"));
            return null;
        });
        s.shop("GET", "shop/wechat/auth/component", c -> s.baseUrl() + "page/wxauth.html?shopId=" + c.shopId());
        s.shop("GET", "charge/getSettings", c -> pick(st.shop(), "chargeFee", "chargeDuration", "defaultChargeFee"));
        s.shop("POST", "charge/setSettings", c -> {
            String fee = c.require("chargeFee");
            if (!fee.matches("\\d{1,9}")) {
                throw new ApiError("1000", "收费金额不正确");
            }
            st.shop().addProperty("chargeFee", fee);
            if (c.param("chargeDuration") != null) {
                st.shop().addProperty("chargeDuration", c.param("chargeDuration"));
            }
            return null;
        });
        s.shop("GET", "charge/list", c -> chargeList(st, c));
        s.shop("GET", "wallet/getWallet", c -> wallet(st));
        s.shop("POST", "wallet/withdraw", c -> {
            long amount = c.requireLong("amount");
            JsonObject wallet = wallet(st);
            long balance = wallet.get("totalAmount").getAsLong();
            if (amount <= 0) {
                throw new ApiError("1000", "参数错误 amount");
            }
            if (amount > balance) {
                throw new ApiError("1005", "余额不足");
            }
            wallet.addProperty("totalAmount", balance - amount);
            JsonObject w = new JsonObject();
            w.addProperty("id", st.nextId());
            w.addProperty("amount", amount);
            w.addProperty("createTime", now());
            st.list("withdrawals").add(w);
            return null;
        });
        s.shop("GET", "pocket/queryPocketInfo", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("totalFee", wallet(st).get("totalAmount").getAsString());
            return o;
        });
    }

    private static String orderType(JsonObject shop) {
        String type = str(shop, "terminalOrderType");
        return type.isEmpty() ? "1" : type;
    }

    private static JsonObject wallet(Store st) {
        return st.object("wallet");
    }

    /** One month of charge orders, newest first, a page of 10, with the month's totals. */
    private static JsonObject chargeList(Store st, StubServer.Call c) throws ApiError {
        String month = c.require("statsMonth");
        if (!month.matches("\\d{6}")) {
            throw new ApiError("1000", "参数错误 statsMonth");
        }
        int pageNo = c.param("pageNo") == null ? 1 : (int) Math.max(1, c.requireLong("pageNo"));
        String prefix = month.substring(0, 4) + "-" + month.substring(4);
        List<JsonObject> orders = new ArrayList<>();
        long total = 0;
        Map<String, Integer> perDay = new HashMap<>();
        for (JsonObject o : objects(st.list("chargeOrders"))) {
            String time = str(o, "createTime");
            if (time.startsWith(prefix)) {
                orders.add(o);
                total += Long.parseLong(str(o, "orderFee"));
                perDay.merge(time.substring(0, 10), 1, Integer::sum);
            }
        }
        orders.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * CHARGE_PAGE_SIZE; i < Math.min(orders.size(), pageNo * CHARGE_PAGE_SIZE); i++) {
            JsonObject o = orders.get(i);
            JsonObject row = new JsonObject();
            for (String f : new String[]{"orderId", "tableName", "orderFee", "createTime"}) {
                row.addProperty(f, str(o, f));
            }
            list.add(row);
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("totalFee", String.valueOf(total));
        stats.addProperty("orderCount", String.valueOf(orders.size()));
        stats.addProperty("maxCountOfDay", String.valueOf(perDay.values().stream().mapToInt(Integer::intValue).max().orElse(0)));
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageCount", (orders.size() + CHARGE_PAGE_SIZE - 1) / CHARGE_PAGE_SIZE);
        page.addProperty("pageSize", CHARGE_PAGE_SIZE);
        page.addProperty("totalCount", orders.size());
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("statsInfo", stats);
        o.add("page", page);
        return o;
    }

    // ---- tables, terminals, employees

    private static void tables(StubServer s, Store st) {
        s.shop("GET", "terminal/getTableList", c -> {
            JsonArray tableList = new JsonArray();
            int tablesWithTerminal = 0;
            int terminals = 0;
            int offline = 0;
            for (JsonObject t : objects(st.list("tables"))) {
                JsonArray sns = new JsonArray();
                for (JsonObject m : objects(st.list("terminals"))) {
                    if (str(m, "tableId").equals(str(t, "id"))) {
                        JsonObject sn = new JsonObject();
                        sn.add("sn", m.get("sn"));
                        int online = m.has("online") ? m.get("online").getAsInt() : 0;
                        sn.addProperty("onlineStatus", online);
                        sns.add(sn);
                        terminals++;
                        offline += online == 1 ? 0 : 1;
                    }
                }
                tablesWithTerminal += sns.size() > 0 ? 1 : 0;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "tableName", "area", "tableCode", "type"}) {
                    row.add(f, t.get(f));
                }
                row.add("terminalSnList", sns);
                tableList.add(row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isPos", 0);
            o.addProperty("tableNumHasTerminal", tablesWithTerminal);
            o.addProperty("terminalNum", terminals);
            o.addProperty("offlineTerminalNum", offline);
            o.add("tableList", tableList);
            return o;
        });
        s.shopOrTerminal("GET", "shop/getAreaTableListByShopId", c -> {
            JsonArray areaList = new JsonArray();
            JsonArray areaTableList = new JsonArray();
            JsonArray otherTableList = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> area : byArea(st).entrySet()) {
                JsonArray tables = new JsonArray();
                for (JsonObject t : area.getValue()) {
                    tables.add(simpleTable(t, 0, 0));
                }
                if (area.getKey().isEmpty()) {
                    otherTableList = tables;
                } else {
                    areaList.add(area.getKey());
                    areaTableList.add(areaTable(area.getKey(), tables));
                }
            }
            JsonObject o = new JsonObject();
            o.add("areaList", areaList);
            o.add("areaTableList", areaTableList);
            o.add("otherTableList", otherTableList);
            return o;
        });
        s.shop("POST", "shop/updateTableAliasById", c -> {
            table(st, c.require("tableId")).addProperty("tableAlias", c.param("tableAlias") == null ? "" : c.param("tableAlias"));
            return null;
        });
        StubServer.Handler bind = c -> {
            JsonObject table = table(st, c.require("tableId"));
            terminal(st, c.require("sn")).add("tableId", table.get("id"));
            return null;
        };
        s.shop("POST", "terminal/bindShopAndTable", bind);
        s.shop("POST", "terminal/bindTable", bind);
        s.shop("POST", "terminal/unbindTable", c -> {
            c.require("sourceId");
            terminal(st, c.require("terminalSn")).remove("tableId");
            return null;
        });
        s.shop("POST", "terminal/updateTable", c -> {
            JsonObject terminal = terminal(st, c.require("terminalSn"));
            JsonObject table = st.find("tables", "tableName", c.require("newTableName"));
            if (table == null) {
                throw new ApiError("1006", "桌台不存在");
            }
            terminal.add("tableId", table.get("id"));
            return null;
        });
        s.shop("GET", "employee/showEmployeeTableInfo", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : objects(st.list("employees"))) {
                Set<String> own = tableIds(e);
                JsonArray areas = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> area : byArea(st).entrySet()) {
                    JsonArray tables = new JsonArray();
                    for (JsonObject t : area.getValue()) {
                        if (own.contains(str(t, "id"))) {
                            tables.add(simpleTable(t, 0, 1));
                        }
                    }
                    if (tables.size() > 0) {
                        areas.add(areaTable(area.getKey().isEmpty() ? OTHER_AREA : area.getKey(), tables));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("employeeId", e.get("employeeId"));
                o.add("name", e.get("name"));
                o.add("areaTableList", areas);
                list.add(o);
            }
            return list;
        });
        s.shop("POST", "employee/addEmployee", c -> {
            String phone = c.require("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError("1001", "手机号格式不正确");
            }
            if (st.find("employees", "phone", phone) != null || phone.equals(str(st.shop(), "adminPhone"))) {
                throw new ApiError("1007", "该手机号已存在");
            }
            JsonObject e = new JsonObject();
            e.addProperty("employeeId", st.nextId());
            e.addProperty("name", c.require("name"));
            e.addProperty("phone", phone);
            e.add("tableIds", new JsonArray());
            st.list("employees").add(e);
            return null;
        });
        s.shop("POST", "employee/deleteEmployee", c -> {
            st.list("employees").remove(employee(st, c.require("employeeId")));
            return null;
        });
        s.shop("GET", "employee/showBindingTable", c -> {
            JsonObject self = employee(st, c.require("employeeId"));
            Set<String> own = tableIds(self);
            Set<String> others = new HashSet<>();
            for (JsonObject e : objects(st.list("employees"))) {
                if (e != self) {
                    others.addAll(tableIds(e));
                }
            }
            JsonArray areas = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> area : byArea(st).entrySet()) {
                JsonArray tables = new JsonArray();
                for (JsonObject t : area.getValue()) {
                    String id = str(t, "id");
                    tables.add(simpleTable(t, others.contains(id) ? 1 : 0, own.contains(id) ? 1 : 0));
                }
                areas.add(areaTable(area.getKey().isEmpty() ? OTHER_AREA : area.getKey(), tables));
            }
            return areas;
        });
        s.shop("POST", "employee/updateBindingTable", c -> {
            JsonObject e = employee(st, c.require("employeeId"));
            JsonArray ids = new JsonArray();
            String given = c.param("tableIds");
            if (given != null && !given.trim().isEmpty()) {
                for (String id : given.split(",")) {
                    ids.add(table(st, id.trim()).get("id"));
                }
            }
            e.add("tableIds", ids);
            return null;
        });
    }

    /** The shop's tables by area, in seed order ("" = no area). */
    private static Map<String, List<JsonObject>> byArea(Store st) {
        Map<String, List<JsonObject>> areas = new LinkedHashMap<>();
        for (JsonObject t : objects(st.list("tables"))) {
            areas.computeIfAbsent(str(t, "area"), k -> new ArrayList<>()).add(t);
        }
        return areas;
    }

    private static JsonObject simpleTable(JsonObject t, int otherBinding, int selfBinding) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("tableName", t.get("tableName"));
        o.add("tableAlias", t.get("tableAlias"));
        o.addProperty("isOtherBinding", otherBinding);
        o.addProperty("isSelfBinding", selfBinding);
        return o;
    }

    private static JsonObject areaTable(String name, JsonArray tables) {
        JsonObject o = new JsonObject();
        o.addProperty("areaName", name);
        o.add("tableList", tables);
        return o;
    }

    private static JsonObject table(Store st, String id) throws ApiError {
        JsonObject t = st.find("tables", "id", id);
        if (t == null) {
            throw new ApiError("1006", "桌台不存在");
        }
        return t;
    }

    private static JsonObject terminal(Store st, String sn) throws ApiError {
        JsonObject t = st.find("terminals", "sn", sn);
        if (t == null) {
            throw new ApiError("1008", "终端不存在");
        }
        return t;
    }

    private static JsonObject employee(Store st, String id) throws ApiError {
        JsonObject e = st.find("employees", "employeeId", id);
        if (e == null) {
            throw new ApiError("1009", "员工不存在");
        }
        return e;
    }

    private static Set<String> tableIds(JsonObject employee) {
        Set<String> ids = new HashSet<>();
        JsonElement list = employee.get("tableIds");
        if (list != null && list.isJsonArray()) {
            for (JsonElement id : list.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    // ---- service calls and service items

    private static void calls(StubServer s, Store st) {
        s.shop("GET", "shop/getUnresponsiveServiceList", c -> {
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject call : openCalls(st)) {
                String tableId = str(call, "tableId");
                JsonObject row = rows.get(tableId);
                if (row == null) {
                    JsonObject t = st.find("tables", "id", tableId);
                    row = new JsonObject();
                    row.add("tableId", call.get("tableId"));
                    row.addProperty("tableName", t == null ? "" : str(t, "tableName"));
                    row.addProperty("area", t == null ? "" : str(t, "area"));
                    row.addProperty("unresponsiveServiceCount", 0);
                    row.addProperty("lastCreateTime", "");
                    rows.put(tableId, row);
                }
                row.addProperty("unresponsiveServiceCount", row.get("unresponsiveServiceCount").getAsInt() + 1);
                if (str(call, "createTime").compareTo(str(row, "lastCreateTime")) >= 0) {
                    row.addProperty("lastCreateTime", str(call, "createTime"));
                    row.addProperty("serviceType", call.has("serviceType") ? call.get("serviceType").getAsInt() : 0);
                    row.addProperty("serviceName", str(call, "serviceName"));
                }
            }
            List<JsonObject> list = new ArrayList<>(rows.values());
            list.sort((a, b) -> str(b, "lastCreateTime").compareTo(str(a, "lastCreateTime")));
            return list;
        });
        s.shop("POST", "shop/responseServiceV2", c -> {
            String tableId = String.valueOf(c.requireLong("tableId"));
            String name = c.param("serviceItemName");
            for (JsonObject call : openCalls(st)) {
                if (str(call, "tableId").equals(tableId) && (name == null || name.equals(str(call, "serviceName")))) {
                    call.addProperty("responded", true);
                }
            }
            return null;
        });
        s.shop("POST", "shop/responseService", c -> {
            String tableId = String.valueOf(c.requireLong("tableId"));
            String type = String.valueOf(c.requireLong("serviceType"));
            for (JsonObject call : openCalls(st)) {
                if (str(call, "tableId").equals(tableId) && str(call, "serviceType").equals(type)) {
                    call.addProperty("responded", true);
                }
            }
            return null;
        });
        s.shop("GET", "shop/getUnresponsiveServiceTableCount", c -> {
            Set<String> tables = new HashSet<>();
            for (JsonObject call : openCalls(st)) {
                tables.add(str(call, "tableId"));
            }
            return String.valueOf(tables.size());
        });
        s.shop("GET", "shop/getServiceItemList", c -> {
            List<JsonObject> items = objects(st.list("serviceItems"));
            items.sort((a, b) -> Long.compare(a.get("sortIndex").getAsLong(), b.get("sortIndex").getAsLong()));
            return items;
        });
        s.shop("POST", "shop/updateServiceItem", c -> {
            JsonElement given = c.body().get("serviceItemList");
            if (given == null || !given.isJsonArray()) {
                throw new ApiError("1000", "缺少参数 serviceItemList");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                // screen state of the list, not part of a service item
                item.remove("isEdit");
                item.remove("isAdd");
                if (!item.has("id") || item.get("id").getAsLong() == 0) {
                    item.addProperty("id", st.nextId());
                }
                items.add(item);
            }
            JsonArray stored = st.list("serviceItems");
            while (stored.size() > 0) {
                stored.remove(0);
            }
            stored.addAll(items);
            return null;
        });
    }

    private static List<JsonObject> openCalls(Store st) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject call : objects(st.list("calls"))) {
            if (!call.has("responded") || !call.get("responded").getAsBoolean()) {
                open.add(call);
            }
        }
        return open;
    }

    // ---- upload, and plain GET files and pages

    private static void files(StubServer s, Store st) {
        s.plain("POST", "/upload", c -> {
            if (st.session(c.query.get("token"), "shop") == null) {
                return new Raw(401, "unknown token", "text/plain; charset=utf-8");
            }
            String type = c.headers.getOrDefault("content-type", "");
            int at = type.indexOf("boundary=");
            byte[] part = null;
            String fileName = "";
            if (at >= 0) {
                String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
                // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
                String body = new String(c.bytes, StandardCharsets.ISO_8859_1);
                for (int start = body.indexOf(boundary); start >= 0 && part == null; ) {
                    int next = body.indexOf(boundary, start + boundary.length());
                    int head = body.indexOf("\r\n\r\n", start);
                    if (next < 0 || head < 0 || head > next) {
                        break;
                    }
                    String headers = body.substring(start, head);
                    if (headers.contains("name=\"upload\"")) {
                        int f = headers.indexOf("filename=\"");
                        fileName = f < 0 ? "" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                        part = Arrays.copyOfRange(c.bytes, head + 4, next - 2);
                    }
                    start = next;
                }
            }
            if (part == null) {
                return new Raw(400, "no upload part", "text/plain; charset=utf-8");
            }
            int dot = fileName.lastIndexOf('.');
            String path = "img/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                    + UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                    + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
            st.files.put(path, part);
            return new Raw(path, "text/plain; charset=utf-8");
        });
        s.plain("GET", "*", c -> {
            String path = c.path.substring(1);
            byte[] file = st.files.get(path);
            if (file != null) {
                return new Raw(file, contentType(path));
            }
            if (path.equals("page/questionList.html")) {
                return new Raw(page("服务与帮助",
                        "<h3>如何绑定点餐终端？</h3><p>在“终端管理”中选择桌台，输入终端背面的序列号即可绑定。</p>"
                                + "<h3>收不到验证码怎么办？</h3><p>请确认手机号填写正确，60 秒后可重新获取。</p>"
                                + "<h3>如何提现？</h3><p>在“我的钱包”中点击提现，单笔不低于 100 元。</p>"), "text/html; charset=utf-8");
            }
            if (path.equals("page/updatedList.html")) {
                StringBuilder list = new StringBuilder();
                for (JsonObject v : newestFirst(st)) {
                    list.append("<h3>").append(str(v, "versionName")).append("　").append(str(v, "createTime")).append("</h3><p>")
                            .append(str(v, "detail").isEmpty() ? str(v, "summary") : str(v, "detail")).append("</p>");
                }
                return new Raw(page("版本历史", list.toString()), "text/html; charset=utf-8");
            }
            JsonObject game = st.find("platformGames", "url", path);
            if (game != null) {
                return new Raw(page(str(game, "name"), "<p>" + str(game, "description") + "</p>"), "text/html; charset=utf-8");
            }
            if (path.startsWith("games/") && path.endsWith(".png")) {
                return new Raw(placeholderPng(), "image/png");
            }
            if (path.startsWith("files/") && path.endsWith(".apk")) {
                return new Raw(("stub apk " + path).getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
            }
            return new Raw(404, "not found", "text/plain; charset=utf-8");
        });
    }

    /** The one picture served for the games' logos and previews: a plain grey square. */
    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }

    // ---- helpers

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A new object with just these fields of from. */
    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.add(f, from.get(f));
        }
        return o;
    }

    /** A field as a string, "" when absent or null. */
    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intParam(StubServer.Call c, String name) throws ApiError {
        try {
            return Integer.parseInt(c.require(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError("1000", "参数错误 " + name);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
