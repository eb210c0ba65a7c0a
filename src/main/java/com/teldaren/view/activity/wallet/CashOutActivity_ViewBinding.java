/*
 * Wires CashOutActivity's annotated fields and click handlers to views found under a source view,
 * and undoes that wiring in unbind. The one-argument constructor uses the activity's decor view as
 * the source. Each field is looked up by id through Utils.findRequiredViewAsType, which fails when
 * the view is missing or has another type. The two clickable views are also kept in this class's
 * own fields, so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.teldaren.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * These references are kept here because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View viewCashOutAll;
  private View viewCashOut;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerId = Utils.findRequiredViewAsType(source, R.id.tvCustomerId, "field 'tvCustomerId'", TextView.class);
    target.tvCustomerNo = Utils.findRequiredViewAsType(source, R.id.tvCustomerNo, "field 'tvCustomerNo'", TextView.class);
    target.etCashOutAmount = Utils.findRequiredViewAsType(source, R.id.etCashOutAmount, "field 'etCashOutAmount'", EditText.class);
    target.tvCanCashOutNum = Utils.findRequiredViewAsType(source, R.id.tvCanCashOutNum, "field 'tvCanCashOutNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tvCashOutAll, "field 'tvCashOutAll' and method 'onCashOutAllClick'");
    target.tvCashOutAll = Utils.castView(view, R.id.tvCashOutAll, "field 'tvCashOutAll'", TextView.class);
    viewCashOutAll = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before it forwards the
    // click to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashOutAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCashOut, "field 'tvCashOut' and method 'onCashOutClick'");
    target.tvCashOut = Utils.castView(view, R.id.tvCashOut, "field 'tvCashOut'", TextView.class);
    viewCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutActivity target = this.target;
    // A second unbind throws; target is nulled first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvCustomerId = null;
    target.tvCustomerNo = null;
    target.etCashOutAmount = null;
    target.tvCanCashOutNum = null;
    target.tvCashOutAll = null;
    target.tvCashOut = null;

    // The anonymous listeners capture the final target, so they are removed to stop the views from
    // keeping the activity reachable.
    viewCashOutAll.setOnClickListener(null);
    viewCashOutAll = null;
    viewCashOut.setOnClickListener(null);
    viewCashOut = null;
  }
}
