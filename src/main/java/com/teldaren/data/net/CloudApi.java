/*
 * Declares the shop-management and table-terminal backend's HTTP endpoints as a Retrofit service
 * interface, so a Retrofit instance configured elsewhere can generate the implementation. Each
 * method maps to one GET or POST request and returns an RxJava 2 Observable. Retrofit's RxJava 2
 * adapter sends the request when that Observable is subscribed, not when the method is called.
 * Paths without a leading slash are resolved against the base URL, the single path that starts
 * with "/" replaces the base URL's path, and methods that take an @Url argument use whatever URL
 * the caller passes. Many methods pass a token as a query parameter, while others carry
 * identification inside a request body or send no parameters at all. Request bodies mix data-layer
 * request entities with parameter classes nested inside domain use cases, so the serialized fields
 * of those classes are part of the wire format.
 */
package com.teldaren.data.net;

import com.teldaren.data.entity.reponse_entity.ActivityListResponse;
import com.teldaren.data.entity.reponse_entity.AreaTableListByAccountResponse;
import com.teldaren.data.entity.reponse_entity.AreaTableListByShopResponse;
import com.teldaren.data.entity.reponse_entity.AuthorCodeResponse;
import com.teldaren.data.entity.reponse_entity.CallListResponse;
import com.teldaren.data.entity.reponse_entity.ColorEggDetailsResponse;
import com.teldaren.data.entity.reponse_entity.ColorEggListResponse;
import com.teldaren.data.entity.reponse_entity.CouponDetailsReponse;
import com.teldaren.data.entity.reponse_entity.CouponListResponseWhenNewColorEgg;
import com.teldaren.data.entity.reponse_entity.EmployeeAccountListResponse;
import com.teldaren.data.entity.reponse_entity.GameListReponse;
import com.teldaren.data.entity.reponse_entity.GameReponse;
import com.teldaren.data.entity.reponse_entity.GetBalanceResponse;
import com.teldaren.data.entity.reponse_entity.LastestSoftwareVersionResponse;
import com.teldaren.data.entity.reponse_entity.MMGetCartoonImgResponse;
import com.teldaren.data.entity.reponse_entity.MMSimpleResponse;
import com.teldaren.data.entity.reponse_entity.MarketingListResponse;
import com.teldaren.data.entity.reponse_entity.NewSimpleTableInfoResponse;
import com.teldaren.data.entity.reponse_entity.SearchFoodsResponse;
import com.teldaren.data.entity.reponse_entity.SecKillDetailsResponse;
import com.teldaren.data.entity.reponse_entity.ServiceListResponse;
import com.teldaren.data.entity.reponse_entity.ShopChargeGetDetailListResponse;
import com.teldaren.data.entity.reponse_entity.ShopChargeGetSettingsResponse;
import com.teldaren.data.entity.reponse_entity.ShopInfoResponse;
import com.teldaren.data.entity.reponse_entity.ShopSettingsResponse;
import com.teldaren.data.entity.reponse_entity.ShopSettingsV2Response;
import com.teldaren.data.entity.reponse_entity.SimpleTableInfoResponse;
import com.teldaren.data.entity.reponse_entity.SoftwareVersionListResponse;
import com.teldaren.data.entity.reponse_entity.TableListResponse;
import com.teldaren.data.entity.reponse_entity.WalletResponse;
import com.teldaren.data.entity.reponse_entity.terminal.GetCurrentColorEggResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTAdPlanListResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTAllFoodsMenuResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTChargeURLListReponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTDataVersionResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTDetailsResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTInitialTableResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTLastestFoodsMenuVersionResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTLogReportResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTOrderCodeResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTPingStatusReponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTPlaceOrderResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTPlatformSettingsReponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTQueryChargeStatusResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTQueryOrderStatusResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTQueryTableStatusReponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTSearchFoodResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTServiceResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTSimpleResponse;
import com.teldaren.data.entity.reponse_entity.terminal.QueryWinColorEggResponse;
import com.teldaren.data.entity.request_entity.AddEmployeeAccountRequest;
import com.teldaren.data.entity.request_entity.CashOutRequest;
import com.teldaren.data.entity.request_entity.CloseGameRequest;
import com.teldaren.data.entity.request_entity.CreateColorEggRequest;
import com.teldaren.data.entity.request_entity.CreateMarketingRequest;
import com.teldaren.data.entity.request_entity.DelEmployeeAccountRequest;
import com.teldaren.data.entity.request_entity.DeleteMarketingRequest;
import com.teldaren.data.entity.request_entity.DeviceInfoRequest;
import com.teldaren.data.entity.request_entity.GetuiCidRequest;
import com.teldaren.data.entity.request_entity.MTCallShopServiceRequest;
import com.teldaren.data.entity.request_entity.MTInitialTableRequest;
import com.teldaren.data.entity.request_entity.MTReportChargeOrderIdRequest;
import com.teldaren.data.entity.request_entity.MTUnBindTableRequest;
import com.teldaren.data.entity.request_entity.MtBindTableRequest;
import com.teldaren.data.entity.request_entity.MtUpdateTableRequest;
import com.teldaren.data.entity.request_entity.ResponseCallRequest;
import com.teldaren.data.entity.request_entity.SendLoginCodeRequest;
import com.teldaren.data.entity.request_entity.SetAuthorCodeRequest;
import com.teldaren.data.entity.request_entity.SetSettingsRequest;
import com.teldaren.data.entity.request_entity.SetShopInfoRequest;
import com.teldaren.data.entity.request_entity.SetTableAliasRequest;
import com.teldaren.data.entity.request_entity.SignInRequest;
import com.teldaren.data.entity.request_entity.UpdateColorEggStatusRequest;
import com.teldaren.data.entity.request_entity.UpdateMarketingStatusRequest;
import com.teldaren.data.entity.request_entity.UpdateSecKillStatusRequest;
import com.teldaren.data.entity.request_entity.UploadPaymentQRCodeRequest;
import com.teldaren.data.entity.request_entity.WriteOffCouponRequest;
import com.teldaren.data.entity.request_entity.base.MMBaseRequest;
import com.teldaren.data.entity.request_entity.shopSettings.ServiceListRequest;
import com.teldaren.data.entity.request_entity.shopSettings.SetCartoonFigureRequest;
import com.teldaren.data.entity.request_entity.shopSettings.SetOrderTypeRequest;
import com.teldaren.data.entity.request_entity.shopSettings.SetPayTypeRequest;
import com.teldaren.domain.interactor.seckill.CreateSecKill;
import com.teldaren.domain.interactor.shop.ChargeSetSettingsUsecase;
import com.teldaren.domain.interactor.shop.ResponseServiceV2;
import com.teldaren.domain.interactor.table.BindAccoutTable;
import com.teldaren.domain.interactor.terminal.AdReportUseCase;
import com.teldaren.domain.interactor.terminal.LogReport;
import com.teldaren.domain.interactor.terminal.LoginUseCase;
import com.teldaren.domain.interactor.terminal.QueryOrderStatusUseCase;
import com.teldaren.domain.interactor.terminal.ReportDeviceInfoUseCase;
import com.teldaren.domain.model.FeedBackResponse;
import com.teldaren.domain.model.GameModel;
import com.teldaren.domain.model.GrammerModel;
import com.teldaren.domain.model.QueryRemainModel;
import com.teldaren.domain.model.terminal.AgentLiveModel;
import com.teldaren.domain.model.terminal.MTPlaceOrderRequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Groups management-side endpoints (paths such as shop/, marketing/, caidan/, employee/) and
 * terminal-side endpoints (mostly under api/) in one interface, so one Retrofit instance serves
 * both. When tracing a call to the server, go by the path annotation rather than the method name,
 * because they do not always match. For example, setShopInfo posts to shop/updateShopSettings.
 * Some paths are shared: getMarketingList and getConditionMarketingList both hit
 * marketing/getActivityList with different query sets, and the two getOpenActivityList overloads
 * differ only in whether an id query is sent.
 */
public interface CloudApi {
    // 获取最新的软件升级版本
    @Headers({"Accept:application/json"})
    @GET("platform/latestSoftwareVersion")
    Observable<LastestSoftwareVersionResponse> getLastestSoftwareVersion(@Query("token") String token, @Query("versionName") String versionName, @Query("versionCode") int versionCode);

    //获取服务链表
    @Headers({"Accept:application/json"})
    @GET("shop/getServiceItemList")
    Observable<ServiceListResponse> getServiceItemList();

    //得到桌台列表
    @Headers({"Accept:application/json"})
    @GET("shop/getAreaTableListByShopId")
    Observable<AreaTableListByShopResponse> getAreaTableListByShop(@Query("token") String token);

    //获得小程序码
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("shop/getBindTableAuthCodeByShopId")
    Observable<AuthorCodeResponse> getAuthorCode(@Query("token") String token);

    //设置小程序码
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("shop/setShopBindTableAuthCode")
    Observable<MMSimpleResponse> setAuthorCode(@Body SetAuthorCodeRequest setAuthorCodeRequest);

    //请求店铺信息
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("shop/getShopDetail")
    Observable<ShopInfoResponse> getShopInfo(@Query("token") String token);

    //请求小票形象
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("shop/getShopCartoonImg")
    Observable<MMGetCartoonImgResponse> getCartoonFigure(@Query("token") String token);

    //设置小票形象
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("shop/setShopCartoonImg")
    Observable<MMSimpleResponse> setCartoonFigure(@Query("token") String token, @Body SetCartoonFigureRequest setCartoonFigureRequest);

    //请求登录验证码
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("passport/sendLoginCode")
    Observable<MMSimpleResponse> requestLoginCode(@Body SendLoginCodeRequest requestLoginCodeRequest);

    //响应呼叫
    @Headers({"Accept:application/json","Content-Type:application/json"})
    @POST("shop/responseService")
    Observable<MMSimpleResponse> responseService(@Body ResponseCallRequest responseCallRequest);

    //校验验证码
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("passport/validateLoginCode")
    Observable<MMSimpleResponse> signIn(@Body SignInRequest signInRequest);

    //设置
    @GET("shop/getSettings")
    @Headers("Accept:application/json")
    Observable<ShopSettingsResponse> getShopSettings(@Query("token") String token);

    /**
     * Writes the settings that getShopSettings reads. Unlike the getter, it takes no token query
     * parameter, so whatever identifies the shop has to be inside SetSettingsRequest. The
     * MMSimpleResponse it returns is a generic status wrapper, so callers that need the updated
     * settings must call the getter again afterwards.
     */
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("shop/setSettings")
    Observable<MMSimpleResponse> setShopSettings(@Body SetSettingsRequest setSettingsRequest);

    /**
     * Posts to shop/updateShopSettings, not to a path named after shop info. Only Accept is
     * declared here, so the body's content type comes from the converter that serializes
     * SetShopInfoRequest. As with setShopSettings, no token is sent in the query string, so any
     * identification travels in the body.
     */
    @Headers("Accept:application/json")
    @POST("shop/updateShopSettings")
    Observable<MMSimpleResponse> setShopInfo(@Body SetShopInfoRequest setShopInfoRequest);

    /**
     * Versioned counterpart of getShopSettings that hits the /v2 path and deserializes into the
     * separate ShopSettingsV2Response model. The two getters do not share a response type, so a
     * field added to one model is not seen by callers of the other.
     */
    @GET("shop/getSettings/v2")
    @Headers("Accept:application/json")
    Observable<ShopSettingsV2Response> getShopSettingV2(@Query("token") String token);

    /**
     * Takes no arguments, so unlike most shop reads in this interface it sends no token query
     * parameter. The request carries only the path and the Accept header declared here. It pairs
     * with setChargeSettins, which writes to the same charge/ settings resource.
     */
    @GET("charge/getSettings")
    @Headers("Accept:application/json")
    Observable<ShopChargeGetSettingsResponse> getChargeSettins();

    /**
     * Posts ChargeSetSettingsUsecase.SetSettingsParam directly as the body, with no separate
     * request entity in between. That means the serialized form of that domain class is exactly
     * what the server receives: renaming or retyping its fields changes the request. Like its
     * getter, it passes no token parameter.
     */
    @POST("charge/setSettings")
    @Headers("Accept:application/json")
    Observable<MMSimpleResponse> setChargeSettins(@Body ChargeSetSettingsUsecase.SetSettingsParam setSettingsParam);
    // 更改token，终端服务用
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("terminal/bindShopAndTable")
    Observable<MMSimpleResponse> menuTerminalBindShopAndTable(@Body MtBindTableRequest mtBindTableRequest);
    // 绑定桌台，终端服务用
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("terminal/bindTable")
    Observable<MMSimpleResponse> menuTerminalBindTable(@Body MtBindTableRequest mtBindTableRequest);
    // 更新token，终端服务用
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("terminal/updateTable")
    Observable<MMSimpleResponse> menuTerminalUpdateTable(@Body MtUpdateTableRequest mtUpdateTableRequest);
    // 解绑桌台，终端服务用
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("terminal/unbindTable")
    Observable<MMSimpleResponse> menuTerminalUnBindTable(@Body MTUnBindTableRequest mtUnBindTableRequest);
    //请求彩蛋列表，终端服务用
    @Headers({"Accept:application/json"})
    @GET("caidan/getCaidanList")
    Observable<ColorEggListResponse> getColorEggList(@Query("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //新建彩蛋，终端服务用
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("caidan/addCaidan")
    Observable<MMSimpleResponse> createColorEgg(@Body CreateColorEggRequest createColorEggRequest);

    @GET("caidan/getCaidan")
    @Headers("Accept:application/json")
    Observable<ColorEggDetailsResponse> getColorEggDetails(@Query("token") String token, @Query("id") Long id);
 // 修改彩蛋状态，即发布、暂存、下架，终端服务用
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("caidan/editCaidan")
    Observable<MMSimpleResponse> updateColorEggStatus(@Body UpdateColorEggStatusRequest updateStatusRequest);

    //微信用户退出登录、切换店铺, 终端服务用
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("passport/logout")
    Observable<MMSimpleResponse> logout(@Body MMBaseRequest mmBaseRequest);

    //向电商中台上报个推用户的cid
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("shop/pushInfoReport")
    Observable<MMSimpleResponse> pushInfoReport(@Body GetuiCidRequest getuiCidRequest);

    // 终端设备获取小码桌台列表
    @Headers("Accept:application/json")
    @GET("/api/shop/getAreaTableListByShopId")
    Observable<NewSimpleTableInfoResponse> getAreaAndTableListByShopId(@Query("token") String token);

    //终端设备桌台名
    @Headers("Accept:application/json")
    @POST("shop/updateTableAliasById")
    Observable<MMSimpleResponse> setTableAlias(@Body SetTableAliasRequest setTableAliasRequest);

    //MT终端登录
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("api/passport/login")
    Observable<MTSimpleResponse> terminalLogin(@Body LoginUseCase.Params params);

    //获取终端配置
    @Headers("Accept:application/json")
    @GET("api/platform/settings")
    Observable<MTPlatformSettingsReponse> getMTPlatformSettings(@Query("token") String token);

    //获取所有餐桌列表
    @Headers("Accept:application/json")
    @GET("api/shop/getShopTableListByShopId")
    Observable<SimpleTableInfoResponse> getAllSimpleTablesInShop(@Query("token") String token);

    //获取当前餐桌的信息
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("api/shop/getTableDetail")
    Observable<MTDetailsResponse> getMTAndShopDetails(@Query("token") String token);

    //扫码激活桌台，用户扫码，终端确认接口
    @Headers("Accept:application/json")
    @POST("api/shop/terminalChangeTableByAuthCode")
    Observable<MTInitialTableResponse> initialTable(@Body MTInitialTableRequest terminalChangeTableRequest);

    // 上传支付方式图片
    @Headers("Accept:application/json")
    @POST("shop/setShopPaymentQrcode")
    Observable<MMSimpleResponse> uploadPaymentQRCode(@Body UploadPaymentQRCodeRequest uploadPaymentQRCodeRequest);
    // 获取店内桌台列表
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("terminal/getTableList")
    Observable<TableListResponse> getTableListInShop(@Query("token") String token);

    // 获取显示的支付展示类型
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("terminal/getShopTerminalOrderType")
    Observable<MMSimpleResponse> getOrderType(@Query("token") String token);

    // 根据权限设置显示的支付展示类型
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("terminal/setShopTerminalOrderType")
    Observable<MMSimpleResponse> setOrderType(@Query("token") String token,@Body SetOrderTypeRequest setOrderTypeRequest);
    // 终端设备获取菜品列表，一次性获取所有的菜品列表
    @GET("api/shopFood/menu")
    @Headers("Accept:application/json")
    Observable<MTAllFoodsMenuResponse> getAllFoodsMenu(@Query("token") String token);

    // 查询菜品余量
    @GET("api/shopFood/queryRemain")
    @Headers("Accept:application/json")
    Observable<QueryRemainModel> queryRemain(@Query("token") String token);

    // 获取最新菜单版本
    @Headers("Accept:application/json")
    @GET("api/shopFood/version")
    Observable<MTLastestFoodsMenuVersionResponse> getLastestFoodMenuVersion(@Query("token") String token);
    // 菜品模糊搜索（MT）
    @Headers("Accept:application/json")
    @GET
    Observable<MTSearchFoodResponse> searchFood(@Url String url,@Query("shop") Long shopId,@Query("query") String foodName,
                                                @Query("table_id") Long tableId,@Query("terminal_sn") String terminalSn,
                                                @Query("software_version") int softVersion,@Query("group_id") Long groupId,
                                                @Query("ip") String ip,@Query("action_timestamp") Long currentTime,
                                                @Query("shopping_cart") String shoppingCart);
    //菜品猜你喜欢（MT)
    @Headers("Accept:application/json")
    @GET
    Observable<MTSearchFoodResponse> guesslike(@Url String url,@Query("shop") Long shopId,@Query("query") String foodName,
                                                @Query("table_id") Long tableId,@Query("terminal_sn") String terminalSn,
                                                @Query("software_version") int softVersion,@Query("group_id") Long groupId,
                                                @Query("ip") String ip,@Query("action_timestamp") Long currentTime,
                                                @Query("shopping_cart") String shoppingCart,@Query("food_list") String foodList);

    // 获取插播广告，终端设备广告页面用（MT）
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("api/advertisement/getLatestPlanList")
    Observable<MTAdPlanListResponse> getMTAdPlanList(@Query("token") String token);


    // 终端设备上报推荐菜，前端调用（MT）
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET
    Observable<FeedBackResponse> feedBack(@Url String url,@Query("sid") String sessionId,
                                          @Query("food_id") String recommendFoodId,
                                          @Query("action_timestamp") long currentTime,
                                          @Query("action_type") String optionType,
                                          @Query("table_id") long tableId,@Query("terminal_sn") String terminalSn,
                                          @Query("shop_id") long shopId,@Query("group_id") long groupId);

    // 终端设备获取主题
    @GET
    @Headers("Accept:application/json")
    Observable<GrammerModel> getGrammer(@Url String url,@Query("shop_id") String shopId,
                                        @Query("group_id") String groupId,
                                        @Query("res_type") String res);
    // 获取订单码加密列表
    @GET("api/shop/getOrderCodeEncryptList")
    @Headers({"Content-Type:application/json","Accept:application/json"})
    Observable<MTOrderCodeResponse> getOrderCode(@Query("token") String token
    );

    //下单
    @POST("api/order/add")
    @Headers({"Accept:application/json"})
    Observable<MTPlaceOrderResponse> placeOrder(@Query("token") String token,@Body MTPlaceOrderRequestModel mtPlaceOrderRequestModel);

    /**
     * Terminal-side report under the api/ prefix. It returns the MT simple response wrapper, as
     * terminalLogin, uploadMTAdvertisingRecord and reportDeviceInfo also do, rather than the
     * MMSimpleResponse used by management endpoints. The whole payload, including any token, is in
     * MTReportChargeOrderIdRequest, because no query parameter is declared.
     */
    @POST("api/charge/reportChargeOrder")
    @Headers({"Content-Type:application/json","Accept:application/json"})
    Observable<MTSimpleResponse> reportChargeOrderId(@Body MTReportChargeOrderIdRequest chargeOrderIdRequest);

    /**
     * Fetches the terminal's charge data list for the token and deserializes it into
     * MTChargeURLListReponse. It sits beside reportChargeOrderId and getChargeStatus under
     * api/charge, but the interface itself enforces no order of calls between them; any sequencing
     * belongs to the callers.
     */
    @GET("api/charge/getChargeDataList")
    @Headers("Accept:application/json")
    Observable<MTChargeURLListReponse> charge(@Query("token") String token);

    /**
     * Takes no token or other parameter, so the request is just the path plus the declared
     * headers. Because a GET has no body here, the Content-Type header describes no payload; only
     * Accept affects how the response is negotiated.
     */
    @GET("api/charge/getChargeStatus")
    @Headers({"Content-Type:application/json","Accept:application/json"})
    Observable<MTQueryChargeStatusResponse> getChargeStatus();

    //查询餐桌状态，定时
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("api/order/queryTableBillStatus")
    Observable<MTQueryTableStatusReponse> queryTableBillStatus();

    //查询订单状态
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("api/order/queryOrder")
    Observable<MTQueryOrderStatusResponse> queryOrderStatus(@Body QueryOrderStatusUseCase.Params params);

    //终端上传日志
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("api/terminalLog/report")
    Observable<MTLogReportResponse> logReport(@Body LogReport.Params params);

    //上传插播广告详情（MT）
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("api/advertisement/showDetailReport")
    Observable<MTSimpleResponse> uploadMTAdvertisingRecord(@Body AdReportUseCase.Params params);

    //创建营销
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("marketing/addActivity")
    Observable<MMSimpleResponse> createMarketing(@Body CreateMarketingRequest createMarketingRequest);

    //修改营销状态
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("marketing/updateActivityStatus")
    Observable<MMSimpleResponse> updateMarketingStatus(@Body UpdateMarketingStatusRequest updateMarketingStatusRequest);

    //营销列表
    @Headers("Accept:application/json")
    @GET("marketing/getActivityList")
    Observable<MarketingListResponse> getMarketingList(@Query("token") String token,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    //营销条件查券列表
    @Headers("Accept:application/json")
    @GET("marketing/getActivityList")
    Observable<MarketingListResponse> getConditionMarketingList(@Query("token") String token,@Query("shopGameId") long shopGameId,
                                                                @Query("sendStartDate") long sendStartDate,@Query("sendEndDate") long sendEndDate);

    //营销列表- 条件搜索
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("marketing/getOpenActivityList")
    Observable<MarketingListResponse> getOpenActivityList(@Query("token") String token,@Query("id") long id,
                                                          @Query("startDate") long startDate,@Query("endDate") long endDate);

    //营销列表- 条件搜索
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("marketing/getOpenActivityList")
    Observable<MarketingListResponse> getOpenActivityList(@Query("token") String token, @Query("startDate") long startDate, @Query("endDate") long endDate);

    //营销单条信息
    @Headers("Accept:application/json")
    @GET("marketing/getActivityDetail")
    Observable<MarketingListResponse> getMarketingDetails(@Query("token") String token,@Query("id") long id);

    //营销删除
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("marketing/delActivity")
    Observable<MMSimpleResponse> deleteMarketing(@Body DeleteMarketingRequest deleteMarketingBody);

    // 登录钱包
    @GET("wallet/getWallet")
    Observable<WalletResponse> getWallet();

    //查询钱包余额
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("pocket/queryPocketInfo")
    Observable<GetBalanceResponse> getBalance(@Query("token") String token);

    //游戏列表
    @Headers("Accept:application/json")
    @GET("game/getGameList")
    Observable<GameListReponse> getGameList( @Query("token") String token,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    //绑定微信小程序
    @Headers("Accept:application/json")
    @GET("shop/wechat/auth/component")
    Observable<MMSimpleResponse> getWxAuthorUrl(@Query("token") String token,@Query("id") Long shopId);

    //写核销码,终端按键
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("marketing/verifyCoupon")
    Observable<MMSimpleResponse> writeOffCoupon(@Body WriteOffCouponRequest writeOffCouponRequest);
    //查询券码,终端按键
    @Headers("Accept:application/json")
    @GET("marketing/getCouponDetail")
    Observable<CouponDetailsReponse> getCouponDetails( @Query("token") String token,@Query("couponCode") String couponCode);

    // 查询活动二维码
    @Headers("Accept:application/json")
    @GET("activity/getList")
    Observable<ActivityListResponse> getActivityList();

    //活动新建彩蛋 查询优惠券
    @Headers("Accept:application/json")
    @GET("marketing/shop/coupons")
    Observable<CouponListResponseWhenNewColorEgg> getCouponListWhenNewColorEgg(@Query("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //提现
    @Headers("Accept:application/json")
    @POST("wallet/withdraw")
    Observable<MMSimpleResponse> cashOut(@Body CashOutRequest cashOutRequest);

    //提现详单
    @Headers("Accept:application/json")
    @GET("charge/list")
    Observable<ShopChargeGetDetailListResponse> getChargeList(@Query("statsMonth") String statsMonth,@Query("pageNo") Integer requestPage);

//创建抢购
    @Headers("Accept:application/json")
    @POST("seckill/add")
    Observable<MMSimpleResponse> createSecKill(@Body CreateSecKill.Params getSecKillsRequest);
    //修改抢购状态
@Headers({"Content-Type:application/json","Accept:application/json"})
@POST("seckill/edit")
Observable<MMSimpleResponse> updateSecKillStatus(@Body UpdateSecKillStatusRequest updateSecKillStatusRequest);

    //抢购信息
    @Headers("Accept:application/json")
    @GET("seckill/getDetail")
    Observable<SecKillDetailsResponse> getSecKillDetails(@Query("id") Long id);

    //抢购搜索菜品
    @Headers("Accept:application/json")
    @GET("seckill/searchFood")
    Observable<SearchFoodsResponse> queryFoods(@Query("foodName") String foodName);

    /**
     * The id is a primitive long, so it is always sent. Retrofit appends query parameters in
     * declaration order, so the URL carries id before token, e.g. game/getDetail?id=7&token=...
     * The header set is the same as the POST endpoints, though this GET sends no body.
     */
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("game/getDetail")
    Observable<GameReponse> getGameDetails(@Query("id") long id, @Query("token") String token);

/**
 * Sends the domain GameModel itself as the JSON body, so its serialized fields define this
 * request. The response is only the simple status wrapper, so a caller that needs the game's
 * stored state must call getGameDetails again. closeGame below ends a game through a separate
 * request entity.
 */
@Headers({"Content-Type:application/json","Accept:application/json"})
@POST("game/openAndSetPrize")
    Observable<MMSimpleResponse> openAndSetGamePrize(@Body GameModel gameModel);

    //获取当前可用彩蛋
@Headers("Accept:application/json")
@GET("api/caidan/getAvailableCaidan")
Observable<GetCurrentColorEggResponse> getCurrentColorEgg(@Query("token") String token);

    //关闭游戏
@Headers({"Content-Type:application/json","Accept:application/json"})
@POST("game/close")
    Observable<MMSimpleResponse> closeGame(@Body CloseGameRequest closeGameRequest);
    // 查询是否中奖
    @Headers("Accept:application/json")
    @GET("api/caidan/getHitCaidanResult")
    Observable<QueryWinColorEggResponse> queryWinColorEgg(@Query("token") String token, @Query("keyword") String keyword, @Query("caidanId") Long caidanId);

    //获取终端数据版本(MT)
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @GET("api/shop/getCacheVersion")
    Observable<MTDataVersionResponse> getDataVersion(@Query("token") String token);

    //更新服务项
    @Headers("Accept:application/json")
    @POST("shop/updateServiceItem")
    Observable<MMSimpleResponse> updateServiceItemList(@Body ServiceListRequest serviceListRequest);

    //获取服务开启的桌号信息
    @Headers("Accept:application/json")
    @GET("shop/getUnresponsiveServiceList")
    Observable<CallListResponse> getUnresponseCallList(@Query("token") String token);

    //获取未响应服务数量
    @Headers("Accept:application/json")
    @GET("shop/getUnresponsiveServiceTableCount")
    Observable<MMSimpleResponse> getUnresponseTableCount(@Query("token") String token);

    //设置支付方式
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("terminal/setPaymentType")
    Observable<MMSimpleResponse> setPaymentType(@Body SetPayTypeRequest setPayTypeRequest);

    //响应服务(V2)
    @Headers("Accept:application/json")
    @POST("shop/responseServiceV2")
    Observable<MMSimpleResponse> responseServiceV2(@Body ResponseServiceV2.Params params);
 
    //获得员工列表
    @Headers("Accept:application/json")
    @GET("employee/showEmployeeTableInfo")
    Observable<EmployeeAccountListResponse> getEmployeeAccountList();
    //添加员工
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("employee/addEmployee")
    Observable<MMSimpleResponse> addEmployeeAccount(@Body AddEmployeeAccountRequest addEmployeeAccountRequest);
    //更新员工绑定的桌台
    @Headers("Accept:application/json")
    @POST("employee/updateBindingTable")
    Observable<MMSimpleResponse> bindTableToAccount(@Body BindAccoutTable.Params params);
    //删除员工
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("employee/deleteEmployee")
    Observable<MMSimpleResponse> delEmployeeAccount(@Body DelEmployeeAccountRequest delEmployeeAccountRequest);

    //获取绑定桌台(V2)
    @Headers("Accept:application/json")
    @GET("employee/showBindingTable")
    Observable<AreaTableListByAccountResponse> getBindAccountTable(@Query("employeeId") String employeeId);

    /**
     * Second-version check for terminal software that also sends the caller's versionCode. As a
     * primitive int it is always included, so the server has a number to compare against. It
     * returns the same LastestSoftwareVersionResponse type as the older call below, so callers can
     * switch between the two without changing how they read the result.
     */
    @GET("api/platform/latestTerminalSoftwareInfo/v2")
    @Headers("Accept:application/json")
    Observable<LastestSoftwareVersionResponse> getLatestNewVersionOfMTSoftware(@Query("token") String token,@Query("versionCode") int versionCode);

    /**
     * Earlier form of the terminal software check that sends only the token and no version
     * information. Any decision about whether the returned version is newer must therefore be made
     * on the client. It shares its response type with getLastestSoftwareVersion,
     * getLatestNewVersionOfMTSoftware and getSoftwareVersionDetails.
     */
    @GET("api/platform/latestTerminalSoftwareInfo")
    @Headers("Accept:application/json")
    Observable<LastestSoftwareVersionResponse> getLatestVersionOfMTSoftware(@Query("token") String token);

    /**
     * Lists software versions with no token or paging parameters, so the whole list comes back in
     * one response. An entry's id can then be passed to getSoftwareVersionDetails for its full
     * record.
     */
    @GET("platform/softwareVersionList")
    @Headers("Accept:application/json")
    Observable<SoftwareVersionListResponse> getSoftwareVersionList();

    /**
     * Looks up one version by versionId and deserializes it into the same type as the
     * latest-version calls, so the same handling code can read it. Because the id is a boxed Long,
     * a null value makes Retrofit leave the query parameter out instead of throwing.
     */
    @GET("platform/softwareVersionDetail")
    @Headers("Accept:application/json")
    Observable<LastestSoftwareVersionResponse> getSoftwareVersionDetails(@Query("versionId") Long id);

    @GET
    @Headers({"Content-Type:application/json","Accept:application/json"})
    Observable<AgentLiveModel> agentLive(@Url String url);

    /**
     * Parameterless GET against api/ping that deserializes into MTPingStatusReponse. Because it
     * sends no token, the request is identical on every call. Like the other methods, it runs only
     * when its Observable is subscribed.
     */
    @GET("api/ping")
    @Headers({"Content-Type:application/json","Accept:application/json"})
    Observable<MTPingStatusReponse> apiPing();

    /**
     * Posts ReportDeviceInfoUseCase.Params directly as the body to the api/-prefixed device report
     * path, returning the MT simple wrapper. reportDevices at the end of this interface reports
     * device information to a different path with a different request type, so the two are not
     * interchangeable.
     */
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("api/shop/report/device")
    Observable<MTSimpleResponse> reportDeviceInfo(@Body ReportDeviceInfoUseCase.Params params);

    /**
     * Terminal request for shop service. It returns MTServiceResponse rather than the simple
     * wrapper, so the reply carries more than a status. Everything the server needs is in
     * MTCallShopServiceRequest, since no query parameters are declared.
     */
    @Headers({"Content-Type:application/json","Accept:application/json"})
    @POST("api/shop/callShopService")
    Observable<MTServiceResponse> callShopService(@Body MTCallShopServiceRequest params);

    /**
     * Management-side device report with no api/ prefix. It sends the token as a query parameter
     * and the device details as a DeviceInfoRequest body in the same request, so the final URL
     * carries the token while the JSON carries the data. It returns MMSimpleResponse, unlike the
     * terminal-side reportDeviceInfo.
     */
    @POST("shop/report/device/shop")
    @Headers({"Content-Type:application/json","Accept:application/json"})
    Observable<MMSimpleResponse> reportDevices(@Query("token") String token, @Body DeviceInfoRequest deviceInfoRequest);
}
