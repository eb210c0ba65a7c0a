/*
 * Looks up ChargeListActivity's list and pull view in a view tree, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.teldaren.view.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class ChargeListActivity_ViewBinding implements Unbinder {
  private ChargeListActivity target;

  @UiThread
  public ChargeListActivity_ViewBinding(ChargeListActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeListActivity_ViewBinding(ChargeListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.rvChargeList = Utils.findRequiredViewAsType(source, R.id.rvChargeList, "field 'rvChargeList'", RecyclerView.class);
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'pullView'", PullLoadMoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeListActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChargeList = null;
    target.pullView = null;
  }
}
