/*
 * Binds SelectValidTimeDialog's close icon, NumberPickerView and confirm button onto the dialog's
 * fields, and sends their taps to closeDialog and onConfirm. Both clickable views are also kept
 * here, so unbind can detach their listeners after nulling the dialog's fields; unbind may run
 * only once.
 */
package com.teldaren.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;

/**
 * Fills SelectValidTimeDialog's fields by id and wires its close and confirm clicks.
 */
public class SelectValidTimeDialog_ViewBinding implements Unbinder {
  private SelectValidTimeDialog target;

  /**
   * Held only for unbind, like btnConfirmView below.
   */
  private View ivCloseView;

  private View btnConfirmView;

  @UiThread
  public SelectValidTimeDialog_ViewBinding(SelectValidTimeDialog target) {
    // The dialog's content must already be set, since the views are looked up under its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectValidTimeDialog_ViewBinding(final SelectValidTimeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if ivClose is missing or not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'closeDialog'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced, so a double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    // A missing or differently typed npvTime view throws, as with the other lookups.
    target.npvTime = Utils.findRequiredViewAsType(source, R.id.npvTime, "field 'npvTime'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Confirm taps call onConfirm; debouncing drops a repeat within the same frame.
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
    SelectValidTimeDialog target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.npvTime = null;
    target.btnConfirm = null;

    // Listeners are removed so the views no longer reference the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
