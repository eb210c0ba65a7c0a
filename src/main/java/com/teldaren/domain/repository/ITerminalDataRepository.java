/*
 * Declares the terminal-side data calls: login, version checks, platform settings and grammar
 * data, the menu with search and guesslike, ad, device and interaction reports, ordering, color
 * eggs, tables, charging and data versions. Apart from addHeader, every method returns an RxJava
 * Observable, so results and failures reach the caller through subscription. Several calls take a
 * use case's Params type (LoginUseCase, AdReportUseCase, ReportDeviceInfoUseCase, LogReport,
 * QueryOrderStatusUseCase) instead of separate arguments. addHeader returns nothing, so any effect
 * it has can show only in later calls.
 */
package com.teldaren.domain.repository;

import com.teldaren.domain.interactor.terminal.AdReportUseCase;
import com.teldaren.domain.interactor.terminal.LogReport;
import com.teldaren.domain.interactor.terminal.LoginUseCase;
import com.teldaren.domain.interactor.terminal.QueryOrderStatusUseCase;
import com.teldaren.domain.interactor.terminal.ReportDeviceInfoUseCase;
import com.teldaren.domain.model.ColorEggModel;
import com.teldaren.domain.model.FeedBackResponse;
import com.teldaren.domain.model.GrammerModel;
import com.teldaren.domain.model.NewSimpleTableModel;
import com.teldaren.domain.model.QueryRemainModel;
import com.teldaren.domain.model.SimpleTableModel;
import com.teldaren.domain.model.terminal.AdModel;
import com.teldaren.domain.model.terminal.AgentLiveModel;
import com.teldaren.domain.model.terminal.AllFoodsInfoModel;
import com.teldaren.domain.model.terminal.ChargeURLListModel;
import com.teldaren.domain.model.terminal.DataVersionModel;
import com.teldaren.domain.model.terminal.MTOrderStatusModel;
import com.teldaren.domain.model.terminal.MTPlaceOrderRequestModel;
import com.teldaren.domain.model.terminal.MTPlaceOrderResponseModel;
import com.teldaren.domain.model.terminal.PingModel;
import com.teldaren.domain.model.terminal.QueryChargeStatus;
import com.teldaren.domain.model.terminal.QueryTableBillStatusModel;
import com.teldaren.domain.model.terminal.SearchResultModel;
import com.teldaren.domain.model.terminal.ServiceModel;
import com.teldaren.domain.model.terminal.SettingsModel;
import com.teldaren.domain.model.terminal.ShopInfoModel;
import com.teldaren.domain.model.terminal.VersionModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Its ShopInfoModel and ServiceModel come from the terminal model package, not the same-named
 * classes DataRepository uses. guesslike takes every searchFood argument plus foodlist; in both,
 * softwareVersion is an int and groupId a Long.
 */
public interface ITerminalDataRepository {

    /**
     * Same signature as DataRepository.addHeader, and the only method here that returns no
     * Observable.
     */
    void addHeader(String key, String value);

    //签到
    Observable<String> login(LoginUseCase.Params params);

    //获取新版本
    Observable<VersionModel> getNewVersion(String token, int versionCode);

    //获取版本详情
    Observable<VersionModel> getVersion(String token);

    //获取平台设置
    Observable<SettingsModel> getPlatformSettings(String shopId);

    //获取语法库
    Observable<GrammerModel> getGrammer(String url, String shopId, String groupId, String type);

    /**
     * Takes no arguments, so it names no shop or token of its own.
     */
    Observable<PingModel> apiPing();

    //餐品反馈
    Observable<FeedBackResponse> foodFeedBack(String url, String sid,
                                              String food_id, long action_timestamp, String action_type,
                                              long table_id, String terminal_sn, long shop_id, long group_id);

    //呼叫店铺服务
    Observable<ServiceModel> callShopService(String token, int serviceType, String sourceId);


    //获取餐品
    Observable<AllFoodsInfoModel> getAllFoodsMenu(String shopId);

    //搜索餐品
    Observable<SearchResultModel> searchFood(
            String url,
            String token,
            Long tableId,
            String terminalSn,
            int softwareVersion,
            Long groupId,
            String ip,
            Long shopId,
            String keyword,
            Long action_timestamp,
            String shopping_cart);

    //猜你喜欢
    Observable<SearchResultModel> guesslike(
            String url,
            String token,
            Long tableId,
            String terminalSn,
            int softwareVersion,
            Long groupId,
            String ip,
            Long shopId,
            String keyword,
            Long action_timestamp,
            String shopping_cart,
            String foodlist);

    //获取点餐码
    Observable<LinkedHashMap<String, String>> getOrderCode(String shopId);

    //上报广告展示
    Observable<String> showDetailReport(AdReportUseCase.Params params);

    //上报设备信息
    Observable<String> reportDeviceInfo(ReportDeviceInfoUseCase.Params params);

    /**
     * Identical in signature and result type to DataRepository.queryRemain.
     */
    Observable<QueryRemainModel> queryRemain(String token);

    //获取店铺详情
    Observable<ShopInfoModel> getShopDetail(String shopId);

    //上报屏幕交互埋点
    Observable<Boolean> logReport(LogReport.Params params);

    /**
     * Takes the order as an MTPlaceOrderRequestModel plus a shopId; queryOrderStatus separately
     * returns an MTOrderStatusModel from QueryOrderStatusUseCase.Params.
     */
    Observable<MTPlaceOrderResponseModel> placeOrder(String shopId, MTPlaceOrderRequestModel orderModel);

    Observable<MTOrderStatusModel> queryOrderStatus(QueryOrderStatusUseCase.Params params);

    /**
     * Emits the menu version as a bare Long, whereas getDataVersion returns a DataVersionModel for
     * the same shopId argument.
     */
    Observable<Long> getLastestFoodMenuVersion(String shopId);

    /**
     * colorEggId is a boxed Long, so a null value can be passed.
     */
    Observable<Long> queryWinColorEgg(String token, String keyword, Long colorEggId);

    /**
     * Uses the same domain ColorEggModel as DataRepository and returns a list of them for one
     * shop.
     */
    Observable<List<ColorEggModel>> getCurrentColorEgg(String shopId);

    /**
     * Takes no shop, table or token argument, so this signature does not choose which table is
     * checked.
     */
    Observable<QueryTableBillStatusModel> queryTableBillStatus();

    /**
     * Returns a flat SimpleTableModel list, while getAreaAndTableListByShopId returns one
     * NewSimpleTableModel for the same shopId.
     */
    Observable<List<SimpleTableModel>> getSimpleTableList(String shopId);
    Observable<NewSimpleTableModel> getAreaAndTableListByShopId(String shopId);

    /**
     * type and tableId are boxed, so null can be passed for either.
     */
    Observable<Integer> initialTable(String shopId, Integer type, Long tableId);

    /**
     * Takes no arguments, like queryTableBillStatus.
     */
    Observable<QueryChargeStatus> getChargeStatus();

    // 上报充币订单
    Observable<String> reportChargeOrderId(String chargeOrder);

    /**
     * Emits a ChargeURLListModel for the shop; reportChargeOrderId above takes a charge order as a
     * plain String.
     */
    Observable<ChargeURLListModel> getChargeUrl(String shopId);

    /**
     * The result is typed as ArrayList rather than List, so an implementation has to emit that
     * concrete class or a subclass.
     */
    Observable<ArrayList<AdModel>> getLatestPlanList(String shopId);

    Observable<AgentLiveModel> agentLive(String shopId);

    Observable<DataVersionModel> getDataVersion(String shopId);
}
