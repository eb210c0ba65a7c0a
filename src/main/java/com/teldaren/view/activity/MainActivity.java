/*
 * Runs the main screen with four bottom tabs, where checking a radio button hides the fragment of
 * the tab being left and shows, or creates on first use, the fragment tagged for the new tab. On
 * creation it reads the launch extras, asks for any runtime permissions not yet granted, loads the
 * call-count badge and opens the first tab, or the second when a "fragment_call" extra is present.
 * It also drives a presenter that checks for updates and fetches shop info. The shop-info callback
 * stores the shop, binds the push alias and uploads device details. Push events arriving on the
 * main thread either start a sign-on token check or refresh the call badge.
 */
package com.teldaren.view.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.devices.DeviceInfoUseCase;
import com.teldaren.domain.interactor.shop.GetCallList;
import com.teldaren.domain.model.CallModel;
import com.teldaren.domain.model.DeviceInfoModel;
import com.teldaren.model.Call;
import com.teldaren.model.Shop;
import com.teldaren.model.TablesInfo;
import com.teldaren.model.Version;
import com.teldaren.presenter.version.CheckUpdateAndGetShopInfoPresenter;
import com.teldaren.presenter.version.CheckUpdateAndGetShopInfoView;
import com.teldaren.push.getui.bean.PushMessage;
import com.teldaren.push.getui.events.AbstractPushEventBus;
import com.teldaren.push.getui.events.CallEvent;
import com.teldaren.push.getui.events.FrontSingleSignOnEvent;
import com.teldaren.push.getui.events.LowQuantityElectricityEvent;
import com.teldaren.tengxu.mta.TengXunMTAManager;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.utils.LogUtil;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.fragment.CallListFragment2;
import com.teldaren.view.fragment.MineFragment;
import com.teldaren.view.fragment.PaintedEggShellFragment2;
import com.teldaren.view.fragment.TerminalManagerFragment2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 底部带有四个菜单的主页面
 */
public class MainActivity extends BaseActivity implements CheckUpdateAndGetShopInfoView,
        HasPresenter<CheckUpdateAndGetShopInfoPresenter> {
    /**
     * Intent extra key for a JSON string; initData parses it into tablesInfo, which is then handed
     * to the first tab's fragment.
     */
    public static final String TABLES_INFO = "key_tables_info";
    @BindView(R.id.tvCallNum)
    TextView tvCallNum;
    @BindView(R.id.rb_first)
    RadioButton mRBtnFirst;
    @BindView(R.id.rb_second)
    RadioButton mRBtnSecond;
    @BindView(R.id.rb_third)
    RadioButton mRBtnThrid;
    @BindView(R.id.rb_forth)
    RadioButton mRBtnForth;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlContent)
    View rlContent;
    @BindView(R.id.fragmentTitle)
    View fragmentTitle;

    /**
     * True between onResume and onPause.
     */
    private boolean isFront;
    /**
     * Holds the "fragment_call" launch extra; any non-empty value makes onCreate open the second
     * tab, and showFragment clears it after the first tab switch.
     */
    private String mCallOrLowQuantityElectricity;
    private TablesInfo tablesInfo;
    /**
     * The call-list request in flight, kept so loadCallNum and onDestroy can dispose of it before
     * starting a new one or leaving.
     */
    private GetCallList getCallList;
    private CheckUpdateAndGetShopInfoPresenter checkUpdateAndGetShopInfoPresenter;

    /**
     * Kept in fields so onDestroy and checkSingleSignOnEvent can dismiss whichever update dialog
     * is showing.
     */
    private AlertDialog mEnforceUpdateAlertDialog;
    private AlertDialog mNeedUpdateAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.printLog("Mainactivity onCreate");
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Launch extras can be absent, so both the intent and its bundle are checked before
        // reading.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mCallOrLowQuantityElectricity = getIntent().getExtras().getString("fragment_call");
        }
        // initData has to run before the performClick below, because the first tab's fragment is
        // built from tablesInfo.
        initData();
        initPermission();
        loadCallNum();
        // performClick checks the button, which fires onCheckedChanged and from there showFragment
        // and setPageTitle.
        if (!TextUtils.isEmpty(mCallOrLowQuantityElectricity)) {
            mRBtnSecond.performClick();
        } else {
            mRBtnFirst.performClick();
        }
        checkUpdateAndGetShopInfoPresenter = new CheckUpdateAndGetShopInfoPresenter();
        // The view is attached before checkUpdate or getShopInfo is called, so the presenter can
        // report back to enforceUpdate, needUpdate and onGetShopInfoSuccess.
        checkUpdateAndGetShopInfoPresenter.setView(this);
        // A forced-logout launch checks the pushed token instead of checking for an update, and a
        // launch without extras does neither; shop info is requested in every case.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("compulsory_downline")) {
                PushMessage pushMessage = (PushMessage) getIntent().getExtras()
                        .getSerializable("push_message");
                checkSingleSignOnEvent(pushMessage);
            } else {
                checkUpdateAndGetShopInfoPresenter.checkUpdate();
            }
        }
        checkUpdateAndGetShopInfoPresenter.getShopInfo();
    }

    /**
     * Collects the permissions in the list that are not yet granted and requests them all in one
     * prompt with request code 123; when every one is already granted, nothing is requested and no
     * prompt event is reported.
     */
    private void initPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };

        ArrayList<String> toApplyList = new ArrayList<>();

        // WRITE_SETTINGS and SYSTEM_ALERT_WINDOW stay in the array but are always skipped, so the
        // prompt can contain at most seven entries.
        for (String perm : permissions) {
            // Special permissions are never granted through the runtime prompt, so they are not
            // checked or requested here.
            if (Manifest.permission.WRITE_SETTINGS.equals(perm)
                    || Manifest.permission.SYSTEM_ALERT_WINDOW.equals(perm)) {
                continue;
            }
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
            }
        }
        // The array is sized exactly to the list, so toArray fills it in place and returns it.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            App.getTengXunMTAManager().reportEventForStartupPromptShow();
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }
    }

    /**
     * Whatever the user grants or denies for request 123, the activity carries on the same way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * Disposes of any earlier request, then fetches the call list and sets the tvCallNum badge
     * when the fetch completes. It is called from onCreate, from every onResume and for each call
     * or low-battery push event.
     */
    public void loadCallNum() {
        if (getCallList != null) {
            getCallList.dispose();
        }
        getCallList = App.getBusinessContractor().create(GetCallList.class);
        getCallList.execute(new DefaultObserver<List<CallModel>>() {
            // Set by onNext and read by onComplete; an error ends the stream without onComplete,
            // so the badge keeps its previous state.
            private List<Call> callList;

            @Override
            public void onNext(List<CallModel> callModels) {
                super.onNext(callModels);
                callList = Call.transform(callModels);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The badge shows the count only below 100. For example, 7 calls show "7", 99 show
                // "99", 100 or more show "...", and an empty or missing list hides the badge.
                if (callList == null || callList.isEmpty()) {
                    tvCallNum.setVisibility(View.GONE);
                } else {
                    tvCallNum.setVisibility(View.VISIBLE);
                    int count = callList.size();
                    if (count < 100) {
                        tvCallNum.setText(String.valueOf(count));
                    } else {
                        tvCallNum.setText("...");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // Refreshes the badge each time the screen comes back to the front, since the call list
        // may have changed while it was hidden.
        loadCallNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialogs here keeps them from staying attached to a window that is being
        // destroyed.
        if (mEnforceUpdateAlertDialog != null) {
            mEnforceUpdateAlertDialog.dismiss();
        }
        if (mNeedUpdateAlertDialog != null) {
            mNeedUpdateAlertDialog.dismiss();
        }
        if (getCallList != null) getCallList.dispose();
    }

    private void initData() {
        // When the extra is missing, tablesInfo stays null and null is passed to
        // TerminalManagerFragment2.getInstance.
        String tablesInfoStr = getIntent().getStringExtra(TABLES_INFO);
        if (tablesInfoStr != null) {
            tablesInfo = new Gson().fromJson(tablesInfoStr, TablesInfo.class);
        }
    }

    /**
     * ButterKnife calls this for each button whose checked state changes. For the newly checked
     * button, the other three are set unchecked so that only it stays checked, and each of those
     * changes calls back in with isChecked false, which hides that tab's fragment if one has been
     * added. The checked tab's fragment and title are then shown.
     */
    @OnCheckedChanged({R.id.rb_first, R.id.rb_second, R.id.rb_third, R.id.rb_forth})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int checkedWidgetId = buttonView.getId();
            mRBtnFirst.setChecked(checkedWidgetId == R.id.rb_first);
            mRBtnSecond.setChecked(checkedWidgetId == R.id.rb_second);
            mRBtnThrid.setChecked(checkedWidgetId == R.id.rb_third);
            mRBtnForth.setChecked(checkedWidgetId == R.id.rb_forth);

            showFragment(checkedWidgetId);
            setPageTitle(checkedWidgetId);
        } else {
            String unCheckFragmentTag = getTagById(buttonView.getId());
            BaseFragment unCheckFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(unCheckFragmentTag);
            if (unCheckFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(unCheckFragment).commit();
            }
        }
    }

    /**
     * Any id other than the four buttons falls back to the terminal-management title, matching the
     * defaults in showFragment and getTagById.
     */
    private void setPageTitle(int checkedButtonId) {
        int fragmentTitleId;
        switch (checkedButtonId) {
            case R.id.rb_first:
                fragmentTitleId = R.string.fragment_title_terminal_manage;
                break;
            case R.id.rb_second:
                fragmentTitleId = R.string.fragment_title_call;
                break;
            case R.id.rb_third:
                fragmentTitleId = R.string.fragment_title_painted_eggshell;
                break;
            case R.id.rb_forth:
                fragmentTitleId = R.string.fragment_title_mine;
                break;
            default:
                fragmentTitleId = R.string.fragment_title_terminal_manage;
        }
        tvTitle.setText(fragmentTitleId);
    }

    /**
     * Finds the tab's fragment by its tag. If none exists, it creates the tab's fragment, adds it
     * to fl_container under that tag and sets the title; otherwise it shows the existing fragment.
     * In both cases the tag goes into mActivityTag, a field inherited from BaseActivity.
     */
    private void showFragment(int checkedRadioBtnId) {
        String tag = getTagById(checkedRadioBtnId);
        BaseFragment mainFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);

        if (mainFragment == null) {
            BaseFragment newFragment;
            int fragmentTitleId;

            switch (checkedRadioBtnId) {
                case R.id.rb_first:
                    // Analytics visit events are reported only when the first or third tab's
                    // fragment is created, not on later switches back to it.
                    App.getTengXunMTAManager().reportEventForTerminalListVisit();
                    newFragment = TerminalManagerFragment2.getInstance(tablesInfo);
                    fragmentTitleId = R.string.fragment_title_terminal_manage;
                    break;
                case R.id.rb_second:
                    newFragment = new CallListFragment2();
                    fragmentTitleId = R.string.fragment_title_call;
                    break;
                case R.id.rb_third:
                    App.getTengXunMTAManager().reportEventForCaidanListVisit();
                    newFragment = new PaintedEggShellFragment2();
                    fragmentTitleId = R.string.fragment_title_painted_eggshell;
                    break;
                case R.id.rb_forth:
                    newFragment = new MineFragment();
                    fragmentTitleId = R.string.fragment_title_mine;
                    break;
                default:
                    newFragment = TerminalManagerFragment2.getInstance(tablesInfo);
                    fragmentTitleId = R.string.fragment_title_terminal_manage;
            }

            mActivityTag = tag;
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                    newFragment, tag).commit();

            tvTitle.setText(fragmentTitleId);
        } else {
            mActivityTag = tag;
            getSupportFragmentManager().beginTransaction().show(mainFragment).commit();
        }
        // The launch hint counts as used once any tab has been shown.
        mCallOrLowQuantityElectricity = null;
    }

    /**
     * The tag is how a tab's fragment is found again on later switches; unknown ids map to
     * "first", so they share the first tab's fragment.
     */
    private String getTagById(int checkedRadioBtnId) {
        String tag;
        switch (checkedRadioBtnId) {
            case R.id.rb_first:
                tag = "first";
                break;
            case R.id.rb_second:
                tag = "second";
                break;
            case R.id.rb_third:
                tag = "third";
                break;
            case R.id.rb_forth:
                tag = "forth";
                break;
            default:
                tag = "first";
        }
        return tag;
    }

    @Override
    public void enforceUpdate(final Version version) {
        // The dialog is not cancelable and has only the update button, so the user can close it
        // only by starting the download.
        mEnforceUpdateAlertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_has_checked))
                .setMessage(String.format(getString(R.string.update_content_str), version.getVersionName(), version.getSummary()))
                .setPositiveButton(getResources().getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        downloadUpdate(version);
                    }
                }).setCancelable(false)
                .create();
        mEnforceUpdateAlertDialog.show();
    }

    @Override
    public void needUpdate(final Version newVersion) {
        // Cancel dismisses the dialog when the version is not marked forceUpdate; otherwise it
        // finishes this activity.
        mNeedUpdateAlertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_has_checked))
                .setMessage(String.format(getString(R.string.update_content_str), newVersion.getVersionName(), newVersion.getSummary()))
                .setPositiveButton(getResources().getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        downloadUpdate(newVersion);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!newVersion.getForceUpdate()) {
                            dialogInterface.dismiss();
                        } else {
                            finish();
                        }
                    }
                }).create();
        mNeedUpdateAlertDialog.show();
    }

    /**
     * Passes the download URL and the fixed file name "teldaren.apk" to DialogActivity in the
     * "url" and "fileName" extras.
     */
    void downloadUpdate(Version newVersion) {
        Intent intent = new Intent(this, DialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", newVersion.getDownloadUrl());
        bundle.putString("fileName", "teldaren.apk");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onGetShopInfoSuccess(Shop shop) {
        LogUtil.printLog("shop: " + shop);
        ShopSimpleInfo shopSimpleInfo = shop.toShopSimpleInfo();
        // The order matters here. The shop id is stored in DeviceUtils before handleDeviceInfo
        // reads it back, and the shop info is saved to the general config before bindGeTuiAlias
        // reads it from there.
        DeviceUtils.setShopId(String.valueOf(shopSimpleInfo.getShopId()));
        App.getBusinessContractor().getGeneralConfig().setShopSimpleInfo(shopSimpleInfo);
        App.saveConfig();
        bindGeTuiAlias(App.getBusinessContractor().getGeneralConfig().getShopSimpleInfo());
        //上传设备信息
        handleDeviceInfo();
        //腾讯统计设置
        TengXunMTAManager tengXunMTAManager = App.getTengXunMTAManager();
        // Shop id and phone are passed to analytics only while the analytics manager is running.
        if (tengXunMTAManager.isRunning()) {
            tengXunMTAManager.setShopId(String.valueOf(shop.getShopId()));
            tengXunMTAManager.setPhone(shop.getShopPhone());
        }
    }

    @Override
    public CheckUpdateAndGetShopInfoPresenter getPresenter() {
        return checkUpdateAndGetShopInfoPresenter;
    }

    /**
     * Binds the push alias to the shop id, with the device serial from DeviceUtils.getPhoneSerial
     * as the second argument.
     */
    private void bindGeTuiAlias(ShopSimpleInfo shopSimpleInfo) {
        //给推送设置别名
        String shopId = String.valueOf(shopSimpleInfo.getShopId());
        String sn = DeviceUtils.getPhoneSerial(this);
        App.getGeTuiPushManager().bindAlias(shopId, sn);
    }

    private void unbindGeTuiAlias() {
        App.getGeTuiPushManager().unBindAlias(true);
    }

    /**
     * Gathers device, app and network details into a DeviceInfoModel and uploads it through
     * DeviceInfoUseCase; screen size is always sent as an empty string.
     */
    private void handleDeviceInfo() {
        String brand = DeviceUtils.getPhoneBrand(); //手机厂商信息
        String model = DeviceUtils.getPhoneModel(); //手机型号信息
        String deviceId = DeviceUtils.getDeviceId(this); //设备的安卓id
        String shopId = DeviceUtils.getShopId();
        String imei = DeviceUtils.getDeviceImei(this); //串号
        String screenSize = ""; //屏幕尺寸
        String screen = DeviceUtils.getResolution(this); //屏幕分辨率
        String osType = DeviceUtils.getOsType(); //操作系统类型
        String osVersion = DeviceUtils.getBuildSdkVersion(); //操作系统版本
        String softwareVersionCode = DeviceUtils.getAppVersionCode(this); //APP版本号
        String softwareVersionName = DeviceUtils.getAppVersionName(this); //APP版本名称
        String netType = DeviceUtils.getNetworkCategory(this); //网络类型（wifi/4G）
        String netOperator = DeviceUtils.getOperatorName(this);

        DeviceInfoModel infoModel = new DeviceInfoModel();
        infoModel.setBrand(brand);
        infoModel.setModel(model);
        infoModel.setDeviceId(deviceId);
        // Long.parseLong throws NumberFormatException on non-numeric text; the value read here is
        // the String.valueOf of the shop id that onGetShopInfoSuccess stores just before calling
        // this method.
        infoModel.setShopId(Long.parseLong(shopId));
        infoModel.setImei(imei);
        infoModel.setScreenSize(screenSize);
        infoModel.setScreen(screen);
        infoModel.setOsType(osType);
        infoModel.setOsVersion(osVersion);
        infoModel.setSoftwareVersionCode(softwareVersionCode);
        infoModel.setSoftwareVersionName(softwareVersionName);
        infoModel.setNetType(netType);
        infoModel.setNetOperator(netOperator);

        DeviceInfoUseCase deviceInfoUseCase = App.getBusinessContractor().create(DeviceInfoUseCase.class);
        deviceInfoUseCase.execute(new DeviceInfoObserver(), new DeviceInfoUseCase.Params(infoModel));
    }

    /**
     * Every callback only calls its default, so the upload result has no effect on this screen.
     */
    private class DeviceInfoObserver extends DefaultObserver<Integer> {

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
        }
    }

    /**
     * Runs on the main thread. Single-sign-on events go to the token check. Call and low-battery
     * events refresh the badge and, when another app's activity is on top, also show the push's
     * message text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onActivityMessageEvent(Object event) {
        if (event instanceof FrontSingleSignOnEvent) {
            FrontSingleSignOnEvent frontSingleSignOnEvent = (FrontSingleSignOnEvent) event;
            checkSingleSignOnEvent(frontSingleSignOnEvent.getPushMessage());
        } else if (event instanceof CallEvent || event instanceof LowQuantityElectricityEvent) {
            // The AbstractPushEventBus check makes the cast safe before the push message is read.
            if (isCurrentAppBackground() && event instanceof AbstractPushEventBus) {
                AbstractPushEventBus e = (AbstractPushEventBus) event;
                showMessage(e.getPushMessage().getData().getShowMessage());
            }
            loadCallNum();
        }
    }

    /**
     * Shows the single-sign-on message, after dismissing any open update dialog, only when the
     * pushed token differs from the stored account token. A push carrying the current token is
     * ignored, and TextUtils.equals treats two nulls as equal.
     */
    private void checkSingleSignOnEvent(PushMessage pushMessage) {
        String token = pushMessage.getData().getToken();
        if (!TextUtils.equals(token, App.getBusinessContractor().getAccountInfo().getToken())) {
            if (mEnforceUpdateAlertDialog != null && mEnforceUpdateAlertDialog.isShowing()) {
                mEnforceUpdateAlertDialog.dismiss();
            }
            if (mNeedUpdateAlertDialog != null && mNeedUpdateAlertDialog.isShowing()) {
                mNeedUpdateAlertDialog.dismiss();
            }
            showSingleSignOn(pushMessage.getData().getShowMessage());
        }
    }

    /**
     * Reads only the most recent running task; the app counts as in the background when that
     * task's top activity belongs to another package, and an empty or null task list counts as
     * foreground.
     */
    private boolean isCurrentAppBackground() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
