/*
 * Connects PaintedEggShellFragment2's three view fields to the views in the inflated layout by id,
 * and clears them again on unbind. The constructor fails if any id is missing or has the wrong
 * type. unbind throws if it is called a second time, because the first call drops the target.
 */
package com.teldaren.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class PaintedEggShellFragment2_ViewBinding implements Unbinder {
  private PaintedEggShellFragment2 target;

  @UiThread
  public PaintedEggShellFragment2_ViewBinding(PaintedEggShellFragment2 target, View source) {
    this.target = target;

    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", PullLoadMoreView.class);
    target.rvColorEggList = Utils.findRequiredViewAsType(source, R.id.rvColorEggList, "field 'rvColorEggList'", RecyclerView.class);
    // mEmptyView is looked up as a plain View, with no type check.
    target.mEmptyView = Utils.findRequiredView(source, R.id.llNoCall, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintedEggShellFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull = null;
    target.rvColorEggList = null;
    target.mEmptyView = null;
  }
}
