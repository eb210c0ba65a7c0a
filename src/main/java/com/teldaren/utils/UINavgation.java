/*
 * Static entry points that open the app's screens. Each method builds an explicit Intent for one
 * target activity, packs the values that screen needs as extras, and starts it from the given
 * Activity or Fragment. Methods that take a request code use startActivityForResult, so the
 * outcome reaches the caller's onActivityResult under that code; methods taking a Fragment route
 * it to the fragment. Extra keys are plain strings, with shared constants for the table list and
 * the params map, and each target must read a key with the matching type. One method opens a
 * dialog rather than an activity, using an Intent only to carry its values.
 */
package com.teldaren.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.teldaren.R;
import com.teldaren.app.Constants;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.WalletModel;
import com.teldaren.model.MenuTerminal;
import com.teldaren.model.Table;
import com.teldaren.view.activity.AccountBindTableActivity;
import com.teldaren.view.activity.AccountCreateActivity;
import com.teldaren.view.activity.AccountManageActivity;
import com.teldaren.view.activity.CodeScanActivity2;
import com.teldaren.view.activity.CommonWebViewActivity;
import com.teldaren.view.activity.MenuTerminalBindActivity;
import com.teldaren.view.activity.SettingsActivity;
import com.teldaren.view.activity.eggshell.CreateEggshell1Activity;
import com.teldaren.view.activity.eggshell.CreateEggshell2Activity;
import com.teldaren.view.activity.eggshell.EggshellDetailActivity;
import com.teldaren.view.activity.eggshell.EggshellTempletDialog;
import com.teldaren.view.activity.seckill.SecKillDetailsActivity;
import com.teldaren.view.activity.seckill.SecKillFoodsSetActivity;
import com.teldaren.view.activity.seckill.SecKillRulesSetActivity;
import com.teldaren.view.activity.settings.ChargeListActivity;
import com.teldaren.view.activity.settings.ChargeSetActivity;
import com.teldaren.view.activity.settings.ChooseOrderPayTypeActivity;
import com.teldaren.view.activity.settings.LotteryActivity;
import com.teldaren.view.activity.wallet.CashOutActivity;
import com.teldaren.view.activity.wallet.WalletActivity;
import com.teldaren.view.activity.wristbrand.TableAliasListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 各个页面跳转的处理类
 */
public class UINavgation {
    /**
     * Key for the HashMap of values gathered in the first sec-kill step and handed to the second.
     */
    public static final String KEY_PARAMS = "key_params";
    /**
     * Key for the AreaTableListByShopModel passed to both color egg steps and to the first
     * sec-kill step.
     */
    public static final String KEY_TABLE_LIST = "key_table_list";

    public static final int REQ_CLOSE_COLOR_EGG = 1;

    public static void startCreatNewColorEggActivity(Activity activity,AreaTableListByShopModel tablelist) {
        Intent intent = new Intent(activity, CreateEggshell1Activity.class);
        // AreaTableListByShopModel must be Serializable or Parcelable for putExtra to accept it.
        intent.putExtra(KEY_TABLE_LIST, tablelist);
        activity.startActivity(intent);
    }

    public static void startNewSecKillPage(Activity activity, AreaTableListByShopModel tablelist) {
        Intent intent = new Intent(activity, SecKillFoodsSetActivity.class);
        intent.putExtra(KEY_TABLE_LIST, tablelist);
        activity.startActivity(intent);
    }

    public static void startNewSecKillPageSecondStep(Activity activity, HashMap<String, Object> params) {
        Intent intent = new Intent(activity, SecKillRulesSetActivity.class);
        // HashMap is Serializable, so this uses the Serializable overload; the receiver gets it
        // back with getSerializableExtra and a cast, and every value in it must itself be
        // serializable.
        intent.putExtra(KEY_PARAMS, params);
        // Request code 0: the caller tells this result apart in its onActivityResult by that
        // value.
        activity.startActivityForResult(intent, 0);
    }

    public static void startColorEggDetailActivity(Fragment fragment, long eggId, int requestCode) {
        // getActivity() returns null when the fragment is detached, and the Intent cannot be built
        // then, so call this only while attached.
        Intent intent = new Intent(fragment.getActivity(), EggshellDetailActivity.class);
        intent.putExtra("id", eggId);
        // Started through the fragment, so the result returns to the fragment's onActivityResult
        // under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startCreatNewColorEggActivityNext(Activity activity, AreaTableListByShopModel areaTableListByShopModel, String name, String content, String remoteFilePath, int select, int fontSize) {
        // Carries the first step's values into the second step; the chosen style index travels
        // under "type" and the table list under KEY_TABLE_LIST.
        Intent intent = new Intent(activity, CreateEggshell2Activity.class);
        intent.putExtra("name", name);
        intent.putExtra("content", content);
        intent.putExtra("remoteFilePath", remoteFilePath);
        intent.putExtra("type", select);
        intent.putExtra("fontSize", fontSize);
        intent.putExtra(KEY_TABLE_LIST, areaTableListByShopModel);
        activity.startActivity(intent);
    }

    //彩蛋样式
    public static void startColorEggPreviewTempleteActivity(Activity activity, int templete, String name, float fontSize, String content, ArrayList<String> localFilePaths) {
        // This Intent has no target; it only bundles extras for the dialog, and nothing is
        // started.
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("content", content);
        // fontSize is a float here, unlike the int in startCreatNewColorEggActivityNext, so
        // whatever reads it must use getFloatExtra.
        intent.putExtra("fontSize", fontSize);
        // The ArrayList of paths goes in through the Serializable overload under the singular key
        // "localFilePath".
        intent.putExtra("localFilePath", localFilePaths);
        EggshellTempletDialog templeteDialog = new EggshellTempletDialog(activity,intent,templete);
        templeteDialog.show();
    }

    public static void startViewLotteryOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LotteryActivity.class));
    }

    public static void startViewShopSetActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static void startServicehelpActivity(Activity activity){
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("key_title", UIUtils.getResources().getString(R.string.service_help));
        intent.putExtra("key_url", Constants.H5_SERVICE_AND_HELP);
        // Only the service help page sets key_override_back; the version history page below leaves
        // it out.
        intent.putExtra("key_override_back", true);
        activity.startActivity(intent);
    }

    public static void startVersionHostoryActivity(Activity activity){
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("key_title", UIUtils.getResources().getString(R.string.version_history));
        intent.putExtra("key_url", Constants.H5_VERSION_HISTORY);
        activity.startActivity(intent);
    }

    public static void startCodeScanActivity(Activity activity,String tableName, int requestCode){
        Intent intent = new Intent(activity, CodeScanActivity2.class);
        intent.putExtra("tableName",tableName);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startBindTerminalActivity(Fragment fragment, Table table, int reqCode) {
        Intent intent = new Intent(fragment.getActivity(), MenuTerminalBindActivity.class);
        // The table id is sent as a String, so the bind screen must read it with getStringExtra.
        intent.putExtra("key_table_id", String.valueOf(table.getTableId()));
        // The label is the table name alone when the area is null or empty; otherwise area and
        // name are joined by a dash, e.g. area "Hall" and table "A3" give "Hall-A3".
        intent.putExtra("key_table_name", TextUtils.isEmpty(table.getArea())?table.getTableName():table.getArea().concat("-").concat(table.getTableName()));
        fragment.startActivityForResult(intent, reqCode);
    }

    public static void startunBindTerminalActivity(Fragment fragment, MenuTerminal terminal, Table table, int reqCode) {
        Intent intent = new Intent(fragment.getActivity(), MenuTerminalBindActivity.class);
        intent.putExtra("key_table_id", String.valueOf(table.getTableId()));
        intent.putExtra("key_table_name",TextUtils.isEmpty(table.getArea())?table.getTableName():table.getArea().concat("-").concat(table.getTableName()));
        // The terminal serial number is the only extra that sets this apart from
        // startBindTerminalActivity; both open MenuTerminalBindActivity.
        intent.putExtra("key_terminal_sn", String.valueOf(terminal.getTerminalSn()));
        fragment.startActivityForResult(intent, reqCode);
    }

    public static void startChooseOrderPayTypeActivity(Activity activity) {
        activity.startActivity(new Intent(activity,ChooseOrderPayTypeActivity.class));
    }

    public static void startSecKillDetailActivity(Fragment fragment, long eggId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SecKillDetailsActivity.class);
        // Uses the same "id" key as the color egg detail screen, but SecKillDetailsActivity
        // receives it.
        intent.putExtra("id", eggId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动门店付款码收款设置页面
     * @param activity
     */
    public static void startChargeSetActivity(Activity activity){
        activity.startActivity(new Intent(activity, ChargeSetActivity.class));
    }

    /**
     * 启动扫码充值列表页面
     * @param activity
     */
    public static void startChargeListActivity(Activity activity){
        activity.startActivity(new Intent(activity, ChargeListActivity.class));
    }

    /**
     * 启动账号管理页面
     *
     * @param activity
     */
    public static void startAccountManagerActivity(Activity activity){
        activity.startActivity(new Intent(activity, AccountManageActivity.class));
    }

    /**
     * 启动创建新账号页面
     *
     * @param activity
     */
    public static void startAccountCreateActivity(Activity activity){
        // Fixed request code 1, unlike the 0 used for table binding, so a caller that opens both
        // screens can tell the results apart.
        activity.startActivityForResult(new Intent(activity, AccountCreateActivity.class), 1);
    }

    /**
     * 启动账号绑定台桌页面
     *
     * @param activity
     * @param accountId
     */
    public static void startAccountBindTableActivity(Activity activity, String accountId){
        Intent intent = new Intent(activity, AccountBindTableActivity.class);
        intent.putExtra("key_account_id", accountId);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 启动台桌别名列表页面
     *
     * @param activity
     */
    public static void startTableAliasListActivity(Activity activity){
        Intent intent = new Intent(activity, TableAliasListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动钱包页面
     *
     * @param activity
     */
    public static void startWalletActivity(Activity activity){
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动提现页面
     *
     * @param activity
     */
    public static void startCashOutActivityForResult(Activity activity, int reqCode, WalletModel walletModel){
        Intent intent = new Intent(activity, CashOutActivity.class);
        // The wallet extra is optional; when walletModel is null the key is absent and the
        // cash-out screen gets null for it.
        if (null != walletModel) {
            intent.putExtra("key_wallet", walletModel);
        }
        activity.startActivityForResult(intent, reqCode);
    }
}
