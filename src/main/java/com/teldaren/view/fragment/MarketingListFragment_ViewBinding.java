/*
 * Connects MarketingListFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's fields, and routes clicks on the add button to jumpToAddPage.
 * unbind reverses all of this and may run only once per instance.
 */
package com.teldaren.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketingListFragment_ViewBinding implements Unbinder {
  private MarketingListFragment target;

  private View llAddMarketingView;

  @UiThread
  public MarketingListFragment_ViewBinding(final MarketingListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has a different type, so a layout
    // lacking the view fails here instead of later.
    target.srlMarketingList = Utils.findRequiredViewAsType(source, R.id.srlMarketingList, "field 'srlMarketingList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llAddMarketing, "field 'llAddMarketing' and method 'jumpToAddPage'");
    target.llAddMarketing = view;
    llAddMarketingView = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid taps don't
    // open the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.jumpToAddPage();
      }
    });
    target.rlvMarketing = Utils.findRequiredViewAsType(source, R.id.rlvMarketing, "field 'rlvMarketing'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingListFragment target = this.target;
    // target is nulled below, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMarketingList = null;
    target.llAddMarketing = null;
    target.rlvMarketing = null;

    llAddMarketingView.setOnClickListener(null);
    llAddMarketingView = null;
  }
}
