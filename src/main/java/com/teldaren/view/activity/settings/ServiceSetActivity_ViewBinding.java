/*
 * Looks up the grid and the edit-mode panel under a root view and stores them in
 * ServiceSetActivity's fields. unbind sets them to null again and throws if it is called a second
 * time. No click listeners are attached here.
 */
package com.teldaren.view.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class ServiceSetActivity_ViewBinding implements Unbinder {
  private ServiceSetActivity target;

  @UiThread
  public ServiceSetActivity_ViewBinding(ServiceSetActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSetActivity_ViewBinding(ServiceSetActivity target, View source) {
    this.target = target;

    target.serviceRecyView = Utils.findRequiredViewAsType(source, R.id.serviceRecyView, "field 'serviceRecyView'", RecyclerView.class);
    target.llPress = Utils.findRequiredViewAsType(source, R.id.llPress, "field 'llPress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRecyView = null;
    target.llPress = null;
  }
}
