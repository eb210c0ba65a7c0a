/*
 * Implements the terminal-side repository by turning each call into a request on the CloudClient's
 * API and adapting the reply into a domain model. Most methods follow one chain: getCloudApi()
 * supplies the call, MTPrecondition.checkSuccess inspects the raw response, and a mapper's static
 * transform converts whatever that check returns. foodFeedBack, agentLive, getGrammer and
 * queryRemain return the API's observable unmapped, and logReport maps without the check. The only
 * state is the CloudClient, which DefaultBusinessContractor also gives to its DataRepositoryImpl,
 * so addHeader here changes the client that repository uses as well.
 */
package com.teldaren.data.repository;

import com.teldaren.data.entity.mapper.ColorEggMapper;
import com.teldaren.data.entity.mapper.NewSimpleTableInfoMapper;
import com.teldaren.data.entity.mapper.SimpleTableInfoMapper;
import com.teldaren.data.entity.mapper.terminal.AdPlanListMapper;
import com.teldaren.data.entity.mapper.terminal.CallServiceMapper;
import com.teldaren.data.entity.mapper.terminal.ChargeMapper;
import com.teldaren.data.entity.mapper.terminal.DataVersionMapper;
import com.teldaren.data.entity.mapper.terminal.FoodMapper;
import com.teldaren.data.entity.mapper.terminal.GetOrderCodeMapper;
import com.teldaren.data.entity.mapper.terminal.MTChargeStatusMaper;
import com.teldaren.data.entity.mapper.terminal.MTOrderStatusMaper;
import com.teldaren.data.entity.mapper.terminal.MTPingMaper;
import com.teldaren.data.entity.mapper.terminal.MTQueryBillStatusMaper;
import com.teldaren.data.entity.mapper.terminal.MTSimpleMapper;
import com.teldaren.data.entity.mapper.terminal.PlaceOrderMapper;
import com.teldaren.data.entity.mapper.terminal.SearchResultMapper;
import com.teldaren.data.entity.mapper.terminal.SettingsMapper;
import com.teldaren.data.entity.mapper.terminal.ShopInfoMapper;
import com.teldaren.data.entity.mapper.terminal.VersionMapper;
import com.teldaren.data.entity.reponse_entity.terminal.MTSimpleResponse;
import com.teldaren.data.entity.request_entity.MTCallShopServiceRequest;
import com.teldaren.data.entity.request_entity.MTInitialTableRequest;
import com.teldaren.data.entity.request_entity.MTReportChargeOrderIdRequest;
import com.teldaren.data.entity.resultcheck.MTPrecondition;
import com.teldaren.data.net.CloudClient;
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
import com.teldaren.domain.repository.ITerminalDataRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 终端的数据仓库
 */
public class TerminalDataRepositoryImpl implements ITerminalDataRepository {

    /**
     * Every method calls getCloudApi() on this field anew at each call. The constructor does not
     * check for null, so a null client fails only when the first method runs.
     */
    private CloudClient cloudClient;

    public TerminalDataRepositoryImpl(CloudClient cloudClient) {
        this.cloudClient = cloudClient;
    }

    /**
     * Delegates to the CloudClient. When built by DefaultBusinessContractor, that client is shared
     * with DataRepositoryImpl, so a header set here is set on the client both repositories use.
     */
    @Override
    public void addHeader(String key, String value) {
        cloudClient.addHeader(key, value);
    }

    /**
     * The two map steps run in order on each emitted response: checkSuccess first, and only what
     * it returns reaches MTOrderStatusMaper. If checkSuccess throws, RxJava delivers the exception
     * as onError and the mapper is skipped.
     */
    @Override
    public Observable<MTOrderStatusModel> queryOrderStatus(QueryOrderStatusUseCase.Params params) {
        return cloudClient
                .getCloudApi()
                .queryOrderStatus(params)
                .map(MTPrecondition::checkSuccess)
                .map(MTOrderStatusMaper::transform);
    }

    /**
     * Uses the same check-then-map chain. MTSimpleResponse.transform reduces the login reply to a
     * single String.
     */
    @Override
    public Observable<String> login(LoginUseCase.Params params) {
        return cloudClient
                .getCloudApi()
                .terminalLogin(params)
                .map(MTPrecondition::checkSuccess)
                .map(MTSimpleResponse::transform);
    }

    /**
     * Sends only the token. Compare getNewVersion, which also passes a version code.
     */
    @Override
    public Observable<VersionModel> getVersion(String token) {
        return cloudClient
                .getCloudApi()
                .getLatestVersionOfMTSoftware(token)
                .map(MTPrecondition::checkSuccess)
                .map(VersionMapper::transform);
    }

    /**
     * Passes the caller's versionCode along with the token. Both version calls use VersionMapper,
     * so they produce the same VersionModel shape.
     */
    @Override
    public Observable<VersionModel> getNewVersion(String token, int versionCode) {
        return cloudClient
                .getCloudApi()
                .getLatestNewVersionOfMTSoftware(token, versionCode)
                .map(MTPrecondition::checkSuccess)
                .map(VersionMapper::transform);
    }

    /**
     * GetOrderCodeMapper yields a LinkedHashMap, which keeps its entries in the order the mapper
     * inserts them.
     */
    @Override
    public Observable<LinkedHashMap<String, String>> getOrderCode(String token) {
        return cloudClient
                .getCloudApi()
                .getOrderCode(token)
                .map(MTPrecondition::checkSuccess)
                .map(GetOrderCodeMapper::transform);
    }

    @Override
    public Observable<SettingsModel> getPlatformSettings(String token) {
        return cloudClient
                .getCloudApi()
                .getMTPlatformSettings(token)
                .map(MTPrecondition::checkSuccess)
                .map(SettingsMapper::transform);
    }

    @Override
    public Observable<ArrayList<AdModel>> getLatestPlanList(String token) {
        return cloudClient
                .getCloudApi()
                .getMTAdPlanList(token)
                .map(MTPrecondition::checkSuccess)
                .map(AdPlanListMapper::transform);
    }

    /**
     * Uploads an advertising record. The reply is reduced to a String by
     * MTSimpleResponse.transform, as in login, rather than by MTSimpleMapper.
     */
    @Override
    public Observable<String> showDetailReport(AdReportUseCase.Params params) {
        return cloudClient
                .getCloudApi()
                .uploadMTAdvertisingRecord(params)
                .map(MTPrecondition::checkSuccess)
                .map(MTSimpleResponse::transform);
    }

    @Override
    public Observable<ShopInfoModel> getShopDetail(String token) {
        return cloudClient
                .getCloudApi()
                .getMTAndShopDetails(token)
                .map(MTPrecondition::checkSuccess)
                .map(ShopInfoMapper::transform);
    }

    /**
     * The three arguments are packed into one MTCallShopServiceRequest, in the same order as this
     * method's parameters.
     */
    @Override
    public Observable<ServiceModel> callShopService(String token, int serviceType, String sourceId) {
        return cloudClient
                .getCloudApi()
                .callShopService(new MTCallShopServiceRequest(token, serviceType, sourceId))
                .map(MTPrecondition::checkSuccess)
                .map(CallServiceMapper::transform);
    }

    @Override
    public Observable<AllFoodsInfoModel> getAllFoodsMenu(String token) {
        return cloudClient
                .getCloudApi()
                .getAllFoodsMenu(token)
                .map(MTPrecondition::checkSuccess)
                .map(FoodMapper::transform);
    }

    /**
     * MTSimpleMapper.transform serves several result types in this class: Long here and in
     * queryWinColorEgg, Integer in initialTable, String in reportDeviceInfo and
     * reportChargeOrderId, and Boolean in logReport. The same method reference compiles against
     * each declared Observable type.
     */
    @Override
    public Observable<Long> getLastestFoodMenuVersion(String token) {
        return cloudClient
                .getCloudApi()
                .getLastestFoodMenuVersion(token)
                .map(MTPrecondition::checkSuccess)
                .map(MTSimpleMapper::transform);
    }

    /**
     * The order sent to the API differs from this signature: url, shopId and keyword come first,
     * then tableId, terminalSn, softwareVersion, groupId, ip, action_timestamp and shopping_cart.
     * tableId, groupId and shopId are all Long, so a swap among them would still compile. Keep the
     * two orders in step when editing.
     */
    @Override
    public Observable<SearchResultModel> searchFood(String url,
                                                    String token,
                                                    Long tableId,
                                                    String terminalSn,
                                                    int softwareVersion,
                                                    Long groupId,
                                                    String ip,
                                                    Long shopId,
                                                    String keyword,
                                                    Long action_timestamp,
                                                    String shopping_cart) {
        return cloudClient
                .getCloudApi()
                .searchFood(url,shopId,keyword,tableId,terminalSn,softwareVersion,groupId,ip,action_timestamp,shopping_cart)
                .map(MTPrecondition::checkSuccess)
                .map(SearchResultMapper::transform);
    }

    /**
     * Returns a flat list through SimpleTableInfoMapper. The next method fetches tables grouped
     * with areas into a single NewSimpleTableModel instead.
     */
    @Override
    public Observable<List<SimpleTableModel>> getSimpleTableList(String token) {
        return cloudClient
                .getCloudApi()
                .getAllSimpleTablesInShop(token)
                .map(MTPrecondition::checkSuccess)
                .map(SimpleTableInfoMapper::transform);
    }

    @Override
    public Observable<NewSimpleTableModel> getAreaAndTableListByShopId(String token) {
        return cloudClient
                .getCloudApi()
                .getAreaAndTableListByShopId(token)
                .map(MTPrecondition::checkSuccess)
                .map(NewSimpleTableInfoMapper::transform);
    }

    /**
     * MTInitialTableRequest takes tableId before authorCode, the reverse of this method's
     * parameter order. The reply is reduced to an Integer by MTSimpleMapper.
     */
    @Override
    public Observable<Integer> initialTable(String token, Integer authorCode, Long tableId) {
        return cloudClient
                .getCloudApi()
                .initialTable(new MTInitialTableRequest(token, tableId, authorCode))
                .map(MTPrecondition::checkSuccess)
                .map(MTSimpleMapper::transform);
    }

    @Override
    public Observable<List<ColorEggModel>> getCurrentColorEgg(String token) {
        return cloudClient
                .getCloudApi()
                .getCurrentColorEgg(token)
                .map(MTPrecondition::checkSuccess)
                .map(ColorEggMapper::transform);
    }

    /**
     * The token, keyword and colorEggId go to the API in the same order as here. The checked reply
     * is reduced to a Long.
     */
    @Override
    public Observable<Long> queryWinColorEgg(String token, String keyword, Long colorEggId) {
        return cloudClient
                .getCloudApi()
                .queryWinColorEgg(token, keyword, colorEggId)
                .map(MTPrecondition::checkSuccess)
                .map(MTSimpleMapper::transform);
    }

    /**
     * The domain request model is handed to the API unchanged, and only the response is converted,
     * through PlaceOrderMapper.
     */
    @Override
    public Observable<MTPlaceOrderResponseModel> placeOrder(String token, MTPlaceOrderRequestModel mtPlaceOrderRequestModel) {
        return cloudClient
                .getCloudApi()
                .placeOrder(token, mtPlaceOrderRequestModel)
                .map(MTPrecondition::checkSuccess)
                .map(PlaceOrderMapper::transform);
    }

    /**
     * The API call is named charge and takes only the token. ChargeMapper converts its checked
     * reply into a ChargeURLListModel.
     */
    @Override
    public Observable<ChargeURLListModel> getChargeUrl(String token) {
        return cloudClient
                .getCloudApi()
                .charge(token)
                .map(MTPrecondition::checkSuccess)
                .map(ChargeMapper::transform);
    }

    /**
     * The Params object is passed whole. The reply becomes a String through MTSimpleMapper,
     * whereas login and showDetailReport use MTSimpleResponse.transform.
     */
    @Override
    public Observable<String> reportDeviceInfo(ReportDeviceInfoUseCase.Params params) {
        return cloudClient
                .getCloudApi()
                .reportDeviceInfo(params)
                .map(MTPrecondition::checkSuccess)
                .map(MTSimpleMapper::transform);
    }

    /**
     * Returns the API's observable as is. No checkSuccess or mapper runs here, so whatever
     * FeedBackResponse the API emits reaches the subscriber directly. The arguments keep the
     * signature's order, starting with url.
     */
    @Override
    public Observable<FeedBackResponse> foodFeedBack(String url, String sid, String food_id, long action_timestamp, String action_type, long table_id, String terminal_sn, long shop_id, long group_id) {
        return cloudClient
                .getCloudApi()
                .feedBack(url,sid,food_id,action_timestamp,action_type,table_id,terminal_sn,shop_id,group_id);
    }

    @Override
    public Observable<DataVersionModel> getDataVersion(String token) {
        return cloudClient
                .getCloudApi()
                .getDataVersion(token)
                .map(MTPrecondition::checkSuccess)
                .map(DataVersionMapper::transform);
    }

    /**
     * Only the order id is sent, wrapped in MTReportChargeOrderIdRequest. This method has no token
     * parameter.
     */
    @Override
    public Observable<String> reportChargeOrderId(String orderId) {
        return cloudClient
                .getCloudApi()
                .reportChargeOrderId(new MTReportChargeOrderIdRequest(orderId))
                .map(MTPrecondition::checkSuccess)
                .map(MTSimpleMapper::transform);
    }

    /**
     * Passes the API's observable through unchanged, like foodFeedBack, with the endpoint given by
     * url.
     */
    @Override
    public Observable<AgentLiveModel> agentLive(String url) {
        return cloudClient
                .getCloudApi()
                .agentLive(url);
    }

    /**
     * Uses the same argument reordering as searchFood with foodlist appended last. It also uses
     * the same SearchResultMapper, so both return the same SearchResultModel shape.
     */
    @Override
    public Observable<SearchResultModel> guesslike(String url, String token, Long tableId, String terminalSn, int softwareVersion, Long groupId, String ip, Long shopId, String keyword, Long action_timestamp, String shopping_cart, String foodlist) {
        return cloudClient
                .getCloudApi()
                .guesslike(url,shopId,keyword,tableId,terminalSn,softwareVersion,groupId,ip,action_timestamp,shopping_cart,foodlist)
                .map(MTPrecondition::checkSuccess)
                .map(SearchResultMapper::transform);
    }

    /**
     * Maps the reply to a Boolean with MTSimpleMapper. Unlike the checked methods, the response
     * goes straight to the mapper without passing through MTPrecondition.checkSuccess first.
     */
    @Override
    public Observable<Boolean> logReport(LogReport.Params params) {
        return cloudClient
                .getCloudApi()
                .logReport(params)
                .map(MTSimpleMapper::transform);
    }

    /**
     * Passes the API's observable through unmapped. shop_id and group_id are Strings here, while
     * searchFood and guesslike take shopId and groupId as Long.
     */
    @Override
    public Observable<GrammerModel> getGrammer(String url, String shop_id, String group_id, String type) {
        return cloudClient
                .getCloudApi()
                .getGrammer(url,shop_id,group_id,type);
    }

    /**
     * Passes the API's QueryRemainModel through, with no check or mapping.
     */
    @Override
    public Observable<QueryRemainModel> queryRemain(String token) {
        return cloudClient
                .getCloudApi()
                .queryRemain(token);
    }

    /**
     * Takes no arguments, and the API method receives none either. The checked reply goes through
     * MTChargeStatusMaper.
     */
    @Override
    public Observable<QueryChargeStatus> getChargeStatus() {
        return cloudClient
                .getCloudApi()
                .getChargeStatus()
                .map(MTPrecondition::checkSuccess)
                .map(MTChargeStatusMaper::transform);
    }

    /**
     * Like getChargeStatus, sends no parameters. The checked reply is converted by
     * MTQueryBillStatusMaper.
     */
    @Override
    public Observable<QueryTableBillStatusModel> queryTableBillStatus() {
        return cloudClient
                .getCloudApi()
                .queryTableBillStatus()
                .map(MTPrecondition::checkSuccess)
                .map(MTQueryBillStatusMaper::transform);
    }

    /**
     * Sends no parameters. The checked reply is converted by MTPingMaper into a PingModel.
     */
    @Override
    public Observable<PingModel> apiPing() {
        return cloudClient
                .getCloudApi()
                .apiPing()
                .map(MTPrecondition::checkSuccess)
                .map(MTPingMaper::transform);
    }
}
