/*
 * Wires the account row holder's view fields to the views inside an inflated row and later
 * releases them. The constructor looks up each id under the source view and stores the result on
 * the holder. unbind clears the same fields so the holder no longer references those views, and it
 * may run only once per binding.
 */
package com.teldaren.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class AccountManageAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private AccountManageAdapter.AccountViewHolder target;

  @UiThread
  public AccountManageAdapter$AccountViewHolder_ViewBinding(
      AccountManageAdapter.AccountViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the row layout lacks that id, so the
    // layout must contain all six.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.tvBindStatus = Utils.findRequiredViewAsType(source, R.id.tvBindStatus, "field 'tvBindStatus'", TextView.class);
    target.ivBind = Utils.findRequiredViewAsType(source, R.id.ivBind, "field 'ivBind'", ImageView.class);
    target.vSplit = Utils.findRequiredView(source, R.id.vSplit, "field 'vSplit'");
    target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rvTableList, "field 'rvTableList'", RecyclerView.class);
    target.tvDeleteItem = Utils.findRequiredView(source, R.id.tvDeleteItem, "field 'tvDeleteItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageAdapter.AccountViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvBindStatus = null;
    target.ivBind = null;
    target.vSplit = null;
    target.rvTableList = null;
    target.tvDeleteItem = null;
  }
}
