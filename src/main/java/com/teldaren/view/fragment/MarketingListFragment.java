/*
 * Shows a paged list of marketing entries with pull-to-refresh and load-more, and reloads it after
 * a marketing entry is created, opened, closed or viewed. The fragment builds its presenter in
 * onCreate, binds views in onCreateView, and then asks for page 1. The presenter reports back
 * through onGetMarketingListSuccess or onGetMarketingListFailed. The fields reqPageNo and
 * currentPageNo are shared by every request path: the page being fetched is stored before the
 * call, and it is committed only when the call succeeds. Row taps reach onOperate, which either
 * opens the details screen or asks the presenter to open or close that entry.
 */
package com.teldaren.view.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.marketing.MarketingListPresenter;
import com.teldaren.presenter.marketing.MarketingListView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.activity.CreateMarketingActivity;
import com.teldaren.view.activity.MarketingDetailsActivity;
import com.teldaren.view.adapter.MarketingListAdapter;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.base.HasPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MarketingListFragment extends BaseFragment implements HasPresenter<MarketingListPresenter>, MarketingListView, MarketingListAdapter.ItemOperationListener {
    /**
     * Request code used for both the create screen and the details screen; onActivityResult
     * ignores it and reloads on any return.
     */
    private static final int REQ_UPDATE_MARKETING_LIST = 0b110001;

    @BindView(R.id.srlMarketingList)
    SmartRefreshLayout srlMarketingList;

    @BindView(R.id.llAddMarketing)
    View llAddMarketing;

    @BindView(R.id.rlvMarketing)
    RecyclerView rlvMarketing;

    private MarketingListPresenter marketingListPresenter;

    /**
     * Page size sent with every request; a reply shorter than this marks the last page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Page being requested right now; the success and failure callbacks read it to tell a refresh
     * (1) from a load-more (greater than 1).
     */
    private int reqPageNo;
    /**
     * Last page that loaded successfully; it starts at 0 so nothing counts as loaded before the
     * first reply.
     */
    private int currentPageNo = 0;

    /**
     * Layout handed to the most recent pull listener, kept so the async callbacks can end its
     * animation; it stays null until the user pulls.
     */
    private RefreshLayout refreshLayout;

    private MarketingListAdapter marketingListAdapter;

    /**
     * Adds the space_orange dimension below every row; the float dimension is truncated to whole
     * pixels, and it is looked up through the fragment, so it needs the fragment attached.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.bottom = (int) MarketingListFragment.this.getResources().getDimension(R.dimen.space_orange);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onCreateView, because onCreateView already calls the presenter
        // through initDataHasLoading.
        marketingListPresenter = new MarketingListPresenter();
        marketingListPresenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container only for layout params (attach false); the fragment
        // manager attaches the view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_marketing_list, container, false);

        // Must run before initView, which uses the bound srlMarketingList and rlvMarketing.
        ButterKnife.bind(this, view);

        initView();
        initDataHasLoading();

        return view;
    }

    private void initView() {
        // Starts without items; the first successful reply fills it through setItems.
        marketingListAdapter = new MarketingListAdapter(getActivity(), null, this);

        rlvMarketing.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvMarketing.addItemDecoration(itemDecoration);
        rlvMarketing.setAdapter(marketingListAdapter);

        srlMarketingList.setEnableRefresh(true);
        // Load-more stays off until a reply returns a full page of PAGE_SIZE items.
        srlMarketingList.setEnableLoadmore(false);

        srlMarketingList.setOnRefreshListener(refreshLayout -> {
            refreshLayout.autoRefresh();

            // Saved so that onGetMarketingListSuccess or onGetMarketingListFailed can finish this
            // refresh later.
            this.refreshLayout = refreshLayout;

            initData();
        });

        srlMarketingList.setOnLoadmoreListener(refreshlayout -> {
            refreshlayout.autoLoadmore();

            // Same field as for refresh; reqPageNo later decides whether finishRefresh or
            // finishLoadmore is called on it.
            refreshLayout = refreshlayout;

            loadMoreData();
        });
    }

    /**
     * Initial load path: resets to page 1 and passes true as the presenter's third argument,
     * unlike the pull-driven paths, which pass false.
     */
    private void initDataHasLoading() {
        reqPageNo = 1;

        marketingListPresenter.getMarketingList(reqPageNo, PAGE_SIZE, true);
    }

    private void initData() {
        reqPageNo = 1;

        loadData();
    }

    private void loadMoreData() {
        // Based on the last successful page, so after a failed load-more a retry asks for the same
        // page again; for example, currentPageNo 2 requests page 3 again.
        reqPageNo = currentPageNo + 1;

        loadData();
    }

    private void loadData() {
        marketingListPresenter.getMarketingList(reqPageNo, PAGE_SIZE, false);
    }

    @OnClick(R.id.llAddMarketing)
    public void jumpToAddPage() {
        Intent intent = new Intent(getActivity(), CreateMarketingActivity.class);

        startActivityForResult(intent, REQ_UPDATE_MARKETING_LIST);
    }

    @Override
    public MarketingListPresenter getPresenter() {
        return marketingListPresenter;
    }

    @Override
    public void onGetMarketingListSuccess(List<Marketing> marketingList) {
        // Commits the requested page only now; a failed request leaves currentPageNo unchanged.
        currentPageNo = reqPageNo;
        
        // Null when no pull has happened yet, as on the first load from onCreateView.
        if (refreshLayout != null) {
            if (reqPageNo == 1) {
                refreshLayout.finishRefresh(true);
            } else {
                refreshLayout.finishLoadmore(true);
            }
        }
        
        // A null list counts as 0 items, which disables load-more below.
        int currentPageSize = marketingList == null ? 0 : marketingList.size();

        if (reqPageNo == 1) {
            marketingListAdapter.setItems(marketingList);
        } else {
            marketingListAdapter.addItems(marketingList);
        }
        
        // Example: page 2 returns 7 items, 7 < 20, so load-more is turned off; a full 20 turns it
        // back on.
        if (currentPageSize < PAGE_SIZE) {
            srlMarketingList.setEnableLoadmore(false);
        } else {
            srlMarketingList.setEnableLoadmore(true);
        }
    }

    @Override
    public void onGetMarketingListFailed() {
        // Only ends the running animation; the adapter and currentPageNo keep their earlier state.
        if (refreshLayout != null) {
            if (reqPageNo == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadmore(false);
            }
        }
    }

    @Override
    public void onOpenOrCloseMarketingSuccess() {
        ToastUtils.showToastCenter(getActivity(), "操作成功");

        // Reloads from page 1 so the changed open or closed state shows, replacing every page
        // loaded so far.
        initData();
    }

    @Override
    public void onOperate(int position, int operation, Marketing marketing) {
        // operation: 0 = view details, 1 = open, 2 = close
        switch (operation) {
            case DETAILS:
                Intent intent = new Intent(getActivity(), MarketingDetailsActivity.class);
                intent.putExtra("marketing", marketing);

                startActivityForResult(intent, REQ_UPDATE_MARKETING_LIST);
                break;
            case ENABLE:
                // The third argument is 1 for ENABLE and 0 for DISABLE; position lets the
                // presenter point to the row.
                marketingListPresenter.openOrCloseMarketing(position, marketing.getId(), 1);
                break;
            case DISABLE:
                marketingListPresenter.openOrCloseMarketing(position, marketing.getId(), 0);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads page 1 whatever the request or result code, so returning from either launched
        // screen refreshes the list.
        initDataHasLoading();
    }
}
