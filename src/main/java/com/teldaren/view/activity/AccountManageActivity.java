/*
 * Lists accounts and lets the user create them, delete them or bind tables to them.
 * AccountManagerPresenter fetches the list on start, on pull-to-refresh, after a delete and after
 * a child screen returns RESULT_OK. It answers through onGetAccountReturn, which fills the adapter
 * and switches the pull view between the empty and content states. Row buttons call back into this
 * activity through AccountBindTableClickListener.
 */
package com.teldaren.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.model.Account;
import com.teldaren.presenter.account.AccountManagerPresenter;
import com.teldaren.presenter.account.AccountManagerView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.UINavgation;
import com.teldaren.view.adapter.AccountManageAdapter;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.pull.PullLoadMoreView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AccountManageActivity extends BaseActivity implements  AccountManageAdapter.AccountBindTableClickListener, AccountManagerView {
    /**
     * AccountBindTableActivity reads the employee id under this key.
     */
    public static final String KEY_ACCOUNT_ID = "key_account_id";

    @BindView(R.id.plmvAccount)
    PullLoadMoreView plmvAccount;
    @BindView(R.id.rvAccount)
    RecyclerView rvAccount;

    private AccountManageAdapter accountManageAdapter;
    private AccountManagerPresenter accountManagerPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Paging is off; each refresh reloads the whole list through getAccountList.
        plmvAccount.setEnableLoadmore(false);
        plmvAccount.setContentView(rvAccount);
        // This activity is passed as both the first and the last argument. The items start as null
        // until setItems fills them.
        accountManageAdapter = new AccountManageAdapter(this,null,this);
        rvAccount.setLayoutManager(new LinearLayoutManager(this));
        rvAccount.setAdapter(accountManageAdapter);

        plmvAccount.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // accountManagerPresenter is read when a refresh runs, not when the listener is
                // created, so assigning it a few lines below is enough.
                accountManagerPresenter.getAccountList();
            }
        });

        accountManagerPresenter = new AccountManagerPresenter();
        accountManagerPresenter.setView(this);

        // The loading state stays until the first onGetAccountReturn replaces it with the empty or
        // content state.
        plmvAccount.showLoading();
        accountManagerPresenter.getAccountList();
    }

    @OnClick(R.id.ivCreateAccount)
    public void goToCreateAccount(){
        UINavgation.startAccountCreateActivity(this);
    }

    @Override
    public void onBindClick(Account account) {
        UINavgation.startAccountBindTableActivity(this,account.getId());
    }

    @Override
    public void onDelClick(Account account) {
        accountManagerPresenter.delAccount(account.getId());
    }

    @Override
    public void onGetAccountReturn(List<Account> accountList){
        accountManageAdapter.setItems(accountList);
        // accountList must not be null. Each state is switched only when it is not already
        // showing, so repeated refreshes with the same kind of result leave the view as it is.
        if (accountList.isEmpty()){
            if(!plmvAccount.isEmptyShow()){
                plmvAccount.showEmpty();
            }
        }else {
            if(!plmvAccount.isContentShow()){
                plmvAccount.showContent();
            }
        }

        // This runs on every return, so a pull-to-refresh spinner stops whatever the list held.
        plmvAccount.onRefreshCompleted();
    }

    @Override
    public void onDelAccountSuccess() {
        ToastUtils.showToastCenter(this,"删除成功");
        accountManagerPresenter.getAccountList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen that returns RESULT_OK here triggers a
        // reload, including AccountBindTableActivity after a successful bind.
        if (resultCode == RESULT_OK){
            accountManagerPresenter.getAccountList();
        }
    }
}
