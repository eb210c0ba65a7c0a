/*
 * Connects ChooseOrderPayTypeActivity's annotated fields and its commit handler to views in its
 * layout, and undoes that in unbind. The one-argument constructor searches the activity's decor
 * view. The two-argument one looks up each id under source, assigns the fields and installs a
 * click listener on the commit button.
 */
package com.teldaren.view.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class ChooseOrderPayTypeActivity_ViewBinding implements Unbinder {
  private ChooseOrderPayTypeActivity target;

  private View commitBtnView;

  @UiThread
  public ChooseOrderPayTypeActivity_ViewBinding(ChooseOrderPayTypeActivity target) {
    // The decor view is the window's root, so every id set by setContentView lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrderPayTypeActivity_ViewBinding(final ChooseOrderPayTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the quoted field if the id is absent or the view is not a
    // CheckedTextView.
    target.mFirstPay = Utils.findRequiredViewAsType(source, R.id.orderTypeA_cartoonCB, "field 'mFirstPay'", CheckedTextView.class);
    target.mEndPay = Utils.findRequiredViewAsType(source, R.id.orderTypeA_qrCB, "field 'mEndPay'", CheckedTextView.class);
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'pullView'", PullLoadMoreView.class);
    view = Utils.findRequiredView(source, R.id.orderTypeA_commitBtn, "method 'commit'");
    commitBtnView = view;
    // Debouncing drops a repeated click that arrives right after the first, so a quick double tap
    // does not call commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderPayTypeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstPay = null;
    target.mEndPay = null;
    target.pullView = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
