/*
 * Collects a phone number and a name, checks them locally and hands them to AccountCreatPresenter.
 * Success comes back through onCreatAccountSuccess.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.teldaren.R;
import com.teldaren.presenter.account.AccountCreatPresenter;
import com.teldaren.presenter.account.AccountCreatView;
import com.teldaren.utils.Utils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;

/**
 * Creates an employee account from a phone number and a name. It returns RESULT_OK only after the
 * account has been created, which makes the account list reload.
 */
public class AccountCreateActivity extends BaseActivity implements AccountCreatView, HasPresenter<AccountCreatPresenter> {

    private EditText etPhone;
    private EditText etName;

    private AccountCreatPresenter accountCreatPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_create);
        etPhone = (EditText) findViewById(R.id.etAccountPhone);
        etName = (EditText) findViewById(R.id.etAccountName);
        findViewById(R.id.btnCreateAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateClicked();
            }
        });

        // The presenter is created once the views exist and receives this activity as its view
        // before any click can reach it.
        accountCreatPresenter = new AccountCreatPresenter();
        accountCreatPresenter.setView(this);
    }

    private void onCreateClicked() {
        // Trimming makes a name of only spaces count as empty.
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // Only the first invalid field is reported.
        if (!Utils.isPhone(phone)) {
            showMessage(R.string.please_input_phone_number);
        } else if (TextUtils.isEmpty(name)) {
            showMessage(R.string.account_create_input_name);
        } else {
            // Only validated, trimmed values reach the presenter.
            accountCreatPresenter.addEmployeeAccount(phone, name);
        }
    }

    @Override
    public void onCreatAccountSuccess() {
        showMessage(R.string.create_success);
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AccountCreatPresenter getPresenter() {
        return accountCreatPresenter;
    }
}
