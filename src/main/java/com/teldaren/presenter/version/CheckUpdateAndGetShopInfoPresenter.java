/*
 * Runs two independent requests: a one-shot version check that tells the view whether an update is
 * optional or forced, and a shop info fetch that retries on failure with a growing delay. Retries
 * go through a Handler that calls getShopInfo again. mCancelHandle suppresses a retry once
 * stopShopInfo has run, and each new getShopInfo call clears it. A successful fetch or destroy
 * stops the retry loop.
 */
package com.teldaren.presenter.version;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.teldaren.BuildConfig;
import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetShopInfo;
import com.teldaren.domain.interactor.version.GetLastestVersion;
import com.teldaren.domain.model.AppVersionModel;
import com.teldaren.domain.model.ShopInfoModel;
import com.teldaren.model.Shop;
import com.teldaren.model.Version;
import com.teldaren.presenter.base.BasePresenter;

/**
 * 检查版本更新和获取店铺信息
 */

public class CheckUpdateAndGetShopInfoPresenter extends BasePresenter<CheckUpdateAndGetShopInfoView> {

    private GetLastestVersion getLastestVersion;
    private GetShopInfo getShopInfo;
    private Handler mHandler;
    /**
     * Retry delay in seconds, multiplied by 1000 when the message is posted; it keeps its last
     * value across later fetches.
     */
    private long mDelay = 1;
    /**
     * Set by stopShopInfo so a retry message that still reaches the handler does nothing; cleared
     * by getShopInfo.
     */
    private boolean mCancelHandle = false;

    public void checkUpdate() {
        getLastestVersion = App.getBusinessContractor().create(GetLastestVersion.class);
        // 当前版本名和版本号
        getLastestVersion.execute(new CheckVersionObserver(), new GetLastestVersion.Params(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops retries before disposing so a queued message cannot start a new fetch after
        // destroy.
        stopShopInfo();
        dispose(getLastestVersion);
        dispose(getShopInfo);
    }

    /**
     * 检查版本
     */
    private class CheckVersionObserver extends DefaultObserver<AppVersionModel> {
        private Version version;

        @Override
        public void onNext(AppVersionModel appVersionModel) {
            super.onNext(appVersionModel);
            version = Version.transform(appVersionModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // A forced update takes precedence over the version code check; BuildConfig.VERSION_CODE
            // matches the code sent in checkUpdate.
            if (version.getForceUpdate()) {
                mView.enforceUpdate(version);
            } else if (version.getVersionCode() > BuildConfig.VERSION_CODE) {
                mView.needUpdate(version);
            }
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            // A failed version check is only logged; the view is not notified.
            exception.printStackTrace();
        }
    }

    /**
     * 获取店铺信息
     */
    public void getShopInfo() {
        mCancelHandle = false;
        getShopInfo = App.getBusinessContractor().create(GetShopInfo.class);
        getShopInfo.execute(new GetShopInfoObserver(), null);
    }

    /**
     * 获取店铺信息
     */
    private class GetShopInfoObserver extends DefaultObserver<ShopInfoModel> {
        private Shop shop;

        @Override
        public void onNext(ShopInfoModel shopInfoModel) {
            super.onNext(shopInfoModel);
            shop = Shop.transform(shopInfoModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.onGetShopInfoSuccess(shop);
            // Delivers the shop first, then stops retries; this does nothing if no earlier failure
            // created the handler.
            stopShopInfo();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            exception.printStackTrace();
            // Each failure schedules exactly one further attempt, forming the retry loop with
            // getShopInfo.
            startShopDelay();
        }
    }

    @SuppressLint("HandlerLeak")
    private void startShopDelay() {
        // The Handler is created on the first failure without changing mDelay, so the first retry
        // waits 1 s; each later failure doubles it, giving 2, 4, 8, 16, 32, then 60 s from then
        // on.
        if (mHandler == null) {
            // The no-argument Handler constructor binds to the Looper of the thread running
            // onError, so retries are handled on that thread.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The flag skips the retry once stopShopInfo has run.
                    if (!mCancelHandle) {
                        Log.v("getShopInfo", "" + mDelay);
                        getShopInfo();
                    }
                }
            };
        } else {
            mDelay = Math.min(mDelay * 2, 60);
        }
        // Only message code 0 is ever used, which lets stopShopInfo drop any pending retry with
        // removeMessages(0).
        mHandler.sendEmptyMessageDelayed(0, mDelay * 1000);
    }

    private void stopShopInfo() {
        if (mHandler != null) {
            Log.v("getShopInfo", "stop");
            mCancelHandle = true;
            mHandler.removeMessages(0);
        }
    }

}
