/*
 * Butter Knife binding for a coupon row holder: the constructor fills the holder's three TextView
 * fields from the row view by id, and unbind clears them so the holder no longer references those
 * views.
 */
package com.teldaren.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class CouponListAdapter$CouponItemViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.CouponItemViewHolder target;

  /**
   * Each lookup throws if the id is missing from the source view or the view found is not a
   * TextView.
   */
  @UiThread
  public CouponListAdapter$CouponItemViewHolder_ViewBinding(CouponListAdapter.CouponItemViewHolder target,
      View source) {
    this.target = target;

    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    target.tvCouponRemainNum = Utils.findRequiredViewAsType(source, R.id.tvCouponRemainNum, "field 'tvCouponRemainNum'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tvCouponDate, "field 'tvCouponDate'", TextView.class);
  }

  /**
   * Runs once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.CouponItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponName = null;
    target.tvCouponRemainNum = null;
    target.tvCouponDate = null;
  }
}
