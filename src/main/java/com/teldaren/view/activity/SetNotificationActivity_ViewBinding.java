/*
 * Connects SetNotificationActivity's three switch rows to its fields and sends a click on each row
 * to its matching handler. The constructor finds each row by id under the source view, and fails
 * with the quoted description if a row is missing or is not a CustomTwoElementView. unbind clears
 * the fields and listeners and may run only once.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.CustomTwoElementView;

public class SetNotificationActivity_ViewBinding implements Unbinder {
  private SetNotificationActivity target;

  /**
   * These three View fields hold the rows so unbind can detach their listeners after the
   * activity's fields are set to null.
   */
  private View view2131296391;

  private View view2131296407;

  private View view2131296399;

  @UiThread
  public SetNotificationActivity_ViewBinding(SetNotificationActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNotificationActivity_ViewBinding(final SetNotificationActivity target, View source) {
    this.target = target;

    View view;
    // The row is found as a View and then cast for the field, so the same reference also receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.ctevCallServiceNotice, "field 'ctevCallServiceNotice' and method 'onCtevCallServiceNoticeClicked'");
    target.ctevCallServiceNotice = Utils.castView(view, R.id.ctevCallServiceNotice, "field 'ctevCallServiceNotice'", CustomTwoElementView.class);
    view2131296391 = view;
    // Debouncing drops clicks that follow right after one another, so a quick double tap sends one
    // settings change, not two that cancel out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCtevCallServiceNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevTableNotice, "field 'ctevTableNotice' and method 'onCtevTableNoticeClicked'");
    target.ctevTableNotice = Utils.castView(view, R.id.ctevTableNotice, "field 'ctevTableNotice'", CustomTwoElementView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCtevTableNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevCouponNotice, "field 'ctevCouponNotice' and method 'onCtevCouponNoticeClicked'");
    target.ctevCouponNotice = Utils.castView(view, R.id.ctevCouponNotice, "field 'ctevCouponNotice'", CustomTwoElementView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCtevCouponNoticeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNotificationActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctevCallServiceNotice = null;
    target.ctevTableNotice = null;
    target.ctevCouponNotice = null;

    // Clearing the listeners stops each row from holding the activity through its anonymous
    // listener.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
