/*
 * Lets a user choose which tables an employee account is bound to. The employee id arrives as an
 * intent extra. The presenter loads the table list into AccountTableListViewHolder, and the submit
 * button sends the holder's selected tables back through the presenter. A load result switches the
 * pull view between the content and a network error from which the user can retry. A successful
 * bind returns RESULT_OK and closes the screen.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.presenter.settings.AccountBindTablePresenter;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.viewholder.AccountTableListViewHolder;
import com.teldaren.view.widget.pull.PullLoadMoreView;

import java.util.List;

public class AccountBindTableActivity extends BaseActivity implements HasPresenter <AccountBindTablePresenter>,AccountBindTablePresenter.IAccountBindTableView {
    @BindView(R.id.pullView)
    PullLoadMoreView pullView;

    private AccountBindTablePresenter mPresenter;
    private AccountTableListViewHolder mTableListHolder;

    public String employeeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind_table);
        ButterKnife.bind(this);

        // This is the key constant declared in AccountManageActivity. If the extra is absent the
        // id is null, and that null is passed on to the presenter.
        employeeId = getIntent().getStringExtra(AccountManageActivity.KEY_ACCOUNT_ID);

        initView();
    }

    private void initView() {
        pullView.getPageLoadView().setOtherView(findViewById(R.id.contentView));

        // The listener given to the pull view runs requestData again.
        pullView.setOnNetWorkListener(v -> requestData());
        pullView.showLoading();

        // The presenter and the list holder are both created before the first request, so the
        // result callback finds them ready.
        mPresenter = new AccountBindTablePresenter();
        mPresenter.setView(this);

        mTableListHolder = new AccountTableListViewHolder(this);

        requestData();
    }

    private void requestData(){
        mPresenter.getBindTable(employeeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public AccountBindTablePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void getTableListData(boolean success,List<AreaTableModel> tableList) {
        if (success){
            pullView.showOtherView();
            mTableListHolder.onfreshData(tableList);
        }else {
            pullView.showNetworkError();
        }
    }

    @Override
    public void bindTable(boolean success) {
        // Ends the spinner that commitAccountTableClick started, on success and on failure alike.
        hideLoading();
        if (success){
            // A RESULT_OK result makes AccountManageActivity reload its accounts in
            // onActivityResult.
            setResult(RESULT_OK,getIntent());
            AccountBindTableActivity.this.finish();
        }else {
            ToastUtils.showToastCenter(AccountBindTableActivity.this,"绑定失败");
        }
    }

    @OnClick(R.id.btnSubmit)
    public void commitAccountTableClick(View view) {
        showLoading();
        mPresenter.BindTable(employeeId,mTableListHolder.getSelectedTables());
    }
}
