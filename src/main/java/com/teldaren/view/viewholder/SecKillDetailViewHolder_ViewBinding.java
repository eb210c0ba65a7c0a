/*
 * Binds each annotated view of SecKillDetailViewHolder from a source view and clears the same
 * fields on unbind. The constructor is marked for the UI thread, and unbind may run only once.
 */
package com.teldaren.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.CountDownTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SecKillDetailViewHolder_ViewBinding implements Unbinder {
  private SecKillDetailViewHolder target;

  @UiThread
  public SecKillDetailViewHolder_ViewBinding(SecKillDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the requested type. A missing view or
    // a wrong type throws, with the field name in the message.
    target.timestatus = Utils.findRequiredViewAsType(source, R.id.timestatus, "field 'timestatus'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CountDownTextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", ProgressBar.class);
    target.foodSecKillPrcie = Utils.findRequiredViewAsType(source, R.id.foodSecKillPrcie, "field 'foodSecKillPrcie'", TextView.class);
    target.foodPrcie = Utils.findRequiredViewAsType(source, R.id.foodPrcie, "field 'foodPrcie'", TextView.class);
    target.seckilldiscount = Utils.findRequiredViewAsType(source, R.id.seckilldiscount, "field 'seckilldiscount'", TextView.class);
    target.foodName = Utils.findRequiredViewAsType(source, R.id.foodName, "field 'foodName'", TextView.class);
    target.seckillfoodPic = Utils.findRequiredViewAsType(source, R.id.seckillfoodPic, "field 'seckillfoodPic'", SimpleDraweeView.class);
    // No listeners are attached here; the holder sets its own countdown listener after binding.
    target.gotobuy = Utils.findRequiredViewAsType(source, R.id.gotobuy, "field 'gotobuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillDetailViewHolder target = this.target;
    // A second unbind call throws, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder's null checks in onTick and onCountDownFinished skip work
    // after unbinding.
    target.timestatus = null;
    target.time = null;
    target.tvProgress = null;
    target.mSeekBar = null;
    target.foodSecKillPrcie = null;
    target.foodPrcie = null;
    target.seckilldiscount = null;
    target.foodName = null;
    target.seckillfoodPic = null;
    target.gotobuy = null;
  }
}
