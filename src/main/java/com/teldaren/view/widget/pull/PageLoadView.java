package com.teldaren.view.widget.pull;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldaren.R;

/**
 * Switches a page between its content, empty, network-error, loading and other views: the view of
 * the current state is shown and the views of the other states are hidden. Content, empty and other
 * views are set by the screen; loading, network-error and, when none is set, empty use built-in
 * views that cover this layout. Views set by the screen may sit anywhere in its layout.
 */
public class PageLoadView extends FrameLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_CONTENT = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_NETWORK_ERROR = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_OTHER = 5;

    private int mState = STATE_NONE;

    private View mContentView;
    private View mEmptyView;
    private View mOtherView;
    private View mNetworkErrorView;
    private View mLoadingView;

    private OnClickListener mOnNetWorkListener;

    public PageLoadView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setOtherView(View otherView) {
        mOtherView = otherView;
    }

    /**
     * Called with the network-error view when it is tapped, after the loading view is shown.
     */
    public void setOnNetWorkListener(OnClickListener onNetWorkListener) {
        mOnNetWorkListener = onNetWorkListener;
    }

    public void showContent() {
        showState(STATE_CONTENT, mContentView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = createMessageView(getContext().getString(R.string.page_load_empty));
        }
        showState(STATE_EMPTY, mEmptyView);
    }

    public void showNetworkError() {
        if (mNetworkErrorView == null) {
            mNetworkErrorView = createMessageView(getContext().getString(R.string.page_load_network_error));
            mNetworkErrorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNetWorkListener != null) {
                        showLoading();
                        mOnNetWorkListener.onClick(v);
                    }
                }
            });
        }
        showState(STATE_NETWORK_ERROR, mNetworkErrorView);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            LinearLayout loadingView = createStateLayout();
            loadingView.addView(new ProgressBar(getContext()));
            TextView tvMessage = new TextView(getContext());
            tvMessage.setText(R.string.msg_loading);
            tvMessage.setTextColor(getResources().getColor(R.color.color_9));
            loadingView.addView(tvMessage);
            mLoadingView = loadingView;
        }
        showState(STATE_LOADING, mLoadingView);
    }

    public void showOtherView() {
        showState(STATE_OTHER, mOtherView);
    }

    public boolean isContentShow() {
        return mState == STATE_CONTENT;
    }

    public boolean isEmptyShow() {
        return mState == STATE_EMPTY;
    }

    /**
     * Shows target and hides the other state views. A state whose view is not set hides them all,
     * leaving the rest of the layout as it is.
     */
    private void showState(int state, View target) {
        mState = state;
        View[] stateViews = {mContentView, mEmptyView, mOtherView, mNetworkErrorView, mLoadingView};
        for (View stateView : stateViews) {
            if (stateView != null && stateView != target) {
                stateView.setVisibility(GONE);
            }
        }
        if (target != null) {
            target.setVisibility(VISIBLE);
        }
    }

    private View createMessageView(String message) {
        LinearLayout layout = createStateLayout();
        TextView tvMessage = new TextView(getContext());
        tvMessage.setText(message);
        tvMessage.setTextColor(getResources().getColor(R.color.color_9));
        layout.addView(tvMessage);
        return layout;
    }

    /**
     * A full-size, opaque and clickable layout added on top of the children, so it hides the page
     * under it and takes its touches.
     */
    private LinearLayout createStateLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(getResources().getColor(R.color.white));
        layout.setClickable(true);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }
}
