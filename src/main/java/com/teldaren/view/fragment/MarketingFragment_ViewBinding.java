/*
 * Looks up MarketingFragment's two tab views, stores them in its fields, and sends their clicks to
 * the fragment's tab handlers through debouncing listeners. unbind reverses all of this: it clears
 * the fields, removes both listeners and drops the view references, and it may run only once.
 */
package com.teldaren.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.TabView;

public class MarketingFragment_ViewBinding implements Unbinder {
  private MarketingFragment target;

  /**
   * The tab views are kept here so unbind can detach their listeners after the fragment's fields
   * are set to null.
   */
  private View view2131296910;

  private View view2131296912;

  @UiThread
  public MarketingFragment_ViewBinding(final MarketingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tabMarketing, "field 'tabMarketing' and method 'onTabMarketingClicked'");
    target.tabMarketing = Utils.castView(view, R.id.tabMarketing, "field 'tabMarketing'", TabView.class);
    view2131296910 = view;
    // DebouncingOnClickListener ignores clicks that come in too close together, so rapid taps do
    // not run the tab handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabMarketingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabWriteoff, "field 'tabWriteoff' and method 'onTabWriteOffClicked'");
    target.tabWriteoff = Utils.castView(view, R.id.tabWriteoff, "field 'tabWriteoff'", TabView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabWriteOffClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMarketing = null;
    target.tabWriteoff = null;

    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
