/*
 * Shows a paged list of charge records for one month, with a stats item placed ahead of the first
 * page. onCreate starts at the current month and asks ChargeSetPresenter for page 1.
 * getChargeListSuccess hands rows to the adapter and advances pageNo. The adapter's month change
 * and the load-more listener both go back through initData, using the shared mYear, mMonth and
 * pageNo fields. initView must run before initDataHasLoading because it creates the presenter that
 * the first request uses.
 */
package com.teldaren.view.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.domain.model.settings.ChargeGetModel;
import com.teldaren.domain.model.settings.ChargeListModel;
import com.teldaren.presenter.settings.ChargeSetPresenter;
import com.teldaren.view.adapter.ChargeListAdapter;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.pull.PullLoadMoreView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargeListActivity extends BaseActivity implements ChargeSetPresenter.IChargeSet {
    @BindView(R.id.rvChargeList)
    RecyclerView rvChargeList;
    @BindView(R.id.pullView)
    PullLoadMoreView pullView;

    /**
     * Next page to request. It starts at 1, goes back to 1 on a month change or refresh, and is
     * raised only after a successful page that is not the last.
     */
    int pageNo = 1;
    ChargeListAdapter mAdapter;

    int mYear;
    /**
     * One-based month: Calendar.MONTH counts from zero, so onCreate adds one.
     */
    int mMonth;
    ChargeSetPresenter chargeSetPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_list);
        ButterKnife.bind(this);
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        initView();
        initDataHasLoading();
    }

    private void initView() {
        pullView.setEnableLoadmore(false);
        pullView.setEnableRefresh(false);
        // Lets the pull view switch between its loading, error and content states over the list.
        pullView.getPageLoadView().setContentView(rvChargeList);
        mAdapter = new ChargeListAdapter(this) {
            @Override
            public void changeData(int year, int month) {
                mYear = year;
                mMonth = month;
                pageNo = 1;
                showLoading();
                initData();
            }
        };
        rvChargeList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvChargeList.setAdapter(mAdapter);
        pullView.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            initData();
        });
        pullView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
        chargeSetPresenter = new ChargeSetPresenter();
        chargeSetPresenter.setView(this);
    }

    private void initData() {
        // Builds a key of the year plus a two-digit month: mMonth 7 becomes "07" and 11 stays
        // "11", and either is appended to the year.
        String defaultMonth = mYear+"" + (mMonth < 10 ? ("0" + mMonth) : mMonth);
        chargeSetPresenter.getChargeListData(defaultMonth, pageNo);
    }

    /**
     * Used only for the first load; it shows the pull view's full-page loading state instead of a
     * dialog.
     */
    private void initDataHasLoading() {
        pullView.showLoading();
        String defaultMonth = mYear+"" + (mMonth < 10 ? ("0" + mMonth) : mMonth);
        chargeSetPresenter.getChargeListData(defaultMonth, pageNo);
    }

    @Override
    public void getChargeSet(boolean success, ChargeGetModel data) {

    }

    @Override
    public void setChargeSet(boolean success) {

    }

    @Override
    public void getChargeListSuccess(boolean success, ChargeListModel data) {
        if(success) {
            // Page 1 puts the stats object first and then the rows, so the adapter receives mixed
            // item types; later pages carry rows only.
            if(data.getPage().getPageNo()==1){
                List<Object> lists = new ArrayList<>();
                lists.add(data.getStatsInfo());
                lists.addAll(data.getList());
                mAdapter.addHomeData(lists);
            }else{
                List<Object> lists = new ArrayList<>(data.getList());
                mAdapter.addMoreData(lists);
            }

            if (!pullView.isContentShow()) {
                pullView.showContent();
            }

            // With pageCount 3, a reply for page 3 turns load-more off, while a reply for page 1
            // raises pageNo to 2 for the next load-more.
            if (data.getPage().getPageCount() <= data.getPage().getPageNo()){
                pullView.setEnableLoadmore(false);
            }else{
                pageNo++;
                pullView.setEnableLoadmore(true);
            }
        }else{
            // A failed request shows the error screen only when nothing is on screen yet, so a
            // failed load-more keeps the rows already listed.
            if (!pullView.isContentShow()) {
                pullView.showNetworkError();
            }
        }
        // Both outcomes end the refresh or load-more indicator and close the loading dialog.
        pullView.onRefreshCompleted();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chargeSetPresenter.destroy();
    }
}
