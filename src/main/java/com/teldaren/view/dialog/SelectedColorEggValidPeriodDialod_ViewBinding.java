/*
 * Connects a SelectedColorEggValidPeriodDialod to its layout. It looks up the close text, the
 * title and the hour and minute pickers by id and stores them in the dialog's fields. It also
 * wires the close and confirm views to closeDialog and onConfirm. The two clickable views are kept
 * so unbind can detach their listeners; unbind then nulls every field and may run only once.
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

public class SelectedColorEggValidPeriodDialod_ViewBinding implements Unbinder {
  private SelectedColorEggValidPeriodDialod target;

  private View view2131296644;

  private View view2131297049;

  @UiThread
  public SelectedColorEggValidPeriodDialod_ViewBinding(SelectedColorEggValidPeriodDialod target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedColorEggValidPeriodDialod_ViewBinding(final SelectedColorEggValidPeriodDialod target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'closeDialog'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", TextView.class);
    view2131296644 = view;
    // DebouncingOnClickListener swallows rapid repeated clicks, so a double tap triggers
    // closeDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvTitle'", TextView.class);
    target.npvHour = Utils.findRequiredViewAsType(source, R.id.npvHour, "field 'npvHour'", NumberPickerView.class);
    target.npvMinute = Utils.findRequiredViewAsType(source, R.id.npvMinute, "field 'npvMinute'", NumberPickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    view2131297049 = view;
    // Same debouncing for confirm, so a quick double tap calls onConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    SelectedColorEggValidPeriodDialod target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.npvHour = null;
    target.npvMinute = null;

    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
