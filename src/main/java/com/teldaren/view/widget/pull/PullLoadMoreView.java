package com.teldaren.view.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh and load-more layout whose page switches between content, empty,
 * network-error, loading and other states. The children written inside it in XML are moved into
 * its PageLoadView, which is its only child.
 */
public class PullLoadMoreView extends SmartRefreshLayout {

    private PageLoadView mPageLoadView;
    /**
     * True once inflation has finished; until then added children are the XML ones.
     */
    private boolean mInflated;

    public PullLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPageLoadView = new PageLoadView(context);
        super.addView(mPageLoadView, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mPageLoadView == null || mInflated || child == mPageLoadView) {
            super.addView(child, index, params);
            return;
        }
        // XML children keep their sizes and margins inside the page.
        FrameLayout.LayoutParams pageParams = params instanceof MarginLayoutParams
                ? new FrameLayout.LayoutParams((MarginLayoutParams) params)
                : new FrameLayout.LayoutParams(params);
        mPageLoadView.addView(child, index, pageParams);
    }

    @Override
    protected void onFinishInflate() {
        mInflated = true;
        super.onFinishInflate();
    }

    public PageLoadView getPageLoadView() {
        return mPageLoadView;
    }

    public void setContentView(View contentView) {
        mPageLoadView.setContentView(contentView);
    }

    public void setOtherView(View otherView) {
        mPageLoadView.setOtherView(otherView);
    }

    /**
     * Retry hook: called when the network-error page is tapped.
     */
    public void setOnNetWorkListener(View.OnClickListener onNetWorkListener) {
        mPageLoadView.setOnNetWorkListener(onNetWorkListener);
    }

    public void showLoading() {
        mPageLoadView.showLoading();
    }

    public void showContent() {
        mPageLoadView.showContent();
    }

    public void showEmpty() {
        mPageLoadView.showEmpty();
    }

    public void showNetworkError() {
        mPageLoadView.showNetworkError();
    }

    public void showOtherView() {
        mPageLoadView.showOtherView();
    }

    public boolean isContentShow() {
        return mPageLoadView.isContentShow();
    }

    public boolean isEmptyShow() {
        return mPageLoadView.isEmptyShow();
    }

    /**
     * Ends a running refresh and load-more, whatever their result.
     */
    public void onRefreshCompleted() {
        finishRefresh(true);
        finishLoadmore(true);
    }
}
