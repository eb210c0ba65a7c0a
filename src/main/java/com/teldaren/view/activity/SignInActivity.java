/*
 * Phone-number sign-in screen that uses a verification code. The user asks for a text or voice
 * code and then submits phone and code; both values are checked locally before SignInPresenter is
 * called. A successful code request starts a 60-second countdown on the send button, driven by a
 * Handler, and while it runs canGet blocks more text-code requests. After sign-in succeeds, the
 * token and device id are added as request headers and the table list is fetched. The main screen
 * then opens with the tables as JSON when the load produced them, or without them on error.
 */
package com.teldaren.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.data.net.UploadFileClient;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.table.GetTableList;
import com.teldaren.domain.model.TableInfoModel;
import com.teldaren.model.TablesInfo;
import com.teldaren.presenter.account.SignInPresenter;
import com.teldaren.presenter.account.SignInView;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.utils.Utils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.google.gson.Gson;

// 用户登录界面（手机号登录）
public class SignInActivity extends BaseActivity implements HasPresenter<SignInPresenter>, SignInView {

    private final static int COUNT = 8;
    private final static long[] INIT_HITS = new long[COUNT];
    private static final long DURATION = 3000;

    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etVerifyCode) EditText etVerifyCode;
    @BindView(R.id.btnSignIn) TextView btnSignIn;
    @BindView(R.id.tvSendVerifyCode) TextView tvSendVerifyCode;
    @BindView(R.id.tvVoiceVerifyCode) TextView tvVoiceVerifyCode;

    private SignInPresenter signInPresenter;
    /**
     * False while the countdown runs; only the text-code button checks it.
     */
    private boolean canGet = true;
    /**
     * Seconds left on the countdown. It is set to 60 at the start and goes down by one on each
     * handler message.
     */
    private int secRemain;
    private final static int TEXT_VERIFY_CODE = 0;
    private final static int VOICE_VERIFY_CODE = 1;

    private long[] hits = new long[COUNT];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // The presenter is created before binding, so it exists before any click handler can reach
        // it.
        initPresenter();
        ButterKnife.bind(this);
        App.getTengXunMTAManager().reportEventForLoginVisit();
    }

    private void initPresenter() {
        signInPresenter = new SignInPresenter();
        signInPresenter.setView(this);
    }

    @OnClick(R.id.tvSendVerifyCode)
    public void onBtnVerifyCodeClicked() {
        App.getTengXunMTAManager().reportEventForLoginSendcode();
        String phone = getPhone();
        // checkPhone runs first and shows its own message on bad input; while a countdown runs the
        // click does nothing further.
        if (checkPhone(phone) && canGet) {
            sendVerifyCode(phone, TEXT_VERIFY_CODE);
        }
    }

    @OnClick(R.id.tvVoiceVerifyCode)
    public void onVoiceVerifyCodeClicked() {
        String phone = getPhone();
        if (checkPhone(phone)) {
            sendVerifyCode(phone, VOICE_VERIFY_CODE);
        }
    }

    /**
     * Returns whether Utils.isPhone accepts the text, and shows a prompt as a side effect when it
     * does not.
     */
    private boolean checkPhone(String phone) {
        if (Utils.isPhone(phone)) {
            return true;
        } else {
            showMessage(getResources().getString(R.string.please_input_phone_number));
            return false;
        }
    }

    private boolean checkVerifyCode(String verifyCode) {
        if (Utils.isVerifyCode(verifyCode)) {
            return true;
        } else {
            showMessage(getResources().getString(R.string.please_input_verify_code));
            return false;
        }
    }

    @OnClick(R.id.btnSignIn)
    public void onSignInButtonClicked() {
        String phone = getPhone();
        String verifyCode = getVerifyCode();
        // Because of short-circuiting, only the first failing check shows its message. The event
        // is reported only when the request is actually sent.
        if (checkPhone(phone) && checkVerifyCode(verifyCode)) {
            signInPresenter.signIn(phone, verifyCode);
            App.getTengXunMTAManager().reportEventForLoginLogin();
        }
    }

    private String getPhone() {
        // Trimmed so surrounding spaces do not fail the phone check.
        return etPhone.getText().toString().trim();
    }

    private String getVerifyCode() {
        return etVerifyCode.getText().toString().trim();
    }

    private void sendVerifyCode(String phone, int type) {
        signInPresenter.reqVerifyCode(phone, type);
    }

    @Override
    public SignInPresenter getPresenter() {
        return signInPresenter;
    }

    @Override
    public void onRequestVerifyCodeSuccess() {
        setTextVerifyCodeStatus();
    }

    /**
     * 设置按钮的状态
     */
    private void setTextVerifyCodeStatus() {
        // Any pending tick from an earlier countdown is removed before a new one starts, so two
        // chains never run together. The first tick is sent at once.
        canGet = false;
        secRemain = 60;
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick shows secRemain, decrements it and schedules the next tick a second later.
            // Example: from 60 the label shows 60, 59 and so on down to 1. The tick after that
            // finds 0, allows requests again and restores the label, about 60 seconds after the
            // start.
            if (secRemain != 0) {
                //更新UI
                tvSendVerifyCode.setText(String.format(getResources().getString(R.string.get_verify_code_again), secRemain));
                secRemain--;
                sendEmptyMessageDelayed(0, 1000);
            } else {
                canGet = true;
                tvSendVerifyCode.setText(R.string.get_verify_code_sencond);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown chain so no tick touches views after destroy; the pending table load
        // is disposed too.
        handler.removeMessages(0);
        if (getTableList != null) {
            getTableList.dispose();
        }
    }

    private GetTableList getTableList;

    @Override
    public void onSignInSuccess() {
        // Config is saved first. The account token then goes to UploadFileClient and into the
        // repository headers, so later requests carry it along with the device id.
        App.saveConfig();

        UploadFileClient.token = App.getBusinessContractor().getAccountInfo().getToken();

        App.getBusinessContractor().getDataRepository()
                .addHeader("X-CDM-Token", App.getBusinessContractor().getAccountInfo().getToken());
        App.getBusinessContractor().getDataRepository()
                .addHeader("X-CDM-DeviceId", DeviceUtils.getDeviceId(this));
        // Kept in a field so onDestroy can dispose the load if the screen closes first.
        getTableList = App.getBusinessContractor().create(GetTableList.class);
        getTableList.execute(new DefaultObserver<TableInfoModel>() {
            // Latest transformed tables; stays null if onNext never ran before completion.
            private TablesInfo tablesInfo;

            @Override
            public void onNext(TableInfoModel tableInfoModel) {
                super.onNext(tableInfoModel);
                tablesInfo = TablesInfo.transform(tableInfoModel);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
                // Completion and error both hide loading and move on to the main screen; an error
                // simply passes no tables.
                jumpToMainPage(tablesInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                jumpToMainPage(null);
            }

        }, null);
    }

    /**
     * Tables are passed as JSON under "key_tables_info", and no extra is added when there are
     * none. finish closes sign-in so it is not left behind the main screen.
     */
    private void jumpToMainPage(TablesInfo tablesInfo) {
        Intent intent = new Intent(SignInActivity.this, MainActivity.class);
        if (tablesInfo != null) {
            intent.putExtra("key_tables_info", new Gson().toJson(tablesInfo));
        }
        startActivity(intent);
        finish();
    }

}
