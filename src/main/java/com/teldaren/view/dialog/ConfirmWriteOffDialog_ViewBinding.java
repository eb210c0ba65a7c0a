/*
 * Binds ConfirmWriteOffDialog's views by id and wires three debounced clicks, two of which lead to
 * the same cancel handler. The one-argument constructor looks in the dialog window's decor view,
 * so the dialog's content must already be set when it runs. unbind clears the fields, then
 * detaches the listeners through the views kept here.
 */
package com.teldaren.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Fills ConfirmWriteOffDialog's fields by id; confirm goes to onConfirmClicked, and close and
 * cancel both go to onCancelClicked.
 */
public class ConfirmWriteOffDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the bindings as gone.
   */
  private ConfirmWriteOffDialog target;

  private View tvCancelView;

  private View btnConfirmWriteOffView;

  private View ivCloseView;

  @UiThread
  public ConfirmWriteOffDialog_ViewBinding(ConfirmWriteOffDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmWriteOffDialog_ViewBinding(final ConfirmWriteOffDialog target, View source) {
    this.target = target;

    // Each clickable view passes through this local: it is found, cast, kept, then given its
    // listener.
    View view;
    // Throws if a view is missing or has another type.
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    // The cancel text and the close icon share onCancelClicked, so both run the same code in the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmWriteOff, "field 'btnConfirmWriteOff' and method 'onConfirmClicked'");
    // Typed Button, so the view in the layout must be a Button or a subclass of it.
    target.btnConfirmWriteOff = Utils.castView(view, R.id.btnConfirmWriteOff, "field 'btnConfirmWriteOff'", Button.class);
    btnConfirmWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onCancelClicked'");
    // Second binding to onCancelClicked, with its own listener and kept reference.
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmWriteOffDialog target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the binding counts as cleared even if a later step fails.
    this.target = null;

    target.tvCouponName = null;
    target.tvCancel = null;
    target.btnConfirmWriteOff = null;
    target.ivClose = null;

    // Listeners come off through the binding's saved views because the dialog's fields were just
    // nulled.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnConfirmWriteOffView.setOnClickListener(null);
    btnConfirmWriteOffView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
