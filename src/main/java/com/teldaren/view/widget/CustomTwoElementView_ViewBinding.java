/*
 * Looks up the five children of CustomTwoElementView by id and assigns them to its public fields;
 * unbind clears those fields and refuses to run twice. No click handlers are attached, so nothing
 * else needs undoing.
 */
package com.teldaren.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class CustomTwoElementView_ViewBinding implements Unbinder {
  private CustomTwoElementView target;

  @UiThread
  public CustomTwoElementView_ViewBinding(CustomTwoElementView target) {
    this(target, target);
  }

  @UiThread
  public CustomTwoElementView_ViewBinding(CustomTwoElementView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftIcon, "field 'ivLeftIcon'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tvLeftText, "field 'tvLeftText'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    // The line is typed as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTwoElementView target = this.target;
    // After unbind the target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftIcon = null;
    target.tvLeftText = null;
    target.ivRightIcon = null;
    target.tvRightText = null;
    target.vLine = null;
  }
}
