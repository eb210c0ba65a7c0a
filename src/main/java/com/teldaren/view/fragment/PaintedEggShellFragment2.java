/*
 * Lists a shop's activities of two kinds, CAIDAN and SECKILL, in a pull-to-refresh single-column
 * list and lets the user open, delete or create them. onCreateView binds the views, builds the
 * adapter and presenter in initView and then starts a load. The presenter answers through the
 * ColorEggListView callbacks, which fill the adapter and switch the pull view between its loading,
 * content, empty and network-error states. Creating takes two steps: the menu asks the presenter
 * for table info, and only the success callback for that request opens the creation page. Deletes,
 * a delivered creation event and an OK result for request code 1 all reload the list with the
 * loading state shown.
 */
package com.teldaren.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.event.CreatColorEggSuccessEvent;
import com.teldaren.model.ColorEgg;
import com.teldaren.model.SimpleActivity;
import com.teldaren.presenter.color_egg.ColorEggListPresenter;
import com.teldaren.presenter.color_egg.ColorEggListView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.UINavgation;
import com.teldaren.view.adapter.ColorEggListAdapter;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.viewholder.ViewColorEggMenuHolder;
import com.teldaren.view.widget.pull.PullLoadMoreView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaintedEggShellFragment2 extends BaseFragment implements HasPresenter<ColorEggListPresenter>,
        ColorEggListAdapter.ItemOperationListener,
        ColorEggListView
{
    // Views
    @BindView(R.id.pull)
    PullLoadMoreView pull;
    @BindView(R.id.rvColorEggList)
    RecyclerView rvColorEggList;
    @BindView(R.id.llNoCall)
    View mEmptyView;
    // for top menu
    private ViewColorEggMenuHolder mMenuHolder;

    //adapter
    private ColorEggListAdapter colorEggListAdapter;

    /**
     * Created in initView, so it is null until onCreateView has run, and getPresenter returns that
     * null before then.
     */
    private ColorEggListPresenter colorEggListPresenter;

    /**
     * Gives every item a bottom gap of common_item_margin_px. getDimension returns pixels as a
     * float and the cast drops the fraction, so 12.7 becomes 12.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            float margin =getResources().getDimension(R.dimen.common_item_margin_px);
            outRect.bottom = (int) margin;
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_painted_eggshell_list2, null);
        ButterKnife.bind(this,view);

        // The anonymous holder routes the menu's create choice into beforeJumpToNewColorEggPage.
        // It is built before initView, but a tap can only reach the presenter after initView has
        // created it.
        mMenuHolder = new ViewColorEggMenuHolder(view) {
            public void gotoCreatePage(int type) {
                beforeJumpToNewColorEggPage(type);
            }
        };
        // initView must run first because it creates the presenter that initDataHasLoading calls.
        initView();
        initDataHasLoading();
        return view;
    }

    /**
     * Fetches table info instead of opening a page; onGetSimpleTableInfoSuccess later opens the
     * page for the same type.
     */
    public void beforeJumpToNewColorEggPage(int type){
        colorEggListPresenter.getSimpleTableInfo(type);
    }

    /**
     * Runs on the main thread when a CreatColorEggSuccessEvent is delivered, and reloads the list
     * with the loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatColorEggSuccessEvent(CreatColorEggSuccessEvent event){
        initDataHasLoading();
    }


    private void initView() {
        // Load-more stays off; the list callbacks turn it off again after each load.
        pull.setEnableLoadmore(false);
        // Registers the views that the pull view swaps in for its content and empty states.
        pull.getPageLoadView().setContentView(rvColorEggList);
        pull.getPageLoadView().setEmptyView(mEmptyView);
        colorEggListAdapter = new ColorEggListAdapter(getActivity(),this);
        // A staggered grid with one vertical span behaves as a plain single-column list.
        rvColorEggList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvColorEggList.addItemDecoration(itemDecoration);
        rvColorEggList.setAdapter(colorEggListAdapter);
        // A pull-to-refresh reloads without showLoading; the refresh gesture ends when a list
        // callback calls onRefreshCompleted.
        pull.setOnRefreshListener(refreshLayout -> initData());
        colorEggListPresenter = new ColorEggListPresenter();
        colorEggListPresenter.setView(this);
    }

    /**
     * Shows the loading state before asking the presenter for the list. The first load and the
     * reloads after changes use this path.
     */
    private void initDataHasLoading(){
        pull.showLoading();
        colorEggListPresenter.getActivityList(false);
    }

    private void initData() {
        loadData();
    }

    /**
     * Makes the same presenter call as initDataHasLoading, without the loading state.
     */
    private void loadData() {
        colorEggListPresenter.getActivityList(false);
    }


    /**
     * Handles item actions from the adapter. Each branch picks the detail page or the delete call
     * by the item's activity type, and an item of any other type gets only the analytics report.
     */
    @Override
    public void onOperate(int position, int operation, SimpleActivity colorEgg) {
        switch (operation) {
            case DETAILS://修改点蛋
                App.getTengXunMTAManager().reportEventForCaidanListItemClick();
                //跳转点蛋详情
                if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.CAIDAN){
                    UINavgation.startColorEggDetailActivity(this,colorEgg.getActivityId(),1);
                }else if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.SECKILL){//跳转秒杀详情
                    UINavgation.startSecKillDetailActivity(this,colorEgg.getActivityId(),1);
                }

                break;
            case DELETE://删除点蛋
                App.getTengXunMTAManager().reportEventForCaidanListItemDeleteConfirm();
                if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.CAIDAN){//删除点蛋
                    colorEggListPresenter.deleteColorEgg(colorEgg.getActivityId());
                }else if(colorEgg.getActivityType() == SimpleActivity.ActiviTyType.SECKILL){//删除秒杀
                    colorEggListPresenter.deleteSecKill(colorEgg.getActivityId());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads; the detail pages are started with 1 as their
        // last argument.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            //点蛋成功列表需要刷新
            initDataHasLoading();
        }
    }

    @Override
    public void onGetColorEggListSuccess(List<ColorEgg> colorEggList) {

    }

    @Override
    public void onGetColorEggListFailed() {

    }

    /**
     * A successful delete shows a centered toast and reloads the whole list instead of removing
     * the row locally.
     */
    @Override
    public void onDeleteColorEggSuccess() {
        //提示
        ToastUtils.showToastCenter(getActivity(), "删除成功");
        //刷新列表
        initDataHasLoading();
    }

    /**
     * type is the value passed to beforeJumpToNewColorEggPage; a type that matches neither menu
     * constant opens nothing.
     */
    @Override
    public void onGetSimpleTableInfoSuccess(AreaTableListByShopModel tableList,int type) {
        //打开创建表
        if(type == ViewColorEggMenuHolder.Menu_tYPE_TELDAREN){//点蛋
            UINavgation.startCreatNewColorEggActivity(getActivity(),tableList);
        }else if(type == ViewColorEggMenuHolder.MENU_TYPE_SECKILL){//秒杀
            UINavgation.startNewSecKillPage(getActivity(),tableList);
        }
    }

    /**
     * Replaces the adapter items and redraws. Zero items switch to the empty view and any other
     * count to content, and each switch is skipped when that state already shows. In both cases
     * load-more is turned off and the refresh indicator ends.
     */
    @Override
    public void onGetActivityListSuccess(List<SimpleActivity> colorEggList) {
        colorEggListAdapter.setItems(colorEggList);
        colorEggListAdapter.notifyDataSetChanged();
        if(colorEggListAdapter.getItemCount() == 0){
            if(!pull.isEmptyShow()){
                pull.showEmpty();
            }
        } else{
            if(!pull.isContentShow()){
                pull.showContent();
            }
        }
        pull.setEnableLoadmore(false);
        pull.onRefreshCompleted();
    }

    @Override
    public void onGetActivityListFailed() {
        // A failed load shows the network error only when the list is empty, so a failed refresh
        // keeps the earlier items on screen. The refresh indicator ends either way.
        if(colorEggListAdapter.getItemCount() == 0){
            pull.showNetworkError();
        }
        pull.onRefreshCompleted();
    }

    @Override
    public ColorEggListPresenter getPresenter() {
        return colorEggListPresenter;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The holder is null until onCreateView runs, so the menu is closed only once it exists.
        if (mMenuHolder!=null){
            mMenuHolder.closeMenu();
        }
    }
}
