/*
 * Wires the views of a MarketingDetailsActivity to its fields and sends clicks on its delete
 * button to confirmDelete, and unbind undoes both. The two-argument constructor looks up each view
 * by id under the source view. It fails with the quoted field description if a view is missing or
 * has the wrong type. The one-argument form uses the activity window's decor view as the source.
 * unbind may run once per binding, after construction.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.CustomTwoElementView;

public class MarketingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and a null value marks the
   * binding as released.
   */
  private MarketingDetailsActivity target;

  /**
   * Keeps the delete button so unbind can remove its click listener after the target's own field
   * has been cleared.
   */
  private View view2131296324;

  @UiThread
  public MarketingDetailsActivity_ViewBinding(MarketingDetailsActivity target) {
    // Searches the whole window, so setContentView must already have run before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingDetailsActivity_ViewBinding(final MarketingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ctevCouponName = Utils.findRequiredViewAsType(source, R.id.ctevCouponName, "field 'ctevCouponName'", CustomTwoElementView.class);
    target.ctevCouponSendStartDate = Utils.findRequiredViewAsType(source, R.id.ctevCouponSendStartDate, "field 'ctevCouponSendStartDate'", CustomTwoElementView.class);
    target.ctevCouponSendEndDate = Utils.findRequiredViewAsType(source, R.id.ctevCouponSendEndDate, "field 'ctevCouponSendEndDate'", CustomTwoElementView.class);
    target.ctevCouponNum = Utils.findRequiredViewAsType(source, R.id.ctevCouponNum, "field 'ctevCouponNum'", CustomTwoElementView.class);
    target.llFixedValid = Utils.findRequiredViewAsType(source, R.id.llFixedValid, "field 'llFixedValid'", LinearLayout.class);
    target.ctevValidStartDate = Utils.findRequiredViewAsType(source, R.id.ctevValidStartDate, "field 'ctevValidStartDate'", CustomTwoElementView.class);
    target.ctevValidEndDate = Utils.findRequiredViewAsType(source, R.id.ctevValidEndDate, "field 'ctevValidEndDate'", CustomTwoElementView.class);
    target.llRelativeValid = Utils.findRequiredViewAsType(source, R.id.llRelativeValid, "field 'llRelativeValid'", LinearLayout.class);
    target.ctevTakeEffectTime = Utils.findRequiredViewAsType(source, R.id.ctevTakeEffectTime, "field 'ctevTakeEffectTime'", CustomTwoElementView.class);
    target.ctevValidPeriod = Utils.findRequiredViewAsType(source, R.id.ctevValidPeriod, "field 'ctevValidPeriod'", CustomTwoElementView.class);
    target.tvCanNotDel = Utils.findRequiredViewAsType(source, R.id.tvCanNotDel, "field 'tvCanNotDel'", TextView.class);
    // The delete button is first found as a plain View, so one reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btnDelMarketing, "field 'btnDelMarketing' and method 'confirmDelete'");
    target.btnDelMarketing = Utils.castView(view, R.id.btnDelMarketing, "field 'btnDelMarketing'", Button.class);
    view2131296324 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after one another, so a
    // quick double tap calls confirmDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctevCouponName = null;
    target.ctevCouponSendStartDate = null;
    target.ctevCouponSendEndDate = null;
    target.ctevCouponNum = null;
    target.llFixedValid = null;
    target.ctevValidStartDate = null;
    target.ctevValidEndDate = null;
    target.llRelativeValid = null;
    target.ctevTakeEffectTime = null;
    target.ctevValidPeriod = null;
    target.tvCanNotDel = null;
    target.btnDelMarketing = null;

    // Removing the listener breaks the chain from the button, through the anonymous listener, back
    // to the activity.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
