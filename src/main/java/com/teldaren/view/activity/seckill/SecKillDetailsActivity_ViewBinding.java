/*
 * Butter Knife binding for the details activity. The constructors look up each required view, by
 * default under the window's decor view, and store it in the activity's fields. They also attach a
 * debounced click listener on the switch button that calls closeEggshell. unbind clears all of
 * those fields and detaches that listener, and it throws if called twice.
 */
package com.teldaren.view.activity.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class SecKillDetailsActivity_ViewBinding implements Unbinder {
  private SecKillDetailsActivity target;

  private View closeBtnView;

  @UiThread
  public SecKillDetailsActivity_ViewBinding(SecKillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillDetailsActivity_ViewBinding(SecKillDetailsActivity target, View source) {
    this.target = target;

    target.seckill_detail_name = Utils.findRequiredViewAsType(source, R.id.seckill_detail_name, "field 'seckill_detail_name'", TextView.class);
    target.seckill_detail_price = Utils.findRequiredViewAsType(source, R.id.seckill_detail_price, "field 'seckill_detail_price'", TextView.class);
    target.seckill_detail_remain = Utils.findRequiredViewAsType(source, R.id.seckill_detail_remain, "field 'seckill_detail_remain'", TextView.class);
    target.seckill_detail_total = Utils.findRequiredViewAsType(source, R.id.seckill_detail_total, "field 'seckill_detail_total'", TextView.class);
    target.seckill_detail_willtime = Utils.findRequiredViewAsType(source, R.id.seckill_detail_willtime, "field 'seckill_detail_willtime'", TextView.class);
    View view;
    // The switch button is looked up once and used both for the field cast and for the click
    // listener. It is kept in closeBtnView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.eggshellDetailA_closeBtn, "field 'mSwitchStatusBtn' and method 'closeEggshell'");
    target.mSwitchStatusBtn = Utils.castView(view, R.id.eggshellDetailA_closeBtn, "field 'mSwitchStatusBtn'", TextView.class);
    closeBtnView = view;
    // The debouncing listener ignores taps that follow too quickly after one it has just handled,
    // so a fast double tap triggers one toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeEggshell();
      }
    });
    target.mPullLoadView = Utils.findRequiredViewAsType(source, R.id.pull, "field 'mPullLoadView'", PullLoadMoreView.class);
    target.mTemplateNormal = Utils.findRequiredView(source, R.id.seckill_template_normal, "field 'mTemplateNormal'");
    target.mTemplateSuper = Utils.findRequiredView(source, R.id.seckill_template_super, "field 'mTemplateSuper'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here, before closeBtnView is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.seckill_detail_name = null;
    target.seckill_detail_price = null;
    target.seckill_detail_remain = null;
    target.seckill_detail_total = null;
    target.seckill_detail_willtime = null;
    target.mSwitchStatusBtn = null;
    target.mPullLoadView = null;
    target.mTemplateNormal = null;
    target.mTemplateSuper = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
