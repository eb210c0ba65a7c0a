/*
 * ButterKnife binding for SelectTakeEffectTimeDialog. It fills ivClose and the two pickers, wires
 * ivClose to closeDialog and wires btnConfirm to onConfirm. btnConfirm has no field on the dialog
 * and is kept here only for its listener. Both clickable views are stored so unbind can detach
 * their listeners; unbind may run only once.
 */
package com.teldaren.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;

public class SelectTakeEffectTimeDialog_ViewBinding implements Unbinder {
  private SelectTakeEffectTimeDialog target;

  /**
   * Keeps the ivClose view so unbind can remove its listener.
   */
  private View view2131296644;

  /**
   * Keeps the btnConfirm view; this is the only reference to it, since the dialog has no field for
   * it.
   */
  private View view2131296321;

  @UiThread
  public SelectTakeEffectTimeDialog_ViewBinding(SelectTakeEffectTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTakeEffectTimeDialog_ViewBinding(final SelectTakeEffectTimeDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'closeDialog'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131296644 = view;
    // A debounced listener, so a quick double tap calls closeDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    target.npvUnit = Utils.findRequiredViewAsType(source, R.id.npvUnit, "field 'npvUnit'", NumberPickerView.class);
    target.npvTime = Utils.findRequiredViewAsType(source, R.id.npvTime, "field 'npvTime'", NumberPickerView.class);
    // Looked up only for its click method, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onConfirm'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTakeEffectTimeDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.npvUnit = null;
    target.npvTime = null;

    // Detaching the listeners releases the views' reference to the dialog.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
