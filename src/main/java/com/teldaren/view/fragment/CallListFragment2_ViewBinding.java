/*
 * Fills CallListFragment2's three view fields from the inflated layout by id and clears them again
 * in unbind. Each lookup fails with a message naming the field if the view is missing or, for pull
 * and rlvCall, of the wrong type.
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

public class CallListFragment2_ViewBinding implements Unbinder {
  private CallListFragment2 target;

  @UiThread
  public CallListFragment2_ViewBinding(CallListFragment2 target, View source) {
    this.target = target;

    target.llNoCall = Utils.findRequiredView(source, R.id.llNoCall, "field 'llNoCall'");
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", PullLoadMoreView.class);
    target.rlvCall = Utils.findRequiredViewAsType(source, R.id.rlvCall, "field 'rlvCall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallListFragment2 target = this.target;
    // unbind can run only once; a second call throws because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoCall = null;
    target.pull = null;
    target.rlvCall = null;
  }
}
