/*
 * Assigns TableAliasListActivity's rlvTableAlias from the layout by id, and clears it again on
 * unbind.
 */
package com.teldaren.view.activity.wristbrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class TableAliasListActivity_ViewBinding implements Unbinder {
  private TableAliasListActivity target;

  @UiThread
  public TableAliasListActivity_ViewBinding(TableAliasListActivity target) {
    // Searches from the window's decor view, so the view lookup covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableAliasListActivity_ViewBinding(TableAliasListActivity target, View source) {
    this.target = target;

    target.rlvTableAlias = Utils.findRequiredViewAsType(source, R.id.rlvTableAlias, "field 'rlvTableAlias'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAliasListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call is caught here and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTableAlias = null;
  }
}
