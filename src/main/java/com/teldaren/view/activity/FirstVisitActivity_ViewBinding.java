/*
 * Binds FirstVisitActivity's pager and dot-row fields from a root view through ButterKnife helpers
 * and clears them in unbind.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Looks up FirstVisitActivity's pager and dot row. There are no click bindings, so unbind only
 * nulls the fields.
 */
public class FirstVisitActivity_ViewBinding implements Unbinder {
  private FirstVisitActivity target;

  @UiThread
  public FirstVisitActivity_ViewBinding(FirstVisitActivity target) {
    // The one-argument form searches the decor view, which holds views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstVisitActivity_ViewBinding(FirstVisitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts. A missing id or a view of another type throws,
    // naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.llDot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstVisitActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llDot = null;
  }
}
