/*
 * Implements the domain DataRepository on top of a CloudClient: each method turns domain arguments
 * into a call on the client's cloud API and hands back an RxJava Observable without subscribing to
 * it. Most methods follow one pipeline: optionally wrap the arguments in a request entity, call
 * the API, pass the response through Precondition.checkSuccess, then through a mapper that yields
 * a domain model or a plain Integer, String or Boolean. uploadFile, getGrammer and queryRemain
 * leave out the checkSuccess and mapper steps and return the API's Observable as it is. The one
 * CloudClient is the shared state: changeServerAddr and addHeader change it, and the other methods
 * fetch its API on each call.
 */
package com.teldaren.data.repository;

import com.teldaren.data.entity.mapper.AccountMapper;
import com.teldaren.data.entity.mapper.ActivityListMapper;
import com.teldaren.data.entity.mapper.AreaTableListByShopMapper;
import com.teldaren.data.entity.mapper.AuthorCodeMapper;
import com.teldaren.data.entity.mapper.CallMapper;
import com.teldaren.data.entity.mapper.ChargeGetModelMapper;
import com.teldaren.data.entity.mapper.ColorEggMapper;
import com.teldaren.data.entity.mapper.CouponMapper;
import com.teldaren.data.entity.mapper.GameMapper;
import com.teldaren.data.entity.mapper.GetBalanceMapper;
import com.teldaren.data.entity.mapper.GetCartoonImgMapper;
import com.teldaren.data.entity.mapper.GetShopSettingV2Mapper;
import com.teldaren.data.entity.mapper.MMSimpleMapper;
import com.teldaren.data.entity.mapper.MarketingMapper;
import com.teldaren.data.entity.mapper.SecKillMapper;
import com.teldaren.data.entity.mapper.ServiceListMapper;
import com.teldaren.data.entity.mapper.ShopChargeGetDetailListMapper;
import com.teldaren.data.entity.mapper.ShopInfoMapper;
import com.teldaren.data.entity.mapper.ShopSettingsMapper;
import com.teldaren.data.entity.mapper.SoftwareVersionMapper;
import com.teldaren.data.entity.mapper.TableInfoMapper;
import com.teldaren.data.entity.mapper.WalletMapper;
import com.teldaren.data.entity.mapper.terminal.FoodMapper;
import com.teldaren.data.entity.reponse_entity.AreaTableListByAccountResponse;
import com.teldaren.data.entity.request_entity.AddEmployeeAccountRequest;
import com.teldaren.data.entity.request_entity.CashOutRequest;
import com.teldaren.data.entity.request_entity.CloseGameRequest;
import com.teldaren.data.entity.request_entity.CreateColorEggRequest;
import com.teldaren.data.entity.request_entity.CreateMarketingRequest;
import com.teldaren.data.entity.request_entity.DelEmployeeAccountRequest;
import com.teldaren.data.entity.request_entity.DeleteMarketingRequest;
import com.teldaren.data.entity.request_entity.DeviceInfoRequest;
import com.teldaren.data.entity.request_entity.GetuiCidRequest;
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
import com.teldaren.data.entity.resultcheck.Precondition;
import com.teldaren.data.net.CloudClient;
import com.teldaren.data.net.UploadApi;
import com.teldaren.data.net.UploadFileClient;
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
import com.teldaren.domain.repository.DataRepository;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps no per-call state of its own; every method builds a fresh request object and a fresh
 * Observable chain, so calls do not interfere through this class.
 */
public class DataRepositoryImpl implements DataRepository {

    /**
     * The only collaborator for cloud endpoints; it is assigned in the constructor and never
     * reassigned afterwards, although it is not declared final.
     */
    private CloudClient cloudClient;


    /**
     * The client is stored without a null check, so a null argument only shows up as a
     * NullPointerException when a method first calls into it.
     */
    public DataRepositoryImpl(CloudClient cloudClient) {
        this.cloudClient = cloudClient;
    }

    /**
     * Forwards to the client; the other methods call getCloudApi() each time rather than caching
     * an API object here, so later calls use whatever the client returns after this change.
     */
    @Override
    public void changeServerAddr(String server) {
        cloudClient.changeServerAddr(server);
    }

    /**
     * Forwards the header to the shared client; it has no effect on uploadFile, which builds its
     * own UploadFileClient.
     */
    @Override
    public void addHeader(String key, String value) {
        cloudClient.addHeader(key,value);
    }

    /**
     * Order matters: checkSuccess runs first so the mapper only gets what checkSuccess returns,
     * and an exception thrown in either map step ends the stream with onError instead of emitting
     * a value.
     */
    @Override
    public Observable<List<AppVersionModel>> getVersionList() {
        return cloudClient.getCloudApi()
                .getSoftwareVersionList()
                .map(Precondition::checkSuccess)
                .map(SoftwareVersionMapper::transform);
    }

    /**
     * Uses the same mapper method name as getVersionList but returns a single AppVersionModel for
     * one version id instead of a list.
     */
    @Override
    public Observable<AppVersionModel> getVersionDetails(long versionId) {
        return cloudClient.getCloudApi()
                .getSoftwareVersionDetails(versionId)
                .map(Precondition::checkSuccess)
                .map(SoftwareVersionMapper::transform);
    }

    /**
     * The three arguments go straight into the API call as separate values; no request entity is
     * built, unlike the write operations further down.
     */
    @Override
    public Observable<AppVersionModel> getLastestVersion(String token, String versionName, int versionCode) {
        return cloudClient.getCloudApi()
                .getLastestSoftwareVersion(token,versionName,versionCode)
                .map(Precondition::checkSuccess)
                .map(SoftwareVersionMapper::transform);
    }

    /**
     * Wraps mobile and type into a SendLoginCodeRequest body; the reply is reduced to an Integer
     * by transformInteger, which callers get as the single emitted value.
     */
    @Override
    public Observable<Integer> getVerifyCode(String mobile, int type) {
        SendLoginCodeRequest request = new SendLoginCodeRequest(mobile, type);
        return cloudClient.getCloudApi()
                .requestLoginCode(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Both credentials travel in one SignInRequest body; the reply is reduced to a String by
     * transformString and emitted as is.
     */
    @Override
    public Observable<String> signIn(String mobile, String verifyCode) {
        SignInRequest request = new SignInRequest(mobile, verifyCode);
        return cloudClient.getCloudApi()
                .signIn(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformString);
    }

    /**
     * MMBaseRequest carries only the token, so the logout body holds nothing beyond it.
     */
    @Override
    public Observable<Integer> logout(String token) {
        MMBaseRequest request = new MMBaseRequest(token);
        return cloudClient.getCloudApi()
                .logout(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Returns the nested ShopInfoModel.Settings type, the same type that setShopSettings accepts,
     * so a value read here can be edited and sent back.
     */
    @Override
    public Observable<ShopInfoModel.Settings> getShopSettings(String token) {
        return cloudClient.getCloudApi()
                .getShopSettings(token)
                .map(Precondition::checkSuccess)
                .map(ShopSettingsMapper::transform);
    }

    /**
     * Sends the whole Settings object inside SetSettingsRequest together with the token; the reply
     * is reduced to an Integer.
     */
    @Override
    public Observable<Integer> setShopSettings(String token, ShopInfoModel.Settings settings) {
        SetSettingsRequest request = new SetSettingsRequest(token, settings);
        return cloudClient.getCloudApi()
                .setShopSettings(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Maps the reply to the full ShopInfoModel, of which the Settings returned by getShopSettings
     * is a nested type.
     */
    @Override
    public Observable<ShopInfoModel> getShopInfo(String token) {
        return cloudClient.getCloudApi()
                .getShopInfo(token)
                .map(Precondition::checkSuccess)
                .map(ShopInfoMapper::transform);
    }

    /**
     * Reads the shop's author code as an AuthorCodeModel; the matching setter takes a plain int.
     */
    @Override
    public Observable<AuthorCodeModel> getAuthorCode(String token) {
        return cloudClient.getCloudApi()
                .getAuthorCode(token)
                .map(Precondition::checkSuccess)
                .map(AuthorCodeMapper::transform);
    }

    /**
     * Packs the token and the int code into SetAuthorCodeRequest; the Integer result comes from
     * transformInteger.
     */
    @Override
    public Observable<Integer> setAuthorCode(String token, int authorCode) {
        SetAuthorCodeRequest request = new SetAuthorCodeRequest(token, authorCode);
        return cloudClient.getCloudApi()
                .setAuthorCode(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Page arguments are boxed Integers and are passed through unchanged, so this method adds no
     * defaults or range checks of its own.
     */
    @Override
    public Observable<List<GameModel>> getGameList(String token, Integer pageNo, Integer pageSize) {
        return cloudClient.getCloudApi()
                .getGameList(token, pageNo, pageSize)
                .map(Precondition::checkSuccess)
                .map(GameMapper::transform);
    }

    /**
     * Argument order here is gameId then token, the reverse of most methods, and it is passed to
     * the API in that same order.
     */
    @Override
    public Observable<GameModel> getGameDetails(Long gameId, String token) {
        return cloudClient.getCloudApi()
                .getGameDetails(gameId, token)
                .map(Precondition::checkSuccess)
                .map(GameMapper::transform);
    }

    /**
     * The GameModel itself is the request body for the openAndSetGamePrize endpoint; the reply is
     * reduced to an Integer.
     */
    @Override
    public Observable<Integer> updateGame(String token,GameModel gameModel) {
        return cloudClient.getCloudApi()
                .openAndSetGamePrize(gameModel)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Wraps the token and game id into CloseGameRequest; this is the counterpart of updateGame's
     * open call.
     */
    @Override
    public Observable<Integer> closeGame(String token, Long gameId) {
        CloseGameRequest closeGameRequest = new CloseGameRequest(token, gameId);
        return cloudClient.getCloudApi()
                .closeGame(closeGameRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Despite the name, the mapper yields one TableInfoModel for the whole shop rather than a
     * List.
     */
    @Override
    public Observable<TableInfoModel> getTableList(String token) {
        return cloudClient.getCloudApi()
                .getTableListInShop(token)
                .map(Precondition::checkSuccess)
                .map(TableInfoMapper::transform);
    }

    /**
     * The constructor takes the new table name before the old one; swapping those two arguments
     * would still compile, so keep this order when editing.
     */
    @Override
    public Observable<Integer> updateMenuTerminal(String token, String terminalSn, String newTableName, String oldTableName) {
        MtUpdateTableRequest mtUpdateTableRequest = new MtUpdateTableRequest(token, terminalSn, newTableName, oldTableName);
        return cloudClient.getCloudApi()
                .menuTerminalUpdateTable(mtUpdateTableRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Builds the same MtBindTableRequest as menuTerminalBindShopAndTable below; only the API
     * endpoint differs between the two methods.
     */
    @Override
    public Observable<Integer> bindMenuTerminal(String token, String terminalSn, Long tableId) {
        MtBindTableRequest mtBindTableRequest = new MtBindTableRequest(token, terminalSn, tableId);
        return cloudClient.getCloudApi()
                .menuTerminalBindTable(mtBindTableRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Same request body as bindMenuTerminal, sent to the menuTerminalBindShopAndTable endpoint
     * instead.
     */
    @Override
    public Observable<Integer> menuTerminalBindShopAndTable(String token, String terminalSn, Long tableId) {
        MtBindTableRequest mtBindTableRequest = new MtBindTableRequest(token, terminalSn, tableId);
        return cloudClient.getCloudApi()
                .menuTerminalBindShopAndTable(mtBindTableRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Unbinding identifies the target by a String sourceId rather than the Long tableId used by
     * the bind calls.
     */
    @Override
    public Observable<Integer> unBindMenuTerminal(String token, String terminalSn, String sourceId) {
        MTUnBindTableRequest mtUnBindTableRequest = new MTUnBindTableRequest(token, terminalSn, sourceId);
        return cloudClient.getCloudApi()
                .menuTerminalUnBindTable(mtUnBindTableRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Reads only the token and the payment QR code URL from the model; any other fields of
     * UploadPaymentModel are not sent.
     */
    @Override
    public Observable<String> uploadPaymentQRCode(UploadPaymentModel uploadPaymentModel) {
        UploadPaymentQRCodeRequest uploadPaymentQRCodeRequest = new UploadPaymentQRCodeRequest(uploadPaymentModel.getToken(), uploadPaymentModel.getPaymentQrcodeUrl());
        // The String result comes from transformUselessString, a different mapper from the
        // transformString used by the other String-returning methods.
        return cloudClient.getCloudApi()
                .uploadPaymentQRCode(uploadPaymentQRCodeRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformUselessString);
    }

    /**
     * Paging works as in getGameList: boxed page values are forwarded unchanged and the mapper
     * produces a List of MarketingModel.
     */
    @Override
    public Observable<List<MarketingModel>> getMarketingList(String token, Integer pageNo, Integer pageSize) {
        return cloudClient.getCloudApi()
                .getMarketingList(token, pageNo, pageSize)
                .map(Precondition::checkSuccess)
                .map(MarketingMapper::transform);
    }

    /**
     * Uses transformItem0 rather than the list transform, so callers get one MarketingModel
     * instead of the list that getMarketingList returns.
     */
    @Override
    public Observable<MarketingModel> getMarketingDetails(String token, Long marketingId) {
        return cloudClient.getCloudApi()
                .getMarketingDetails(token, marketingId)
                .map(Precondition::checkSuccess)
                .map(MarketingMapper::transformItem0);
    }

    /**
     * The whole MarketingModel goes into CreateMarketingRequest with the token; the reply is an
     * Integer rather than the created model.
     */
    @Override
    public Observable<Integer> createMarketing(String token, MarketingModel marketingModel) {
        CreateMarketingRequest createMarketingRequest = new CreateMarketingRequest(token, marketingModel);
        return cloudClient.getCloudApi()
                .createMarketing(createMarketingRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * A single method covers both opening and closing; the status value is forwarded as given and
     * is not checked here.
     */
    @Override
    public Observable<Integer> openOrCloseMarketing(String token, Long marketingId, Integer status) {
        UpdateMarketingStatusRequest marketingStatusRequest = new UpdateMarketingStatusRequest(token, marketingId, status);
        return cloudClient.getCloudApi()
                .updateMarketingStatus(marketingStatusRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Wraps the token and marketing id into DeleteMarketingRequest; the Integer result comes from
     * transformInteger.
     */
    @Override
    public Observable<Integer> delMarketing(String token, Long marketingId) {
        DeleteMarketingRequest deleteMarketingRequest = new DeleteMarketingRequest(token, marketingId);
        return cloudClient.getCloudApi()
                .deleteMarketing(deleteMarketingRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * This overload filters by game as well as by the date range; both overloads call
     * getOpenActivityList and map with the same list transform.
     */
    @Override
    public Observable<List<MarketingModel>> getMarketingListInGame(String token, Long gameId, Long startDate, Long endDate) {
        return cloudClient.getCloudApi()
                .getOpenActivityList(token, gameId, startDate, endDate)
                .map(Precondition::checkSuccess)
                .map(MarketingMapper::transform);
    }

    /**
     * Same as the overload above without a game id, so the API call receives only the token and
     * the date range.
     */
    @Override
    public Observable<List<MarketingModel>> getMarketingListInGame(String token, Long startDate, Long endDate) {
        return cloudClient.getCloudApi()
                .getOpenActivityList(token, startDate, endDate)
                .map(Precondition::checkSuccess)
                .map(MarketingMapper::transform);
    }

    /**
     * The coupon code travels in the request body here, while getCouponDetails sends it as a
     * separate call argument.
     */
    @Override
    public Observable<Integer> writeOffCoupon(String token, String couponCode) {
        WriteOffCouponRequest writeOffCouponRequest = new WriteOffCouponRequest(token, couponCode);
        return cloudClient.getCloudApi()
                .writeOffCoupon(writeOffCouponRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Maps the reply for one coupon code to a CouponModel; the same mapper also serves the list in
     * getCouponListWhenNewColorEgg.
     */
    @Override
    public Observable<CouponModel> getCouponDetails(String token, String couponCode) {
        return cloudClient.getCloudApi()
                .getCouponDetails(token, couponCode)
                .map(Precondition::checkSuccess)
                .map(CouponMapper::transform);
    }

    /**
     * Calls the getUnresponseCallList endpoint, so the List holds only the calls that endpoint
     * returns.
     */
    @Override
    public Observable<List<CallModel>> getCallList(String token) {
        return cloudClient.getCloudApi()
                .getUnresponseCallList(token)
                .map(Precondition::checkSuccess)
                .map(CallMapper::transform);
    }

    /**
     * Wraps the table id, source id and service type into ResponseCallRequest; responseServiceV2
     * further down takes a prepared Params object instead.
     */
    @Override
    public Observable<Integer> responseCall(String token, long tableId, String sourceId, int serviceType) {
        ResponseCallRequest responseCallRequest = new ResponseCallRequest(token, tableId, sourceId, serviceType);
        return cloudClient.getCloudApi()
                .responseService(responseCallRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * The count is emitted as a String via transformString, not as a number, so callers must parse
     * it themselves if they need arithmetic.
     */
    @Override
    public Observable<String> getUnresponseTableNum(String token) {
        return cloudClient.getCloudApi()
                .getUnresponseTableCount(token)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformString);
    }

    /**
     * Passes the token and shop id as separate arguments; the URL is returned as a String by
     * transformString.
     */
    @Override
    public Observable<String> getWxAuthorUrl(String token, Long shopId) {
        return cloudClient.getCloudApi()
                .getWxAuthorUrl(token, shopId)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformString);
    }

    /**
     * Unlike createMarketing, creation here yields a String via transformString rather than an
     * Integer.
     */
    @Override
    public Observable<String> createColorEgg(String token, ColorEggModel colorEggModel) {
        CreateColorEggRequest createColorEggRequest = new CreateColorEggRequest(token, colorEggModel);
        return cloudClient.getCloudApi()
                .createColorEgg(createColorEggRequest)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformString);
    }

    /**
     * ColorEggMapper.transform also serves getColorEggList; here it yields a single model for one
     * id.
     */
    @Override
    public Observable<ColorEggModel> getColorEggDetails(String token, Long colorEggId) {
        return cloudClient.getCloudApi()
                .getColorEggDetails(token, colorEggId)
                .map(Precondition::checkSuccess)
                .map(ColorEggMapper::transform);
    }

    /**
     * Takes no token, so this call relies on whatever the shared client sends, including headers
     * set through addHeader.
     */
    @Override
    public Observable<SecKillModel> getSecKillDetails(Long secKillId) {
        return cloudClient.getCloudApi()
                .getSecKillDetails(secKillId)
                .map(Precondition::checkSuccess)
                .map(SecKillMapper::transform);
    }

    /**
     * Uses the same ColorEggMapper method name as getColorEggDetails but produces a List for the
     * requested page.
     */
    @Override
    public Observable<List<ColorEggModel>> getColorEggList(String token, Integer pageNo, Integer pageSize) {
        return cloudClient.getCloudApi()
                .getColorEggList(token, pageNo, pageSize)
                .map(Precondition::checkSuccess)
                .map(ColorEggMapper::transform);
    }

    /**
     * The status is forwarded unchanged inside UpdateColorEggStatusRequest; the Integer result
     * comes from transformInteger.
     */
    @Override
    public Observable<Integer> updateColorEggStatus(String token, Long colorEggId, Integer status) {
        UpdateColorEggStatusRequest request = new UpdateColorEggStatusRequest(token, colorEggId, status);
        return cloudClient.getCloudApi()
                .updateColorEggStatus(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * No token is part of this request; only the sec-kill id and the status are wrapped in the
     * body.
     */
    @Override
    public Observable<Integer> updateSecKillStatus(Long secKillId, Integer status) {
        UpdateSecKillStatusRequest request = new UpdateSecKillStatusRequest(secKillId, status);
        return cloudClient.getCloudApi()
                .updateSecKillStatus(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Page arguments are primitive ints here, unlike the boxed Integers of the other paged
     * methods, so null cannot be passed.
     */
    @Override
    public Observable<List<CouponModel>> getCouponListWhenNewColorEgg(String token, int pageNo, int pageSize) {
        return cloudClient.getCloudApi()
                .getCouponListWhenNewColorEgg(token, pageNo, pageSize)
                .map(Precondition::checkSuccess)
                .map(CouponMapper::transform);
    }

    /**
     * Uses a separate upload client and returns the raw upload Observable, with no checkSuccess or
     * mapper step, so callers get the API's String as is.
     */
    @Override
    public Observable<String> uploadFile(String filePath) {
        // A new UploadFileClient is built on every call, so settings made through changeServerAddr
        // or addHeader on the shared client do not apply here.
        UploadApi uploadApi = new UploadFileClient().createApi();
        // The path is not checked here; OkHttp reads the file's bytes when the request body is
        // written, so a missing or unreadable file fails at send time, not on this line.
        File file = new File(filePath);
        // The body is labelled multipart/form-data and streams the file contents when the request
        // is sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file under the form field name "upload", using only the last path element as
        // the file name, for example "qr.png" for "/sdcard/img/qr.png".
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);

        // Authenticates with the static UploadFileClient.token instead of a token passed in by the
        // caller.
        return uploadApi.uploadImage(UploadFileClient.token, body);
    }

    /**
     * Reads the order type as a String via transformString; setOrderType takes the same String
     * type back.
     */
    @Override
    public Observable<String> getOrderType(String token) {
        return cloudClient.getCloudApi()
                .getOrderType(token)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformString);
    }

    /**
     * The token goes to the API call both as its own argument and inside SetOrderTypeRequest; both
     * are filled from the same value.
     */
    @Override
    public Observable<Integer> setOrderType(String token, String type) {
        SetOrderTypeRequest request = new SetOrderTypeRequest(token, type);
        return cloudClient.getCloudApi()
                .setOrderType(token, request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * GetCartoonImgMapper reduces the reply to an Integer, the same kind of value that
     * setCartoonFigure accepts as switchTag.
     */
    @Override
    public Observable<Integer> getCartoonFigure(String token) {
        return cloudClient.getCloudApi()
                .getCartoonFigure(token)
                .map(Precondition::checkSuccess)
                .map(GetCartoonImgMapper::transform);
    }

    /**
     * SetCartoonFigureRequest takes switchTag before token, the reverse of the method's
     * parameters; the token is also passed separately to the API call.
     */
    @Override
    public Observable<Integer> setCartoonFigure(String token, Integer switchTag) {
        SetCartoonFigureRequest request = new SetCartoonFigureRequest(switchTag, token);
        return cloudClient.getCloudApi()
                .setCartoonFigure(token, request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Reports the push client id together with the token in GetuiCidRequest; the Integer result
     * comes from transformInteger.
     */
    @Override
    public Observable<Integer> pushInfoReport(String token, String cid) {
        GetuiCidRequest request = new GetuiCidRequest(token, cid);
        return cloudClient.getCloudApi()
                .pushInfoReport(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * The DeviceInfoRequest is built inline from the same token that is also passed to the API
     * call as a separate argument.
     */
    @Override
    public Observable<Integer> reportDevices(String token, DeviceInfoModel deviceInfoModel) {
        return cloudClient.getCloudApi()
                .reportDevices(token,new DeviceInfoRequest(token, deviceInfoModel))
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Reads the balance into a GetBalanceModel; getWallet further down uses a different endpoint
     * and model.
     */
    @Override
    public Observable<GetBalanceModel> getBalance(String token) {
        return cloudClient.getCloudApi()
                .getBalance(token)
                .map(Precondition::checkSuccess)
                .map(GetBalanceMapper::transform);
    }

    /**
     * Maps the shop-wide area and table tree into one AreaTableListByShopModel; the per-employee
     * variant is getBindAccountTable.
     */
    @Override
    public Observable<AreaTableListByShopModel> getAreaTableListByShop(String token) {
        return cloudClient.getCloudApi()
                .getAreaTableListByShop(token)
                .map(Precondition::checkSuccess)
                .map(AreaTableListByShopMapper::transform);
    }

    @Override
    public Observable<Integer> setPaymentType(String token, String type) {
        // SetPayTypeRequest is filled through setters rather than a constructor; both setters must
        // run before the call, or those fields are sent empty.
        SetPayTypeRequest request = new SetPayTypeRequest();
        request.setToken(token);
        request.setPaymentType(type);
        return cloudClient.getCloudApi()
                .setPaymentType(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Uses transformStringEmpty rather than a plain transform, so the reply goes through that
     * particular conversion before becoming a ShopSettingV2Model.
     */
    @Override
    public Observable<ShopSettingV2Model> getShopSettingV2(String token) {
        return cloudClient.getCloudApi()
                .getShopSettingV2(token)
                .map(Precondition::checkSuccess)
                .map(GetShopSettingV2Mapper::transformStringEmpty);
    }

    /**
     * Returns the API Observable without checkSuccess or a mapper, so a failed reply can still
     * arrive as a normal GrammerModel and callers must inspect it themselves.
     */
    @Override
    public Observable<GrammerModel> getGrammer(String url, String shopId, String groupId, String resType) {
        return cloudClient.getCloudApi()
                .getGrammer(url, shopId, groupId, resType);
    }

    /**
     * Like getGrammer, this skips the success check and mapping; the QueryRemainModel is emitted
     * as the API produced it.
     */
    @Override
    public Observable<QueryRemainModel> queryRemain(String token) {
        return cloudClient.getCloudApi().queryRemain(token);
    }

    /**
     * Takes no token; the whole chain is on one line but runs checkSuccess before
     * ActivityListMapper, the same order used elsewhere.
     */
    @Override
    public Observable<List<SimpleActivityModel>> getActivityList() {
        return cloudClient.getCloudApi().getActivityList().map(Precondition::checkSuccess).map(ActivityListMapper::transform);

    }

    /**
     * The keyword is sent as is, and FoodMapper.transformSearchFoodsResponse turns the search
     * reply into a List of Food.
     */
    @Override
    public Observable<List<Food>> queryFoods(String keyword) {
        return cloudClient.getCloudApi()
                .queryFoods(keyword)
                .map(Precondition::checkSuccess)
                .map(FoodMapper::transformSearchFoodsResponse);
    }

    /**
     * The use-case Params object is sent directly as the request body, with no request entity
     * built in this class.
     */
    @Override
    public Observable<Integer> createSecKill(CreateSecKill.Params params) {
        return cloudClient.getCloudApi()
                .createSecKill(params)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Takes no arguments; the reply is mapped into a ChargeGetModel by ChargeGetModelMapper.
     */
    @Override
    public Observable<ChargeGetModel> getChargeSettins() {
        return cloudClient.getCloudApi()
                .getChargeSettins()
                .map(Precondition::checkSuccess)
                .map(ChargeGetModelMapper::transform);
    }

    /**
     * Sends the use case's SetSettingsParam directly, the counterpart of getChargeSettins; the
     * reply is reduced to an Integer.
     */
    @Override
    public Observable<Integer> setChargeSettins(ChargeSetSettingsUsecase.SetSettingsParam params) {
        return cloudClient.getCloudApi()
                .setChargeSettins(params)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * The month and page number are forwarded as given; ShopChargeGetDetailListMapper builds one
     * ChargeListModel for that page.
     */
    @Override
    public Observable<ChargeListModel> getChargeList(String statsMonth, Integer pageNo) {
        return cloudClient.getCloudApi()
                .getChargeList(statsMonth,pageNo)
                .map(Precondition::checkSuccess)
                .map(ShopChargeGetDetailListMapper::transform);
    }

    @Override
    public Observable<Integer> addEmployeeAccount(String token, String name, String phone) {
        // The request constructor takes phone before name, the reverse of this method's parameter
        // order; both are Strings, so a swap would still compile.
        AddEmployeeAccountRequest request = new AddEmployeeAccountRequest(token, phone, name);
        return cloudClient.getCloudApi()
                .addEmployeeAccount(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * The employee id is a String here, passed with the token in DelEmployeeAccountRequest.
     */
    @Override
    public Observable<Integer> delEmployeeAccount(String token, String id) {
        DelEmployeeAccountRequest request = new DelEmployeeAccountRequest(token, id);
        return cloudClient.getCloudApi()
                .delEmployeeAccount(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    @Override
    public Observable<List<EmployeeAccountModel>> getEmployeeList(String token) {
        // The API call takes no arguments, so the List comes from whatever the shared client
        // sends; AccountMapper turns it into EmployeeAccountModel items.
        return cloudClient.getCloudApi()
                .getEmployeeAccountList()
                .map(Precondition::checkSuccess)
                .map(AccountMapper::transform);
    }

    /**
     * Table id and alias are both Strings and are wrapped in SetTableAliasRequest in that order,
     * after the token.
     */
    @Override
    public Observable<Integer> setTableAlias(String token, String tableId, String tableAlias) {
        SetTableAliasRequest request = new SetTableAliasRequest(token, tableId, tableAlias);
        return cloudClient.getCloudApi()
                .setTableAlias(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * One generic setter: the setting name and its value are both Strings, and the result is
     * reduced to a Boolean rather than an Integer.
     */
    @Override
    public Observable<Boolean> setShopInfo(String token, String settingName, String value) {
        SetShopInfoRequest request = new SetShopInfoRequest(token, settingName, value);
        return cloudClient.getCloudApi()
                .setShopInfo(request)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformBoolean);
    }

    /**
     * The mapper is a static transform on the response entity AreaTableListByAccountResponse
     * itself rather than a class in the mapper package.
     */
    @Override
    public Observable<List<AreaTableModel>> getBindAccountTable(String employeeId) {
        return cloudClient.getCloudApi()
                .getBindAccountTable(employeeId)
                .map(Precondition::checkSuccess)
                .map(AreaTableListByAccountResponse::transform);
    }

    /**
     * The use-case Params object is the request body; the Integer result comes from
     * transformInteger as with the other write calls.
     */
    @Override
    public Observable<Integer> bindTableToAccount(BindAccoutTable.Params params) {
        return cloudClient.getCloudApi()
                .bindTableToAccount(params)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * Takes no token; WalletMapper converts the checked reply into a WalletModel.
     */
    @Override
    public Observable<WalletModel> getWallet() {
        return cloudClient.getCloudApi()
                .getWallet()
                .map(Precondition::checkSuccess)
                .map(WalletMapper::transform);
    }

    /**
     * The amount is wrapped unchanged in CashOutRequest; no bounds are checked in this class.
     */
    @Override
    public Observable<Integer> cashOut(long amount) {
        return cloudClient.getCloudApi()
                .cashOut(new CashOutRequest(amount))
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }

    /**
     * The API call takes no arguments; ServiceListMapper turns the checked reply into a List of
     * ServiceModel.
     */
    @Override
    public Observable<List<ServiceModel>> getServiceItemList(String token) {
        return cloudClient.getCloudApi()
                .getServiceItemList()
                .map(Precondition::checkSuccess)
                .map(ServiceListMapper::transform);
    }

    /**
     * Sends the whole list in one ServiceListRequest; the result is a Boolean from
     * transformBoolean, like setShopInfo.
     */
    @Override
    public Observable<Boolean> updateServiceItemList(List<ServiceModel> datas) {
        return cloudClient.getCloudApi()
                .updateServiceItemList(new ServiceListRequest(datas))
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformBoolean);
    }

    /**
     * The use-case Params object is sent directly as the body; this is the newer counterpart of
     * responseCall, which builds its own request.
     */
    @Override
    public Observable<Integer> responseServiceV2(ResponseServiceV2.Params params) {
        return cloudClient.getCloudApi()
                .responseServiceV2(params)
                .map(Precondition::checkSuccess)
                .map(MMSimpleMapper::transformInteger);
    }
}
