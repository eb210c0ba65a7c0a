/*
 * ButterKnife binding for PreHeatTimePickerDialog. It fills the two text views and two pickers by
 * id. It wires tvCancel to closeDialog and tvConfirm to onConfirm through debouncing listeners. It
 * keeps the two clickable views so unbind can detach their listeners. unbind clears every field
 * and may run only once.
 */
package com.teldaren.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;

public class PreHeatTimePickerDialog_ViewBinding implements Unbinder {
  private PreHeatTimePickerDialog target;

  /**
   * Keeps the tvCancel view so unbind can remove its click listener.
   */
  private View view2131296961;

  /**
   * Keeps the tvConfirm view for the same purpose.
   */
  private View view2131296981;

  @UiThread
  public PreHeatTimePickerDialog_ViewBinding(PreHeatTimePickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreHeatTimePickerDialog_ViewBinding(final PreHeatTimePickerDialog target, View source) {
    this.target = target;

    View view;
    // The text passed in names the field and method in the exception thrown when the id is
    // missing; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'closeDialog'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131296961 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot call closeDialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.npvTime = Utils.findRequiredViewAsType(source, R.id.npvTime, "field 'npvTime'", NumberPickerView.class);
    target.npvUnit = Utils.findRequiredViewAsType(source, R.id.npvUnit, "field 'npvUnit'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreHeatTimePickerDialog target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.npvTime = null;
    target.npvUnit = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after unbind.
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
  }
}
