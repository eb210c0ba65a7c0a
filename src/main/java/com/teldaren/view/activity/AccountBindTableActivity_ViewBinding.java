/*
 * Wires AccountBindTableActivity to its layout: it looks up the pull view and the submit button,
 * sends submit clicks to commitAccountTableClick, and unbind undoes both.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class AccountBindTableActivity_ViewBinding implements Unbinder {
  private AccountBindTableActivity target;

  private View view2131296337;

  @UiThread
  public AccountBindTableActivity_ViewBinding(AccountBindTableActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindTableActivity_ViewBinding(final AccountBindTableActivity target,
      View source) {
    this.target = target;

    View view;
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'pullView'", PullLoadMoreView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'commitAccountTableClick'");
    view2131296337 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAccountTableClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindTableActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullView = null;

    // Removing the listener drops its reference to the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
