/*
 * Connects the four view fields of a ServiceSetViewHolder to the child views of its item layout,
 * and clears them again; the constructor must fill the fields before the holder uses them, and
 * unbind may run only once.
 */
package com.teldaren.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceSetAdapter$ServiceSetViewHolder_ViewBinding implements Unbinder {
  private ServiceSetAdapter.ServiceSetViewHolder target;

  @UiThread
  public ServiceSetAdapter$ServiceSetViewHolder_ViewBinding(
      ServiceSetAdapter.ServiceSetViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tvServiceEdt = Utils.findRequiredViewAsType(source, R.id.tvServiceEdt, "field 'tvServiceEdt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.imgService, "field 'imgService'", SimpleDraweeView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSetAdapter.ServiceSetViewHolder target = this.target;
    // The target is nulled first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceEdt = null;
    target.rightImg = null;
    target.imgService = null;
    target.tvService = null;
  }
}
