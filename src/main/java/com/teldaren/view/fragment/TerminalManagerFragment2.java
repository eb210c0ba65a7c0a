/*
 * Shows a shop's tables, with the terminals bound to each, in an expandable list under a header
 * that counts tables, terminals and offline terminals. The presenter is created in onCreate, and
 * onCreateView wires the pull view and starts the first load. onGetTableListSuccess stores the
 * returned TablesInfo and rebuilds the header and list, while the error path clears it. Tapping a
 * terminal starts the unbind page and the adapter's bind button starts the bind page, both with
 * REQ_UPDATE_BIND_TERMINAL, so a RESULT_OK from either page reloads the data. A
 * ChangingTableForTerminalEvent also reloads.
 */
package com.teldaren.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.MenuTerminal;
import com.teldaren.model.Table;
import com.teldaren.model.TablesInfo;
import com.teldaren.presenter.table.TableListPresenter;
import com.teldaren.presenter.table.TableListView;
import com.teldaren.push.getui.events.ChangingTableForTerminalEvent;
import com.teldaren.utils.UINavgation;
import com.teldaren.view.adapter.TableListAdapter;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.widget.pull.PullLoadMoreView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TerminalManagerFragment2 extends BaseFragment implements HasPresenter<TableListPresenter>, TableListView {

    /**
     * One request code, 0x11 (17), is shared by the bind and unbind pages so that onActivityResult
     * handles both.
     */
    private static final int REQ_UPDATE_BIND_TERMINAL = 0x11;

    // views
    @BindView(R.id.llDataLayout)
    ViewGroup llDataLayout;
    @BindView(R.id.llHeaderHasTerminal)
    ViewGroup llHeaderHasTerminal;
    @BindView(R.id.pull)
    PullLoadMoreView pull;
    @BindView(R.id.elvTableList)
    ExpandableListView elvTableList;
    @BindView(R.id.tvTableNum)
    TextView tvTableNum;
    @BindView(R.id.tvTerminalNum)
    TextView tvTerminalNum;
    @BindView(R.id.llOfflineTerminal)
    ViewGroup llOfflineTerminal;
    @BindView(R.id.tvOfflineTerminal)
    TextView tvOfflineTerminal;

    @BindView(R.id.llNoCall)
    View mEmptyView;

    private TableListPresenter tableListPresenter;

    private TableListAdapter tableListAdapter;

    private TablesInfo tablesInfo;

    /**
     * Stores the info in the arguments under "tablesInfo", which onAttach reads back; the key must
     * match in both places.
     */
    public static TerminalManagerFragment2 getInstance(TablesInfo tablesInfo) {
        TerminalManagerFragment2 fragment = new TerminalManagerFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tablesInfo", tablesInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The list is built only from presenter results, and each success replaces this value.
            tablesInfo = (TablesInfo) bundle.getSerializable("tablesInfo");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, so initView can start loading through it.
        tableListPresenter = new TableListPresenter();
        tableListPresenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_terminal_manage2, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Registers the views that the pull view swaps in for its content and empty states.
        pull.getPageLoadView().setContentView(llDataLayout);
        pull.getPageLoadView().setEmptyView(mEmptyView);
        pull.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        // Groups are Table rows and children are their MenuTerminal entries; returning true marks
        // the click as handled.
        elvTableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                Table table = (Table) tableListAdapter.getGroup(groupPosition);
                MenuTerminal menuTerminal = (MenuTerminal) tableListAdapter.getChild(groupPosition, childPosition);
                startUnbindTerminalActivity(table, menuTerminal);
                return true;
            }
        });
        // Only the first load shows the pull view's loading state; pull-to-refresh and events
        // reload without it.
        pull.showLoading();
        loadData();
    }

    private void loadData() {
        tableListPresenter.getTableList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bind and unbind pages both return here. Only RESULT_OK reloads, using the base-class
        // loading indicator that the two list callbacks hide.
        if (requestCode == REQ_UPDATE_BIND_TERMINAL && resultCode == Activity.RESULT_OK) {
            showLoading();
            loadData();
        }
    }

    /**
     * Needs the data views to be bound. A null tablesInfo shows the network error. A non-null but
     * empty list shows the empty view, and a list that is null or has entries shows content. The
     * header and list are refreshed whenever tablesInfo is present.
     */
    private void initViewContent() {
        if (tablesInfo == null) {
            pull.showNetworkError();
        } else {
            if (tablesInfo.getList() != null && tablesInfo.getList().isEmpty()) {
                pull.showEmpty();
            } else {
                pull.showContent();
            }
            updateHeader();
            updateListData();
        }
    }

    /**
     * Builds a new adapter on every load instead of updating the old one. Its bind-button handler
     * resolves the group to a Table and starts the bind page.
     */
    private void updateListData() {
        tableListAdapter = new TableListAdapter(getActivity(), tablesInfo.getList()) {

            @Override
            protected void onbindTerminal(int groupPosition) {
                Table table = (Table) tableListAdapter.getGroup(groupPosition);
                startTermindBindActivity(table);
            }
        };
        // Removes the default group arrow indicator.
        elvTableList.setGroupIndicator(null);
        elvTableList.setAdapter(tableListAdapter);
        // Collapses each position up to the list's count, so the rebuilt list starts folded.
        int groupCount = elvTableList.getCount();
        for (int i = 0; i < groupCount; i++) {
            elvTableList.collapseGroup(i);
        }
    }

    /**
     * With at least one bound table, the header shows both counts. When some terminals are offline
     * it also shows the offline row, with the count formatted into offline_trminal_str: 3 tables,
     * 5 terminals and 2 offline show 3, 5 and the offline row with 2. With no bound table both
     * counts read 0 and the offline row is hidden. The header is visible in every case.
     */
    private void updateHeader() {
        if (tablesInfo.getTableNumHasTerminal() != 0) { //已绑定终端
            llHeaderHasTerminal.setVisibility(View.VISIBLE);
            tvTableNum.setText(String.valueOf(tablesInfo.getTableNumHasTerminal()));
            tvTerminalNum.setText(String.valueOf(tablesInfo.getTerminalNum()));
            if (tablesInfo.getOfflineTerminalNum() > 0) {
                llOfflineTerminal.setVisibility(View.VISIBLE);
                tvOfflineTerminal.setText(String.format(this.getResources().getString(R.string.offline_trminal_str), tablesInfo.getOfflineTerminalNum()));
            } else {
                llOfflineTerminal.setVisibility(View.GONE);
            }
        } else { //未绑定终端
            llOfflineTerminal.setVisibility(View.GONE);
            tvTableNum.setText("0");
            tvTerminalNum.setText("0");
            llHeaderHasTerminal.setVisibility(View.VISIBLE);
        }
    }

    private void startUnbindTerminalActivity(Table table, MenuTerminal menuTerminal) {
        UINavgation.startunBindTerminalActivity(this, menuTerminal, table, REQ_UPDATE_BIND_TERMINAL);
    }

    private void startTermindBindActivity(Table table) {
        UINavgation.startBindTerminalActivity(this, table, REQ_UPDATE_BIND_TERMINAL);
    }

    @Override
    public TableListPresenter getPresenter() {
        return tableListPresenter;
    }

    @Override
    public void onGetTableListSuccess(TablesInfo tablesInfo) {
        hideLoading();
        this.tablesInfo = tablesInfo;
        pull.setEnableLoadmore(false);
        pull.onRefreshCompleted();
        initViewContent();
    }

    @Override
    public void onGetTableListError() {
        hideLoading();
        pull.setEnableLoadmore(false);
        pull.onRefreshCompleted();
        // Drops the previous data, so after a failure tablesInfo holds nothing from an earlier
        // load.
        tablesInfo = null;
        pull.showNetworkError();
    }

    /**
     * Delivered on the main thread; reloads without a loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityMessageEvent(ChangingTableForTerminalEvent event) {
        loadData();
    }
}
