/*
 * Assigns the six views of a call-list row to CallItemHolder's fields and releases them on unbind.
 * Both row layouts that the call adapter inflates go through this same lookup, so each must
 * contain all six ids or construction fails with the quoted field description. unbind nulls the
 * fields and throws if the binding was already cleared.
 */
package com.teldaren.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class CallListAdapter$CallItemHolder_ViewBinding implements Unbinder {
  private CallListAdapter.CallItemHolder target;

  @UiThread
  public CallListAdapter$CallItemHolder_ViewBinding(CallListAdapter.CallItemHolder target,
      View source) {
    this.target = target;

    target.tvCallNum = Utils.findRequiredViewAsType(source, R.id.tvCallNum, "field 'tvCallNum'", TextView.class);
    target.btnToService = Utils.findRequiredViewAsType(source, R.id.btnToService, "field 'btnToService'", TextView.class);
    target.tvTablename = Utils.findRequiredViewAsType(source, R.id.tvTablename, "field 'tvTablename'", TextView.class);
    target.tvCallNumStr = Utils.findRequiredViewAsType(source, R.id.tvCallNumStr, "field 'tvCallNumStr'", TextView.class);
    target.tvLastCallTime = Utils.findRequiredViewAsType(source, R.id.tvLastCallTime, "field 'tvLastCallTime'", TextView.class);
    target.btnLowQuantityElectricity = Utils.findRequiredViewAsType(source, R.id.btnLowQuantityElectricity, "field 'btnLowQuantityElectricity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before target is nulled so the fields can still be cleared. The null check
    // makes a second unbind fail instead of passing silently.
    CallListAdapter.CallItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallNum = null;
    target.btnToService = null;
    target.tvTablename = null;
    target.tvCallNumStr = null;
    target.tvLastCallTime = null;
    target.btnLowQuantityElectricity = null;
  }
}
