/*
 * Looks up rvTableList in a source view, stores it on an AccountTableListViewHolder, and sets it
 * back to null on unbind.
 */
package com.teldaren.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class AccountTableListViewHolder_ViewBinding implements Unbinder {
  private AccountTableListViewHolder target;

  @UiThread
  public AccountTableListViewHolder_ViewBinding(AccountTableListViewHolder target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes this lookup throw, so a layout without
    // rvTableList fails here.
    target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rvTableList, "field 'rvTableList'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTableListViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTableList = null;
  }
}
