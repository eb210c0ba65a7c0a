/*
 * Calls the menu terminal's use cases the way the terminal app does and checks both their results
 * and what the stub server stored. terminalSignIn comes before the terminal calls: it logs a
 * terminal in by serial number and puts the token into the general config and the X-CDM-Token
 * header. Shop-side steps, such as setting an author code, creating a color egg or reading charge
 * records, run after signIn instead, and a test may switch between the two sides. Failing calls
 * are read through fail, which returns the error a use case reported.
 */
package com.teldaren.menuterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.exception.TokenExpiredException;
import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.author_code.SetAuthorCode;
import com.teldaren.domain.interactor.color_egg.CreateColorEgg;
import com.teldaren.domain.interactor.grammer.GetGrammer;
import com.teldaren.domain.interactor.queryremain.QueryReamin;
import com.teldaren.domain.interactor.search.SetFoodFeekBack;
import com.teldaren.domain.interactor.shop.ChargeGetDetailListUsecase;
import com.teldaren.domain.interactor.terminal.AdPlanListUseCase;
import com.teldaren.domain.interactor.terminal.AdReportUseCase;
import com.teldaren.domain.interactor.terminal.AgentLiveUseCase;
import com.teldaren.domain.interactor.terminal.CallServiceUseCase;
import com.teldaren.domain.interactor.terminal.GetAllFoodsMenuUseCase;
import com.teldaren.domain.interactor.terminal.GetChargeCodeLisUseCase;
import com.teldaren.domain.interactor.terminal.GetCurrentColorEgg;
import com.teldaren.domain.interactor.terminal.GetLastestFoodMenuVersion;
import com.teldaren.domain.interactor.terminal.GetNewSimpleTableList;
import com.teldaren.domain.interactor.terminal.GetOrderCodeUseCase;
import com.teldaren.domain.interactor.terminal.GetServerDataVersionCode;
import com.teldaren.domain.interactor.terminal.GetSimpleTableList;
import com.teldaren.domain.interactor.terminal.GuessYouLikeUseCase;
import com.teldaren.domain.interactor.terminal.InitialTable;
import com.teldaren.domain.interactor.terminal.LogReport;
import com.teldaren.domain.interactor.terminal.LoginUseCase;
import com.teldaren.domain.interactor.terminal.NewVersionCheckUseCase;
import com.teldaren.domain.interactor.terminal.PingUseCase;
import com.teldaren.domain.interactor.terminal.PlaceOrderUseCase;
import com.teldaren.domain.interactor.terminal.QueryBillStatusUseCase;
import com.teldaren.domain.interactor.terminal.QueryChargeStatusUseCase;
import com.teldaren.domain.interactor.terminal.QueryOrderStatusUseCase;
import com.teldaren.domain.interactor.terminal.QueryWinColorEgg;
import com.teldaren.domain.interactor.terminal.ReportChargeOrderId;
import com.teldaren.domain.interactor.terminal.ReportDeviceInfoUseCase;
import com.teldaren.domain.interactor.terminal.SearchFoodUseCase;
import com.teldaren.domain.interactor.terminal.SettingsUseCase;
import com.teldaren.domain.interactor.terminal.ShopInfoUseCase;
import com.teldaren.domain.interactor.terminal.VersionCheckUseCase;
import com.teldaren.domain.model.ColorEggModel;
import com.teldaren.domain.model.NewSimpleTableModel;
import com.teldaren.domain.model.settings.ChargeListModel;
import com.teldaren.domain.model.terminal.AdInfoModel;
import com.teldaren.domain.model.terminal.AdModel;
import com.teldaren.domain.model.terminal.AllFoodsInfoModel;
import com.teldaren.domain.model.terminal.MTPlaceOrderRequest;
import com.teldaren.domain.model.terminal.MTPlaceOrderRequestModel;
import com.teldaren.domain.model.terminal.MTPlaceOrderResponseModel;
import com.teldaren.domain.model.terminal.QueryChargeStatus;
import com.teldaren.domain.model.terminal.SearchResultModel;
import com.teldaren.domain.model.terminal.ShopInfoModel;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The menu terminal's use cases, called as the terminal app would: created by the app's business
 * contractor and executed with an observer, against the stub server.
 */
public class MenuTerminalUseCasesTest extends AppTestSupport {

    private static BusinessContractor contractor() {
        return App.getBusinessContractor();
    }

    /**
     * The second slot of outcome's result holds the error. A call that succeeds fails the test
     * here, so callers always get a non-null Throwable to inspect.
     */
    private static <T, P> Throwable fail(Class<? extends BaseUseCase<T, P>> type, P params) {
        Throwable error = (Throwable) outcome(type, params)[1];
        assertNotNull(type.getSimpleName() + " did not fail", error);
        return error;
    }

    /** Signs a terminal in with LoginUseCase and keeps its token where the terminal app keeps it. */
    private String terminalSignIn(String sn) {
        // The token is written to the terminal info together with the serial, and also added as
        // the repository header, so the calls that follow run as this terminal.
        String token = run(LoginUseCase.class, new LoginUseCase.Params(sn));
        contractor().getGeneralConfig().getTerminalInfo().setSnCode(sn);
        contractor().getGeneralConfig().getTerminalInfo().setToken(token);
        contractor().getTerminalDataRepository().addHeader("X-CDM-Token", token);
        return token;
    }

    private String tableOf(String sn) {
        // The table a terminal is bound to, read from the server store rather than through a use
        // case.
        return server.store().find("terminals", "sn", sn).get("tableId").getAsString();
    }

    @Test
    public void signInAndTableSetUp() {
        signIn();
        // The shop sets author code 1234, and the terminal quotes the same code below to bind a
        // table.
        run(SetAuthorCode.class, 1234);
        String token = terminalSignIn("SN0100");
        assertEquals("SN0100", server.store().session(token, "terminal").get("sn").getAsString());

        // InitialTable answers 0 on success and binds SN0100 to table 103.
        assertEquals(Integer.valueOf(0), run(InitialTable.class, new InitialTable.Params(1234, 103L)));
        assertEquals("103", tableOf("SN0100"));
        assertEquals(Arrays.asList("1号桌", "2号桌", "3号桌", "牡丹厅", "芙蓉厅", "吧台"),
                run(GetSimpleTableList.class, null).stream().map(t -> t.getName()).collect(Collectors.toList()));
        NewSimpleTableModel areas = run(GetNewSimpleTableList.class, null);
        // Tables are grouped by area, and tables outside any area come in a separate list.
        assertEquals(Arrays.asList("大厅", "包间"), areas.getAreaList());
        assertEquals("吧台", areas.getOtherTableList().get(0).getName());
        assertNotNull(run(PingUseCase.class, null).getTime());
        assertTrue(run(AgentLiveUseCase.class, new AgentLiveUseCase.Params(server.baseUrl() + "agentLive")).isUnder_threshold());
    }

    @Test
    public void aWrongBindingCodeIsRefusedWithTheServersMessage() {
        terminalSignIn("SN0001");
        // Code 43 is refused, the server's message comes back as the error, and SN0001 stays on
        // its table 101.
        Throwable error = fail(InitialTable.class, new InitialTable.Params(43, 103L));
        assertEquals("授权码错误", error.getMessage());
        assertEquals("101", tableOf("SN0001"));
    }

    @Test
    public void anExpiredTerminalTokenFailsAsExpired() {
        String token = terminalSignIn("SN0001");
        // After the token is revoked in the store, two different use cases fail with the same
        // TokenExpiredException type.
        server.store().revoke(token);
        assertTrue(fail(ShopInfoUseCase.class, null) instanceof TokenExpiredException);
        assertTrue(fail(QueryBillStatusUseCase.class, null) instanceof TokenExpiredException);
    }

    @Test
    public void shopAndPlatformData() {
        String token = terminalSignIn("SN0001");
        ShopInfoModel shop = run(ShopInfoUseCase.class, null);
        assertEquals("示例餐厅", shop.getShopName());
        assertEquals(Long.valueOf(101), shop.getTableId());
        assertEquals("1号桌", shop.getTableName());
        assertEquals(300, run(SettingsUseCase.class, token).getTerminal_shop_table_code_expire_time());
        assertEquals(210, run(VersionCheckUseCase.class, null).getVersionCode());
        assertEquals("2.1.0", run(NewVersionCheckUseCase.class, new NewVersionCheckUseCase.Params(200)).getVersionName());
        assertEquals(Long.valueOf(3), run(GetServerDataVersionCode.class, null).getFood());
    }

    @Test
    public void menu() {
        String token = terminalSignIn("SN0001");
        AllFoodsInfoModel menu = run(GetAllFoodsMenuUseCase.class, token);
        assertEquals(Arrays.asList("热菜", "饮品"), menu.getCategories().stream().map(c -> c.getName()).collect(Collectors.toList()));
        // The four foods sit in categories 1, 1, 1 and 2.
        assertEquals(Arrays.asList(1L, 1L, 1L, 2L), menu.getFoods().stream().map(f -> f.getPosCategoryId()).collect(Collectors.toList()));
        assertEquals("宫保鸡丁", menu.getFoods().get(0).getName());
        assertEquals("不要辣", menu.getNodeInfoList().get(0).getName());
        assertEquals(Long.valueOf(3), run(GetLastestFoodMenuVersion.class, token));

        // Search and guess-you-like take their full URL as a parameter, here pointed at the stub
        // server; the keyword 鸡丁 must find 宫保鸡丁.
        SearchResultModel found = run(SearchFoodUseCase.class, new SearchFoodUseCase.Params(server.baseUrl() + "search/food",
                token, 101L, "SN0001", 210, 10L, "", 1L, "鸡丁", System.currentTimeMillis(), ""));
        assertEquals("宫保鸡丁", found.getResult().get(0).getFood());
        SearchResultModel liked = run(GuessYouLikeUseCase.class, new GuessYouLikeUseCase.Params(token, 101L, "SN0001", 210, 10L,
                "", 1L, "橙汁", System.currentTimeMillis(), "", "", server.baseUrl() + "search/guesslike"));
        assertEquals("鲜榨橙汁", liked.getResult().get(0).getFood());

        assertNotNull(run(QueryReamin.class, new QueryReamin.Params(token)));
        assertEquals("3", run(GetGrammer.class, new GetGrammer.Params(server.baseUrl() + "grammer", "1", "10", "menu")).getVersion());
        // Feedback reuses the sid from the search result, and the stored record must carry that
        // sid and the food id.
        assertNotNull(run(SetFoodFeekBack.class, new SetFoodFeekBack.Params(server.baseUrl() + "search/feedback",
                found.getSid(), "9001", 1L, "click", 101L, "SN0001", 1L, 10L)));
        JsonObject feedback = server.store().list("searchFeedbacks").get(0).getAsJsonObject();
        assertEquals(found.getSid(), feedback.get("sid").getAsString());
        assertEquals("9001", feedback.get("food_id").getAsString());
    }

    @Test
    public void order() throws Exception {
        String token = terminalSignIn("SN0001");
        // One dish line for food 9001, sent with the remark 少辣 and expected to land on the
        // terminal's table 101.
        MTPlaceOrderRequest dish = new MTPlaceOrderRequest("1", "热菜", 2, 0, "宫保鸡丁", "38", "9001", "38", new ArrayList<>(), "份", "份", "35", null);
        MTPlaceOrderResponseModel placed = run(PlaceOrderUseCase.class, new PlaceOrderUseCase.Params(token,
                new MTPlaceOrderRequestModel(null, Collections.singletonList(dish), "少辣", 1)));
        JsonObject order = server.store().find("orders", "orderKey", placed.getOrderKey());
        assertEquals("101", order.get("tableId").getAsString());
        assertEquals("少辣", order.get("remark").getAsString());
        // Placing the order changes food 9001's remaining count in the store.
        assertEquals("48", server.store().find("foods", "id", "9001").get("remain").getAsString());
        // Before payment, the order status is 0 and the bill status is 1.
        assertEquals(Integer.valueOf(0), run(QueryOrderStatusUseCase.class, new QueryOrderStatusUseCase.Params(placed.getOrderKey())).getOrderStatus());
        assertEquals(1, run(QueryBillStatusUseCase.class, null).getBillStatus());

        // Fetching the pay URL directly settles the payment on the stub server; afterwards the
        // order reads 1 and the bill reads 0.
        new OkHttpClient().newCall(new Request.Builder().url(placed.getPayUrl()).build()).execute().close();
        assertEquals(Integer.valueOf(1), run(QueryOrderStatusUseCase.class, new QueryOrderStatusUseCase.Params(placed.getOrderKey())).getOrderStatus());
        assertEquals(0, run(QueryBillStatusUseCase.class, null).getBillStatus());
        // Order codes come back keyed by table id.
        assertEquals("T101", run(GetOrderCodeUseCase.class, token).get("101"));
    }

    @Test
    public void aCallToTheStaffShowsOnTheShopsCallTab() {
        terminalSignIn("SN0001");
        // The call is stored with its source id. The shop then signs in and must see it on the
        // second tab, labelled with area and table and with the call text.
        assertNotNull(run(CallServiceUseCase.class, new CallServiceUseCase.Params(12, "btn-water")));
        JsonObject call = server.store().list("calls").get(0).getAsJsonObject();
        assertEquals("btn-water", call.get("sourceId").getAsString());

        signIn();
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_second).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.rlvCall);
        // Exactly one row is expected: the call just made.
        waitFor("the call", () -> list.getChildCount() == 1);
        assertTrue(texts(list).containsAll(Arrays.asList("大厅-1号桌", "加水")));
    }

    @Test
    public void advertisements() {
        String token = terminalSignIn("SN0001");
        ArrayList<AdModel> plans = run(AdPlanListUseCase.class, null);
        assertEquals("新品推荐", plans.get(0).getName());
        // Ad materials are served from the stub server's base URL.
        assertEquals(server.baseUrl() + "ads/winter.png", plans.get(0).getMaterial());
        ArrayList<AdInfoModel> shown = new ArrayList<>(Collections.singletonList(new AdInfoModel(601, 1700000000000L, 15)));
        // The report for plan 601 is stored together with the terminal's serial.
        run(AdReportUseCase.class, new AdReportUseCase.Params(token, shown, "sig"));
        JsonObject report = server.store().list("adReports").get(0).getAsJsonObject();
        assertEquals(601, report.get("advertisementPlanId").getAsLong());
        assertEquals("SN0001", report.get("sn").getAsString());
    }

    /** Creates a color egg that runs today at the tables, with the seeded coupon 801 as its prize. */
    private static long todaysColorEgg(String tables, int maxCoupons) {
        ColorEggModel egg = new ColorEggModel();
        // Today's date becomes a yyyyMMdd number (year * 10000 + month * 100 + day) and is used
        // for both start and end, so the egg runs only today.
        long today = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        egg.setName("今日彩蛋");
        egg.setStartDate(today);
        egg.setEndDate(today);
        egg.setPlaceTables(tables);
        egg.setKeyword("芝麻开门");
        egg.setCouponId(801L);
        egg.setMaxCouponCount(maxCoupons);
        // CreateColorEgg answers the new egg's id as a string.
        return Long.parseLong(run(CreateColorEgg.class, new CreateColorEgg.Params(egg)));
    }

    @Test
    public void colorEggOnTheTable() {
        signIn();
        // Tables 101 and 102 include SN0001's table 101, so the terminal sees this egg.
        long eggId = todaysColorEgg("101,102", 5);

        terminalSignIn("SN0001");
        List<ColorEggModel> running = run(GetCurrentColorEgg.class, null);
        assertEquals(1, running.size());
        assertEquals("今日彩蛋", running.get(0).getName());
        assertEquals(Integer.valueOf(5), running.get(0).getRemainCouponCount());
        // Saying the keyword wins a coupon whose id comes back; the stored coupon links to the egg
        // and to the terminal's table.
        Long hit = run(QueryWinColorEgg.class, new QueryWinColorEgg.Params("芝麻开门", eggId));
        JsonObject coupon = server.store().find("coupons", "id", hit);
        assertEquals(String.valueOf(eggId), coupon.get("activityId").getAsString());
        assertEquals("101", coupon.get("tableId").getAsString());
    }

    @Test
    public void colorEggOfAnotherTableOrWithItsCouponsGoneWinsNothing() {
        signIn();
        long elsewhere = todaysColorEgg("301", 5);
        long single = todaysColorEgg("101", 1);
        terminalSignIn("SN0001");

        // An egg placed only at table 301 is not found for a terminal at table 101.
        assertEquals("彩蛋不存在", fail(QueryWinColorEgg.class, new QueryWinColorEgg.Params("芝麻开门", elsewhere)).getMessage());
        int coupons = server.store().list("coupons").size();
        // This egg allows one coupon: the first win succeeds, the second is refused, and the
        // coupon count grows by exactly one.
        run(QueryWinColorEgg.class, new QueryWinColorEgg.Params("芝麻开门", single));
        assertEquals("优惠券已领完", fail(QueryWinColorEgg.class, new QueryWinColorEgg.Params("芝麻开门", single)).getMessage());
        assertEquals(coupons + 1, server.store().list("coupons").size());
    }

    @Test
    public void chargingShowsInTheShopsChargeRecords() {
        String token = terminalSignIn("SN0001");
        // The charge code list holds one pay URL carrying the terminal's serial.
        assertEquals(Collections.singletonList(server.baseUrl() + "pay?chargeSn=SN0001"),
                run(GetChargeCodeLisUseCase.class, token).getData());
        // The status is 0 until an order id is reported, then 1 with that id.
        assertEquals(Integer.valueOf(0), run(QueryChargeStatusUseCase.class, null).getStatus());
        run(ReportChargeOrderId.class, "C9001");
        QueryChargeStatus status = run(QueryChargeStatusUseCase.class, null);
        assertEquals("C9001", status.getOrderId());
        assertEquals(Integer.valueOf(1), status.getStatus());

        signIn();
        // Shop charge records are queried by the current month as yyyyMM, page 1, and must show
        // the reported order with its table name.
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        ChargeListModel records = run((ChargeGetDetailListUsecase.class),
                new ChargeGetDetailListUsecase.Params(month, 1));
        assertEquals("C9001", records.getList().get(0).getOrderId());
        assertEquals("1号桌", records.getList().get(0).getTableName());
    }

    @Test
    public void reports() {
        String token = terminalSignIn("SN0001");
        // LogReport answers true, and the server keeps the log URL.
        assertTrue(run(LogReport.class, new LogReport.Params("http://logs/sn0001.zip", 20260101, token)));
        assertEquals("http://logs/sn0001.zip", server.store().list("terminalLogs").get(0).getAsJsonObject().get("logUrl").getAsString());
        ReportDeviceInfoUseCase.Params device = new ReportDeviceInfoUseCase.Params();
        device.setCompany("rk");
        device.setSn("SN0001");
        device.setSoftwareVersionName("2.1.0");
        run(ReportDeviceInfoUseCase.class, device);
        JsonObject reported = server.store().find("terminals", "sn", "SN0001").getAsJsonObject("device");
        assertEquals("rk", reported.get("company").getAsString());
        // The stored device record must not include a token field.
        assertFalse(reported.has("token"));
    }
}
