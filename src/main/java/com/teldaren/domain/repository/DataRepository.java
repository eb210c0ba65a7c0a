/*
 * Declares the data calls behind shop management: sign-in and verification codes, shop, table and
 * terminal settings, mini-games, marketing, color eggs, coupons, seckill, service calls, charging,
 * wallet, employees and app versions. Every method except addHeader and changeServerAddr returns
 * an RxJava Observable, so callers subscribe to receive results and errors. Those two return
 * nothing, so any effect they have can show only in later calls. Several calls take a use case's
 * nested parameter type (SetSettingsParam, ResponseServiceV2.Params, CreateSecKill.Params,
 * BindAccoutTable.Params) instead of separate arguments.
 */
package com.teldaren.domain.repository;

import com.teldaren.domain.interactor.seckill.CreateSecKill;
import com.teldaren.domain.interactor.shop.ChargeSetSettingsUsecase;
import com.teldaren.domain.interactor.shop.ResponseServiceV2;
import com.teldaren.domain.interactor.table.BindAccoutTable;
import com.teldaren.domain.model.AppVersionModel;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.domain.model.AuthorCodeModel;
import com.teldaren.domain.model.CallModel;
import com.teldaren.domain.model.ColorEggModel;
import com.teldaren.domain.model.CouponModel;
import com.teldaren.domain.model.DeviceInfoModel;
import com.teldaren.domain.model.EmployeeAccountModel;
import com.teldaren.domain.model.GameModel;
import com.teldaren.domain.model.GrammerModel;
import com.teldaren.domain.model.MarketingModel;
import com.teldaren.domain.model.QueryRemainModel;
import com.teldaren.domain.model.ShopInfoModel;
import com.teldaren.domain.model.SimpleActivityModel;
import com.teldaren.domain.model.TableInfoModel;
import com.teldaren.domain.model.UploadPaymentModel;
import com.teldaren.domain.model.WalletModel;
import com.teldaren.domain.model.seckill.SecKillModel;
import com.teldaren.domain.model.settings.ChargeGetModel;
import com.teldaren.domain.model.settings.ChargeListModel;
import com.teldaren.domain.model.settings.GetBalanceModel;
import com.teldaren.domain.model.settings.ServiceModel;
import com.teldaren.domain.model.settings.ShopSettingV2Model;
import com.teldaren.domain.model.terminal.Food;

import io.reactivex.Observable;

import java.util.List;

public interface DataRepository {


    /**
     * Takes a key and value pair and yields no Observable, so the caller gets no completion or
     * error signal from it.
     */
    void addHeader(String key, String value);

    /**
     * Void like addHeader, and takes the new address as a plain String, so this signature puts no
     * limit on its form.
     */
    void changeServerAddr(String serverAddr);

    //签到
    Observable<String> signIn(String tel, String verifyCode);

    //获取验证码
    Observable<Integer> getVerifyCode(String tel, int type);

    //获取设备版本
    Observable<AppVersionModel> getVersionDetails(long versionDetailsId);

    //获取设备版本列表
    Observable<List<AppVersionModel>> getVersionList();

    //获取店铺的桌号列表
    Observable<TableInfoModel> getTableList(String shopId);

    //获取店铺的门店信息
    /**
     * ShopInfoModel here is com.teldaren.domain.model.ShopInfoModel, not the terminal class of
     * the same name.
     */
    Observable<ShopInfoModel> getShopInfo(String shopId);

    /**
     * Sets one shop field chosen by name to a string value, addressed by a token rather than a
     * shopId, and reports the outcome as a Boolean.
     */
    Observable<Boolean> setShopInfo(String token, String name, String value);

    /**
     * Token-based like setShopInfo; ITerminalDataRepository declares the same queryRemain(String
     * token) signature with the same QueryRemainModel result.
     */
    Observable<QueryRemainModel> queryRemain(String token);

    //获取余额
    Observable<GetBalanceModel> getBalance(String shopId);

    //上传收款二维码
    Observable<String> uploadPaymentQRCode(UploadPaymentModel uploadPaymentModel);

    //查询餐品列表
    Observable<List<Food>> queryFoods(String shopId);

    //获取卡通形象
    Observable<Integer> getCartoonFigure(String shopId);

    //设置卡通形象
    Observable<Integer> setCartoonFigure(String shopId, Integer cartoonFigure);

    //绑定终端到某个店铺的桌号
    Observable<Integer> bindMenuTerminal(String shopId, String terminalCode, Long tableId);

    //菜单屏绑定到店铺
    Observable<Integer> menuTerminalBindShopAndTable(String shopId, String terminalCode, Long tableId);

    //解绑终端
    Observable<Integer> unBindMenuTerminal(String token, String terminalSn, String sourceId);

    //修改终端的名称和桌号
    Observable<Integer> updateMenuTerminal(String shopId, String terminalCode, String tableId, String tableName);

    //获取小游戏列表
    Observable<List<GameModel>> getGameList(String shopId, Integer page, Integer pageSize);

    //获取小游戏
    Observable<GameModel> getGameDetails(Long gameId, String shopId);

    //关闭游戏
    Observable<Integer> closeGame(String shopId, Long gameId);

    //上报设备信息
    Observable<Integer> reportDevices(String shopId, DeviceInfoModel deviceInfo);

    //更新游戏信息
    Observable<Integer> updateGame(String shopId, GameModel gameInfo);

    //创建营销活动
    Observable<Integer> createMarketing(String shopId, MarketingModel marketingModel);

    //获取营销活动列表
    Observable<List<MarketingModel>> getMarketingList(String shopId, Integer page, Integer pageSize);

    //获取游戏中的营销活动列表
    Observable<List<MarketingModel>> getMarketingListInGame(String token, Long startDate, Long endDate);

    /**
     * Overload of the method above that also passes a shopGameId.
     */
    Observable<List<MarketingModel>> getMarketingListInGame(String token, Long shopGameId, Long startDate, Long endDate);

    //获取营销活动详情
    Observable<MarketingModel> getMarketingDetails(String shopId, Long marketingId);

    // 删除营销活动
    Observable<Integer> delMarketing(String shopId, Long marketingId);

    // 开关营销活动
    Observable<Integer> openOrCloseMarketing(String shopId, Long marketingId, Integer onOrOff);

    // 获取未响应的桌数
    Observable<String> getUnresponseTableNum(String shopId);

    // 获取服务设置列表
    Observable<List<ServiceModel>> getServiceItemList(String shopId);

    // 更新服务配置项
    Observable<Boolean> updateServiceItemList(List<ServiceModel> serviceItems);

    //获取游戏屏授权码
    Observable<AuthorCodeModel> getAuthorCode(String shopId);

    //设置游戏屏授权码
    Observable<Integer> setAuthorCode(String shopId, int authorCode);

    //获取充值设置
    Observable<ChargeGetModel> getChargeSettins();

    //设置充值设置
    Observable<Integer> setChargeSettins(ChargeSetSettingsUsecase.SetSettingsParam param);

    //获取活动列表
    Observable<List<SimpleActivityModel>> getActivityList();

    //更新彩蛋状态
    Observable<Integer> updateColorEggStatus(String shopId, Long id, Integer status);

    //更新秒杀状态
    Observable<Integer> updateSecKillStatus(Long id, Integer status);

    //获取充值列表
    Observable<ChargeListModel> getChargeList(String statsMonth, Integer pageNo);

    //获取店铺的区域桌号列表
    Observable<AreaTableListByShopModel> getAreaTableListByShop(String shopId);

    // 设置支付方式
    Observable<Integer> setPaymentType(String shopId, String paymentType);

    // 提现
    Observable<Integer> cashOut(long amount);

    // 获取钱包信息
    Observable<WalletModel> getWallet();

    // 获取语法库
    Observable<GrammerModel> getGrammer(String url, String shopId, String groupId, String resType);

    /**
     * Takes a file path string and emits a String, with no shopId or token argument.
     */
    Observable<String> uploadFile(String filePath);
    /**
     * ShopInfoModel.Settings is nested in the same com.teldaren.domain.model.ShopInfoModel that
     * getShopInfo returns, not in the terminal ShopInfoModel.
     */
    Observable<Integer> setShopSettings(String shopId, ShopInfoModel.Settings shopSettings);

    /**
     * Returns the same Settings type that setShopSettings accepts, so a fetched value can be
     * changed and passed back.
     */
    Observable<ShopInfoModel.Settings> getShopSettings(String shopId);

    // 获取微授权链接
    Observable<String> getWxAuthorUrl(String token, Long shopId);
    /**
     * Order type travels as a plain String here and in setOrderType, with no enum limiting its
     * values.
     */
    Observable<String> getOrderType(String shopId);
    /**
     * Emits an Integer result, as most setters in this interface do.
     */
    Observable<Integer> setOrderType(String shopId, String orderType);

    /**
     * A second shop-settings read, returning ShopSettingV2Model and separate from getShopSettings
     * and its ShopInfoModel.Settings.
     */
    Observable<ShopSettingV2Model> getShopSettingV2(String shopId);
    /**
     * tableId is a String here, as in updateMenuTerminal, whereas bindMenuTerminal and
     * menuTerminalBindShopAndTable take a Long.
     */
    Observable<Integer> setTableAlias(String shopId, String tableId, String tableAlias);


    // 获取店铺未处理的呼叫列表
    Observable<List<CallModel>> getCallList(String shopId);

    // 响应前台的呼叫
    Observable<Integer> responseCall(String token, long tableId, String sourceId, int serviceType);
    /**
     * Identifies the session by accountId rather than by a token or a shopId.
     */
    Observable<Integer> logout(String accountId);

    Observable<Integer> pushInfoReport(String shopId, String pushId);

    /**
     * Takes its arguments bundled in ResponseServiceV2.Params, not as the separate token, tableId,
     * sourceId and serviceType that responseCall takes.
     */
    Observable<Integer> responseServiceV2(ResponseServiceV2.Params params);
    /**
     * Sends a token, versionName and an int versionCode, whereas getVersionDetails looks a version
     * up by id and getVersionList takes no arguments.
     */
    Observable<AppVersionModel> getLastestVersion(String token, String versionName, int versionCode);

    /**
     * Creation goes through CreateSecKill.Params; getSecKillDetails and updateSecKillStatus both
     * refer to a seckill by a boxed Long id.
     */
    Observable<Integer> createSecKill(CreateSecKill.Params params);
    Observable<SecKillModel> getSecKillDetails(Long id);

    /**
     * Keyed by an account string rather than a shopId; bindTableToAccount on the next line takes
     * its input as BindAccoutTable.Params.
     */
    Observable<List<AreaTableModel>> getBindAccountTable(String account);
    Observable<Integer> bindTableToAccount(BindAccoutTable.Params params);

    /**
     * getEmployeeList and delEmployeeAccount are keyed by shopId, but addEmployeeAccount takes a
     * token plus name and phone instead.
     */
    Observable<List<EmployeeAccountModel>> getEmployeeList(String shopId);
    Observable<Integer> delEmployeeAccount(String shopId, String accountId);
    Observable<Integer> addEmployeeAccount(String token, String name, String phone);

    /**
     * Creation emits a String, while getColorEggDetails and updateColorEggStatus refer to a color
     * egg by a Long id.
     */
    Observable<String> createColorEgg(String shopId, ColorEggModel colorEggModel);
    Observable<ColorEggModel> getColorEggDetails(String shopId, Long colorEggId);
    /**
     * Page-based by pageNo and pageSize, like the marketing and game lists; the Integer
     * arguments are unboxed for the request, so neither may be null.
     */
    Observable<List<ColorEggModel>> getColorEggList(String shopId, Integer pageNo, Integer pageSize);

    /**
     * pageNo and pageSize are primitive int here, so unlike getColorEggList they can never be
     * null.
     */
    Observable<List<CouponModel>> getCouponListWhenNewColorEgg(String shopId, int pageNo, int pageSize);
    /**
     * Coupons are named by String ids here, unlike the Long ids used for color eggs and marketing.
     */
    Observable<CouponModel> getCouponDetails(String shopId, String couponID);
    /**
     * Takes a couponCodeId, a different argument from the couponID that getCouponDetails takes.
     */
    Observable<Integer> writeOffCoupon(String shopId, String couponCodeId);

}
