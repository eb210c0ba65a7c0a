/*
 * Sets up the process on start: it restores a saved GeneralConfig through SpUtil under a fixed
 * key, or builds a default one, wraps it in a DefaultBusinessContractor, and exposes that
 * contractor and the push and analytics managers through static accessors. The token and server
 * address live in that config. changeServerAddr updates Constants, the data repository and the
 * config together, then persists them with saveConfig. The instance registers on EventBus so that
 * a BaseReponseExceptionEvent unbinds the push alias. Static getters that dereference
 * businessContractor assume onCreate has already run.
 */
package com.teldaren.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.teldaren.data.event.BaseReponseExceptionEvent;
import com.teldaren.data.executor.UIThread;
import com.teldaren.data.net.UploadFileClient;
import com.teldaren.data.repository.DefaultBusinessContractor;
import com.teldaren.domain.general_config.AccountInfo;
import com.teldaren.domain.general_config.CloudServerInfo;
import com.teldaren.domain.general_config.GeneralConfig;
import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.push.getui.GeTuiPushManager;
import com.teldaren.tengxu.mta.TengXunMTAManager;
import com.teldaren.utils.CdmCommons;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.utils.SpUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends MultiDexApplication {
    private static final String TAG = App.class.getSimpleName();
    /**
     * This is the application context, not an activity, so holding it statically does not keep any
     * screen alive.
     */
    private static Context sContext;
    private static BusinessContractor businessContractor;
    private static GeTuiPushManager mGeTuiPushManager;

    private static boolean firstVisit;

    private static TengXunMTAManager mTengXunMTAManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so classes in secondary dex files can be loaded by
        // everything that onCreate touches.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that getContext works for everything initialised below.
        sContext = getApplicationContext();
        CdmCommons.init(this);
        // Must finish before any static accessor such as getServerApiAddr or hasToken is used,
        // since those read businessContractor without a null check.
        initBusinessContractor();
        // With downsampling on, Fresco decodes large images at a reduced size when a resize is
        // requested, which lowers memory use.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build());
        //个推
        mGeTuiPushManager = GeTuiPushManager.getInstance(this);
        mTengXunMTAManager = TengXunMTAManager.getInstance(this, "MTA_APP_KEY_PLACEHOLDER", "default");
        // The device id is set right after the manager is created, so later analytics calls carry
        // it.
        mTengXunMTAManager.setDeviceId(DeviceUtils.getDeviceId(this));
        //onBaseReponseExceptionEvent
        EventBus.getDefault().register(this);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 动态更换 Api 地址
     */
    public static void changeServerAddr(String addr) {
        // An empty address, or a call made before onCreate has built the contractor, leaves
        // everything unchanged.
        if (!TextUtils.isEmpty(addr) && businessContractor != null) {
            Constants.changeServerAddr(addr);
            String newAddr = addr + "api/";
            businessContractor.getDataRepository().changeServerAddr(newAddr);
            businessContractor.getGeneralConfig().getCloudServerInfo().setBaseApiUrl(newAddr);
            // Persisting means the next launch's loadConfig restores this address instead of the
            // default in Constants.
            saveConfig();
        }
    }

    public static GeTuiPushManager getGeTuiPushManager() {
        return mGeTuiPushManager;
    }

    public static TengXunMTAManager getTengXunMTAManager() {
        return mTengXunMTAManager;
    }

    public static String getServerApiAddr() {
        return businessContractor.getGeneralConfig().getCloudServerInfo().getBaseApiUrl();
    }

    public static boolean isFirstVisit() {
        return false;
    }

    public static void setNotFirstVisit() {
        // Saving the config means the next launch's loadConfig finds it and skips the first-visit
        // branch in initBusinessContractor.
        saveConfig();
        firstVisit = false;
    }

    public static boolean hasToken() {
        AccountInfo accountInfo = businessContractor.getGeneralConfig().getAccountInfo();
        // A non-null token counts as logged in; an empty string still returns true.
        return accountInfo != null && accountInfo.getToken() != null;
    }

    public static boolean hasShopInfo() {
        ShopSimpleInfo shopSimpleInfo = businessContractor.getShopSimpleInfo();
        // A shop counts as loaded only if its name is non-null.
        return shopSimpleInfo != null && shopSimpleInfo.getName() != null;
    }

    public static void saveConfig() {
        if (businessContractor != null) {
            // This key must match the one in loadConfig, or the saved config is lost on the next
            // launch.
            SpUtil.putObject("com.pelronor.hualala.teldaren.general_config", businessContractor.getGeneralConfig());
        }
    }

    private void initBusinessContractor() {
        GeneralConfig generalConfig = loadConfig();
        // A null result means nothing was saved yet. The default config has an empty AccountInfo
        // and the default API address from Constants.
        if (generalConfig == null) {
            firstVisit = true;
            generalConfig = new GeneralConfig();
            generalConfig.setAccountInfo(new AccountInfo());
            generalConfig.setCloudServerInfo(new CloudServerInfo(Constants.SERVER_API_ADDR));
        }
        businessContractor = new DefaultBusinessContractor(generalConfig, UIThread.getInstance());
        String token = businessContractor.getAccountInfo().getToken();
        // A token from an earlier session is reapplied to the upload client and as repository
        // headers. The device id header is added only in this case.
        if (token != null) {
            UploadFileClient.token = token;
            businessContractor.getDataRepository().addHeader("X-CDM-Token", token);
            businessContractor.getDataRepository().addHeader("X-CDM-DeviceId", DeviceUtils.getDeviceId(this));
        }
    }

    private static GeneralConfig loadConfig() {
        return SpUtil.getObject("com.pelronor.hualala.teldaren.general_config", GeneralConfig.class);
    }

    public static BusinessContractor getBusinessContractor() {
        return businessContractor;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseReponseExceptionEvent(BaseReponseExceptionEvent event) {
        // Runs on the main thread, as the annotation requires. Every such event unbinds the push
        // alias.
        mGeTuiPushManager.unBindAlias(true);
    }

}
