/*
 * Butter Knife binding for a marketing row holder: the constructor looks up six TextViews and one
 * plain separator View in the row by id and assigns them to the holder's fields, and unbind sets
 * all seven back to null. The holder's whole field is not bound here; the holder assigns it
 * itself.
 */
package com.teldaren.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class MarketingListAdapter$MarketingItemHolder_ViewBinding implements Unbinder {
  private MarketingListAdapter.MarketingItemHolder target;

  /**
   * Every lookup is required, so a missing id throws; vStatusSeparateLine uses findRequiredView,
   * which checks no type, because the field is a plain View.
   */
  @UiThread
  public MarketingListAdapter$MarketingItemHolder_ViewBinding(MarketingListAdapter.MarketingItemHolder target,
      View source) {
    this.target = target;

    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tvSendNum, "field 'tvSendNum'", TextView.class);
    target.tvWriteOffNum = Utils.findRequiredViewAsType(source, R.id.tvWriteOffNum, "field 'tvWriteOffNum'", TextView.class);
    target.tvCouponTotalNum = Utils.findRequiredViewAsType(source, R.id.tvCouponTotalNum, "field 'tvCouponTotalNum'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.vStatusSeparateLine = Utils.findRequiredView(source, R.id.vStatusSeparateLine, "field 'vStatusSeparateLine'");
  }

  /**
   * The target is cleared first, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MarketingListAdapter.MarketingItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponName = null;
    target.tvSendNum = null;
    target.tvWriteOffNum = null;
    target.tvCouponTotalNum = null;
    target.tvOperate = null;
    target.tvStatus = null;
    target.vStatusSeparateLine = null;
  }
}
