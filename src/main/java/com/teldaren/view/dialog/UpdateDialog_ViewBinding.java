/*
 * Connects an UpdateDialog to its layout. It finds the title, version and message text views and
 * the later button by id, and stores them in the dialog's fields. It routes clicks on the later
 * and now buttons to onCancelUpdate and onConfirmUpdate. The clickable views are kept so unbind
 * can remove their listeners; unbind nulls the fields and may run only once.
 */
package com.teldaren.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view2131296341;

  private View view2131296342;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches from the window's decor view, so this must run after setContentView, as
    // UpdateDialog.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_dialog_update_version, "field 'mTvVersion'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_update_message, "field 'mTvMessage'", TextView.class);
    // The later button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_dialog_update_later, "field 'mBtnLater' and method 'onCancelUpdate'");
    target.mBtnLater = Utils.castView(view, R.id.btn_dialog_update_later, "field 'mBtnLater'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_update_now, "method 'onConfirmUpdate'");
    view2131296342 = view;
    // Debouncing stops a double tap from opening two download dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmUpdate();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    UpdateDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mTvMessage = null;
    target.mBtnLater = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
