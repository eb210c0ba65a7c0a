/*
 * Shows calls in a single-column RecyclerView inside a PullLoadMoreView, which switches between
 * loading, empty, content and network-error states. A CallListPresenter created in onCreate
 * fetches the calls and reports back through the CallListView callbacks. A fetch starts on
 * pull-to-refresh, each time the fragment becomes visible, and on certain event-bus events. When a
 * call is handled through the adapter's deal callback, the request goes to the presenter; on
 * success the list is fetched again and the hosting MainActivity recounts its calls.
 */
package com.teldaren.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.model.Call;
import com.teldaren.presenter.call.CallListPresenter;
import com.teldaren.presenter.call.CallListView;
import com.teldaren.push.getui.events.CallEvent;
import com.teldaren.push.getui.events.LowQuantityElectricityEvent;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.adapter.CallListAdapter;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.widget.pull.PullLoadMoreView;

import java.util.List;

public class CallListFragment2 extends BaseFragment implements HasPresenter<CallListPresenter>, CallListView, CallListAdapter.ItemOperateListener {

    private CallListPresenter callListPresenter;

    private CallListAdapter callListAdapter;

    /**
     * Adds a bottom gap of the px20 dimension under every item; it reads resources at layout time,
     * so it relies on the fragment being attached.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = (int) getResources().getDimension(R.dimen.px20);
        }

    };

    @BindView(R.id.pull)
    PullLoadMoreView pull;
    @BindView(R.id.llNoCall)
    View llNoCall;
    @BindView(R.id.rlvCall)
    RecyclerView rlvCall;

    public CallListFragment2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance and given this view to call back;
        // loadData, deal and the event handler all use it.
        callListPresenter = new CallListPresenter();
        callListPresenter.setView(this);

        App.getTengXunMTAManager().reportEventForSrviceListVisit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_call_list2, container, false);
        ButterKnife.bind(this, view);

        initViewData();
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, the loading state is shown and the list is
        // fetched again.
        hasLoadData();
    }

    private void initViewData() {
        // view
        pull.getPageLoadView().setEmptyView(llNoCall);
        // After this, the pull view itself toggles between llNoCall and rlvCall when showEmpty or
        // showContent is called.
        pull.getPageLoadView().setContentView(rlvCall);

        pull.setOnRefreshListener(refreshLayout -> loadData());

        // adapter
        callListAdapter = new CallListAdapter(getActivity(), null, this);
        // A staggered grid with one span lays items out as a plain vertical list.
        rlvCall.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rlvCall.addItemDecoration(itemDecoration);

        rlvCall.setAdapter(callListAdapter);
    }

    private void loadData() {
        // Passes false; onResponseCallSuccess passes true for its own reload.
        callListPresenter.getCallList(false);
    }

    private void hasLoadData() {
        pull.showLoading();
        loadData();
    }

    @Override
    public CallListPresenter getPresenter() {
        return callListPresenter;
    }

    @Override
    public void deal(Long callId, Long serviceItemId, String serviceItemName) {
        callListPresenter.responseServiceV2(callId, serviceItemId, serviceItemName);
    }

    @Override
    public void onGetCallListSuccess(List<Call> callList) {
        // An empty list switches to the llNoCall view and a non-empty one to the RecyclerView; the
        // adapter is given the list either way.
        if (callList.isEmpty()) {
            pull.showEmpty();
        } else {
            pull.showContent();
        }

        // The cast below assumes the host is a MainActivity, and any other host throws
        // ClassCastException.
        callListAdapter.setDatas(callList);

        // reload call count number.
        ((MainActivity) (getActivity())).loadCallNum();

        // Load-more is turned off after every successful load, leaving only pull-to-refresh.
        pull.setEnableLoadmore(false);
        pull.onRefreshCompleted();
    }

    @Override
    public void onGetCallListFailed() {
        // On failure the error state replaces the list and the refresh is completed so the user
        // can pull again.
        pull.showNetworkError();
        pull.onRefreshCompleted();
    }

    @Override
    public void onResponseCallSuccess() {
        // Fetches again with true, without showing the loading state first.
        callListPresenter.getCallList(true);
        // reload call  count number.
        ((MainActivity) (getActivity())).loadCallNum();
    }

    @Override
    protected void handleFragmentEventBus(Object event) {
        super.handleFragmentEventBus(event);
        // Reloads only when the host is a MainActivity whose tag equals "second" and the event is
        // a CallEvent or LowQuantityElectricityEvent; in every other case nothing beyond the base
        // handling happens.
        if (getActivity() instanceof MainActivity) {
            String tag = ((MainActivity) getActivity()).getActivityTag();
            if (!TextUtils.equals("second", tag)) {
                return;
            }

            if (!(event instanceof CallEvent || event instanceof LowQuantityElectricityEvent)) {
                return;
            }

            hasLoadData();
        }
    }

}
