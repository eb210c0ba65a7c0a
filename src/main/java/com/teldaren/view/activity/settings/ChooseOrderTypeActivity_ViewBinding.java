/*
 * Binds ChooseOrderTypeActivity's fields and its commit handler to the views of its layout, and
 * releases them in unbind. The constructor finds each required id under source, casting each view
 * to its field's type, and routes clicks on the commit button to commit. unbind clears the fields
 * and that listener.
 */
package com.teldaren.view.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class ChooseOrderTypeActivity_ViewBinding implements Unbinder {
  private ChooseOrderTypeActivity target;

  private View commitBtnView;

  @UiThread
  public ChooseOrderTypeActivity_ViewBinding(ChooseOrderTypeActivity target) {
    // The window's decor view is the root of the content set in onCreate, so every bound id is
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrderTypeActivity_ViewBinding(final ChooseOrderTypeActivity target, View source) {
    this.target = target;

    View view;
    target.cartoonCB = Utils.findRequiredViewAsType(source, R.id.orderTypeA_cartoonCB, "field 'cartoonCB'", CheckBox.class);
    target.qrCB = Utils.findRequiredViewAsType(source, R.id.orderTypeA_qrCB, "field 'qrCB'", CheckBox.class);
    // The commit button is looked up once and serves both as the orderTypeA_commitBtn field and as
    // the click source. The message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.orderTypeA_commitBtn, "field 'orderTypeA_commitBtn' and method 'commit'");
    // castView throws, naming the field, if the found view is not a TextView.
    target.orderTypeA_commitBtn = Utils.castView(view, R.id.orderTypeA_commitBtn, "field 'orderTypeA_commitBtn'", TextView.class);
    commitBtnView = view;
    // Debouncing drops a click that follows the first too quickly, so one press starts at most one
    // setOrderType upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTip'", TextView.class);
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'pullView'", PullLoadMoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderTypeActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartoonCB = null;
    target.qrCB = null;
    target.orderTypeA_commitBtn = null;
    target.mTip = null;
    target.pullView = null;

    // Clearing the listener ends the button's hold on the activity through the captured target.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
