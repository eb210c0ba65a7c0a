/*
 * Fills AboutUsActivity's view fields from a root view with ButterKnife helpers and clears them
 * again in unbind.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Looks up AboutUsActivity's three views. There are no click bindings, so unbind only nulls the
 * fields.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails at once, and the quoted field name appears in the
    // error.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tvTitleText, "field 'tvTitleText'", TextView.class);
    target.tvAppNameAndVersion = Utils.findRequiredViewAsType(source, R.id.tvAppNameAndVersion, "field 'tvAppNameAndVersion'", TextView.class);
    // vFunctionIntroduction is a plain View, so no cast is needed.
    target.vFunctionIntroduction = Utils.findRequiredView(source, R.id.vFunctionIntroduction, "field 'vFunctionIntroduction'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second call to unbind throws. Target is cleared before the fields, so any later call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.tvAppNameAndVersion = null;
    target.vFunctionIntroduction = null;
  }
}
