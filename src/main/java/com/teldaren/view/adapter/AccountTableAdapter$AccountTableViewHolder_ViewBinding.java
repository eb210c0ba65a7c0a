/*
 * Connects the area-group holder's three fields to views of an inflated item and clears them on
 * unbind. The constructor resolves each id under the source view and fails with the quoted field
 * description if any id is missing. unbind nulls the fields and throws if called again after the
 * first release.
 */
package com.teldaren.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AccountTableAdapter$AccountTableViewHolder_ViewBinding implements Unbinder {
  private AccountTableAdapter.AccountTableViewHolder target;

  @UiThread
  public AccountTableAdapter$AccountTableViewHolder_ViewBinding(
      AccountTableAdapter.AccountTableViewHolder target, View source) {
    this.target = target;

    target.vEmpty = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty'");
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.tflTables = Utils.findRequiredViewAsType(source, R.id.tflTables, "field 'tflTables'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTableAdapter.AccountTableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the exception above.
    this.target = null;

    target.vEmpty = null;
    target.tvAreaName = null;
    target.tflTables = null;
  }
}
