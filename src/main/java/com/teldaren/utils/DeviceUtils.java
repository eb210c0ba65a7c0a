/*
 * Static helpers that report device, network and app details from Android system services, Build
 * fields and the package manager. Most of them return an empty string or a fixed label when a
 * value is unavailable. The class also keeps the current shop id in a static field. It saves a
 * generated fallback device id in private SharedPreferences.
 */
package com.teldaren.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.teldaren.app.App;

import java.util.UUID;

/**
 * 设备信息工具
 */
public class DeviceUtils {

    private static final String SP_NAME = "teldaren_device";
    private static final String KEY_DEVICE_ID = "device_id";

    //当前店铺id，获取店铺信息后设置
    private static String sShopId;

    private DeviceUtils() {
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 设备的安卓id；取不到时生成一个并保存，保证同一安装内不变
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Fallback when ANDROID_ID is empty: the id stored under device_id is reused, so the value
        // stays the same across calls until the app's data is cleared.
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            // A random UUID with its hyphens removed gives 32 hex characters. apply() saves it
            // asynchronously.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * 串号（IMEI），没有权限或取不到时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reading the IMEI needs the phone-state permission. Without it, the SecurityException
            // below yields an empty string, and so do a missing service and a null id.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    //设备序列号
    @SuppressLint("HardwareIds")
    public static String getPhoneSerial(Context context) {
        return Build.SERIAL;
    }

    //屏幕分辨率，如 1080*1920
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    //网络类型：wifi/2G/3G/4G，无网络为 none
    public static String getNetworkCategory(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network, or a network that is not connected all give none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Wi-Fi is checked before mobile. Any other connection type, such as Ethernet, reports
        // unknown.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        // Mobile subtypes are mapped by generation. LTE is the only 4G entry, so newer or unlisted
        // subtypes fall through to unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "unknown";
        }
    }

    //运营商名称
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty string is returned when the telephony service is missing.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is returned as decimal text, or as an empty string when the package lookup
        // failed.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 个推的 clientId，作为解绑终端的 sourceId
     */
    public static String getClientId(Context context) {
        return App.getGeTuiPushManager().getClientid();
    }

    //手机厂商
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    //手机型号
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    //操作系统类型
    public static String getOsType() {
        return "android";
    }

    //系统 SDK 版本
    public static String getBuildSdkVersion() {
        // SDK_INT is the API level, returned as decimal text.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getShopId() {
        // Returns null until setShopId has been called.
        return sShopId;
    }

    public static void setShopId(String shopId) {
        sShopId = shopId;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up this app's own package with no extra flags. A NameNotFoundException becomes
            // null, which both version getters turn into an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
