package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's refresh listener, because that library is not served.
 * Called once when a refresh starts.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
