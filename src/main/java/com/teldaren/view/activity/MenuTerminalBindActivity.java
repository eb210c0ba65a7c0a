/*
 * Lets the user bind a menu terminal serial number to a table, or unbind it. The mode depends on
 * whether the launching intent carried a terminal serial. onCreate reads the table id, name and
 * serial from the intent extras, sets up the buttons and title, then creates the presenter and
 * registers this activity as its view. Bind and unbind clicks check the entered serial and pass
 * the work to the presenter, whose success callbacks close the screen with RESULT_OK. The scan
 * icon asks for camera permission if needed, then starts a scanner whose result fills the serial
 * field.
 */
package com.teldaren.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.presenter.table.MenuTerminalBindPresenter;
import com.teldaren.presenter.table.MenuTerminalBindView;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.utils.LogUtil;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.UINavgation;
import com.teldaren.utils.Utils;
import com.teldaren.utils.VibratorUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.widget.ActivityTitleView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

public class MenuTerminalBindActivity extends BaseActivity implements HasPresenter<MenuTerminalBindPresenter>, MenuTerminalBindView {

    @BindView(R.id.etTableName)
    EditText etTableName;
    @BindView(R.id.etSn)
    EditText etSn;
    @BindView(R.id.ivScanSn)
    ImageView ivScanSn;
    @BindView(R.id.btnBind)
    TextView btnBind;
    @BindView(R.id.btnUnBind)
    TextView btnUnBind;

    /**
     * tableId, tableName and terminalSn come only from intent extras in initData, and each stays
     * null when its extra is absent.
     */
    private String tableId;
    private String tableName;
    private String terminalSn;
    /**
     * REQ_SCAN_SN and REQUEST_PERMISSION tag the scanner result and the permission callback, so
     * the two result handlers can tell them apart.
     */
    private static final int REQ_SCAN_SN = 255;
    private static final int REQUEST_PERMISSION = 238;

    private MenuTerminalBindPresenter menuTerminalBindPresenter;
    public static final String TABLE_ID = "key_table_id";
    public static final String TABLE_NAME = "key_table_name";
    public static final String TERMINAL_SN = "key_terminal_sn";
    /**
     * atvHeader is looked up by hand in initTitle rather than bound like the other views.
     */
    ActivityTitleView atvHeader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_terminal_bind);
        ButterKnife.bind(this);
        // initData must run before initView and initTitle, because both branch on the extras it
        // reads.
        initData();
        initView();
        initTitle();
        // The presenter exists only after these lines, so the click handlers depend on onCreate
        // having finished.
        menuTerminalBindPresenter = new MenuTerminalBindPresenter();
        menuTerminalBindPresenter.setView(this);
        App.getTengXunMTAManager().reportEventForTerminalBindVisit();
    }

    private void initTitle() {
        atvHeader = (ActivityTitleView) findViewById(R.id.activity_title);
        if (atvHeader != null) {
            // A present serial means the terminal is already bound, so the title switches to the
            // unbind text.
            atvHeader.setTitleText(terminalSn != null ? R.string.m_unbind_table_title : R.string.m_bind_table_title);
        }
    }

    private void initView() {
        // With a serial, only unbind is offered and scanning is hidden; without one, the user
        // binds and may scan a code instead of typing it.
        if (terminalSn != null) {
            etSn.setText(terminalSn);
            btnUnBind.setVisibility(View.VISIBLE);
            btnBind.setVisibility(View.GONE);
            ivScanSn.setVisibility(View.GONE);
        } else {
            btnUnBind.setVisibility(View.GONE);
            btnBind.setVisibility(View.VISIBLE);
            ivScanSn.setVisibility(View.VISIBLE);
        }
        if (tableName != null) {
            etTableName.setText(tableName);
        }

        // The table name comes from the intent and is shown read-only; it is checked on bind but
        // never edited here.
        etTableName.setEnabled(false);

    }

    private void initData() {
        tableId = getIntent().getStringExtra(TABLE_ID);
        tableName = getIntent().getStringExtra(TABLE_NAME);
        terminalSn = getIntent().getStringExtra(TERMINAL_SN);
    }

    @OnClick(R.id.ivScanSn)
    public void onScanClicked() {
        LogUtil.printLog("Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        // When permission is missing, scanning starts later from onRequestPermissionsResult, once
        // the user grants it.
        if (checkPermission()) {
            jumpToCodeScan();
        }
    }

    private void jumpToCodeScan() {
        UINavgation.startCodeScanActivity(this, tableName, REQ_SCAN_SN);
    }

    // Returns true when the camera permission is already granted; otherwise requests it.
    private boolean checkPermission() {

        int accessCamera = PermissionChecker.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // The permissions are gathered in a list so several could be requested together; here the
        // list holds at most the camera permission.
        List<String> listRequestPermission = new ArrayList<>();
        if (accessCamera != PackageManager.PERMISSION_GRANTED) {
            listRequestPermission.add(Manifest.permission.CAMERA);
        }
        if (!listRequestPermission.isEmpty()) {
            String[] strRequestPermission = listRequestPermission.
                    toArray(new String[listRequestPermission.size()]);
            // requestPermissions exists only from API 23. Below that nothing is requested, and the
            // method still returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(strRequestPermission,
                        REQUEST_PERMISSION);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            int length = permissions.length;
            // Walks permissions and grantResults in parallel. The scanner opens only when the
            // camera entry was granted; a denial does nothing.
            for (int i = 0; i < length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA) &&
                        grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    jumpToCodeScan();
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns another result code and is ignored without a toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SCAN_SN) {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
                // Null contents means the scanner returned no code, so a failure toast is shown
                // and the field keeps its text.
                if (scanResult.getContents() == null) {
                    ToastUtils.showToastCenter(this, "扫描条形码失败");
                } else {
                    // On success the device vibrates and the scanned text replaces whatever was
                    // typed in the serial field.
                    VibratorUtils.vibrate();
                    etSn.setText(scanResult.getContents());
                    ToastUtils.showToastCenter(this, "扫猫条形码成功");
                }

            }
        }
    }

    @OnClick(R.id.btnBind)
    public void onBindClicked() {

        // The serial is checked first, then the table name. Each failure shows its own toast and
        // sends nothing to the presenter.
        if (!Utils.isTerminalSn(getSn())) {
            ToastUtils.showToastCenter(this, "输入sn");
        } else if (!Utils.isTableName(getTableName())) {
            ToastUtils.showToastCenter(this, "输入桌台名称");
        } else {
            // When present, tableId must be a decimal long, since Long.valueOf throws on
            // anything else. A missing id is passed on as null.
            menuTerminalBindPresenter.bindMenuTerminal(getSn(),
                    tableId == null ? null : Long.valueOf(tableId));
        }

    }

    @OnClick(R.id.btnUnBind)
    public void onUnbindClicked() {
        // The unbind event is reported on every click, even when the serial check then fails.
        App.getTengXunMTAManager().reportEventForTerminalBindUnbind();
        if (!Utils.isTerminalSn(getSn())) {
            ToastUtils.showToastCenter(this, "输入sn");
        } else {
            // Unbinding waits for confirmation in a dialog; cancelling or dismissing it sends
            // nothing.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否确认取消绑定?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            App.getTengXunMTAManager().reportEventForTerminalBindUnbindCancel();
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    App.getTengXunMTAManager().reportEventForTerminalBindUnbindConfirm();
                    // The unbind request carries the current serial and this device's client id.
                    menuTerminalBindPresenter
                            .unBindMenuTerminal(getSn(), DeviceUtils.getClientId(getApplicationContext()));
                }
            })
                    .setCancelable(true)
                    .show();
        }
    }

    private String getTableName() {
        // Both getters trim whitespace, so a value of only spaces reaches the validators as an
        // empty string.
        return etTableName.getText().toString().trim();
    }

    private String getSn() {
        return etSn.getText().toString().trim();
    }

    @Override
    public MenuTerminalBindPresenter getPresenter() {
        return menuTerminalBindPresenter;
    }

    @Override
    public void onBindSuccess() {
        App.getTengXunMTAManager().reportEventForTerminalBindBind();
        ToastUtils.showToastCenter(this, "绑定成功");
        // RESULT_OK tells the caller that the binding changed, and both success callbacks close
        // the screen after setting it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onUnBindMenuTerminalSuccess() {
        ToastUtils.showToastCenter(this, "解绑成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
