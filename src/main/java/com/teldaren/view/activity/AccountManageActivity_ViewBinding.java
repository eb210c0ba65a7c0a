/*
 * Connects AccountManageActivity to its layout: the pull view and the recycler view are looked up
 * as typed fields, and clicks on the create-account icon go to goToCreateAccount; unbind reverses
 * all three.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View view2131296646;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.plmvAccount = Utils.findRequiredViewAsType(source, R.id.plmvAccount, "field 'plmvAccount'", PullLoadMoreView.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rvAccount, "field 'rvAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCreateAccount, "method 'goToCreateAccount'");
    view2131296646 = view;
    // Debounced, so a fast double tap does not call goToCreateAccount twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCreateAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plmvAccount = null;
    target.rvAccount = null;

    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
