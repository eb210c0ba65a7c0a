/*
 * Looks up the six TextViews of an ActivityListItemViewHolder row in a source view, stores them on
 * the holder, and sets them back to null on unbind.
 */
package com.teldaren.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class ActivityListItemViewHolder_ViewBinding implements Unbinder {
  private ActivityListItemViewHolder target;

  @UiThread
  public ActivityListItemViewHolder_ViewBinding(ActivityListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a TextView, throws while the
    // binding is built.
    target.tvColorEggName = Utils.findRequiredViewAsType(source, R.id.tvColorEggName, "field 'tvColorEggName'", TextView.class);
    target.tvColorEggStatus = Utils.findRequiredViewAsType(source, R.id.tvColorEggStatus, "field 'tvColorEggStatus'", TextView.class);
    target.tvColorEggTime = Utils.findRequiredViewAsType(source, R.id.tvColorEggTime, "field 'tvColorEggTime'", TextView.class);
    target.tvColorEggNum = Utils.findRequiredViewAsType(source, R.id.tvColorEggNum, "field 'tvColorEggNum'", TextView.class);
    // The layout id is type, but the view is stored in the field mType.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.tvDeleteItem = Utils.findRequiredViewAsType(source, R.id.tvDeleteItem, "field 'tvDeleteItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above instead
    // of running twice.
    this.target = null;

    target.tvColorEggName = null;
    target.tvColorEggStatus = null;
    target.tvColorEggTime = null;
    target.tvColorEggNum = null;
    target.mType = null;
    target.tvDeleteItem = null;
  }
}
