/*
 * Holds the fragment's two view fields for as long as the binding lives. The constructor fills
 * them from the source view and keeps the button aside so that unbind can later remove its
 * listener. unbind may run only once.
 */
package com.teldaren.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Binds the redeem-code input and routes the confirm button to the fragment through a debounced
 * listener.
 */
public class WriteOffFragment_ViewBinding implements Unbinder {
  private WriteOffFragment target;

  private View btnConfirmWriteOffView;

  @UiThread
  public WriteOffFragment_ViewBinding(final WriteOffFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has the wrong type, so the fields are never
    // left null here.
    target.etRedeemCode = Utils.findRequiredViewAsType(source, R.id.etRedeemCode, "field 'etRedeemCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmWriteOff, "field 'btnConfirmWriteOff' and method 'onConfirmClicked'");
    target.btnConfirmWriteOff = Utils.castView(view, R.id.btnConfirmWriteOff, "field 'btnConfirmWriteOff'", Button.class);
    // This separate reference lets unbind detach the click listener after the target's field has
    // already been nulled.
    btnConfirmWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffFragment target = this.target;
    // The target is cleared before anything else, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRedeemCode = null;
    target.btnConfirmWriteOff = null;

    btnConfirmWriteOffView.setOnClickListener(null);
    btnConfirmWriteOffView = null;
  }
}
