/*
 * Once DownloadDialog's layout is in place, building this binding fills five of the dialog's view
 * fields and makes a cancel tap call onCancel. Unbind later nulls those fields and removes that
 * listener, and it is allowed only once.
 */
package com.teldaren.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Fills DownloadDialog's title, progress and button fields by id and wires the cancel click.
 */
public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View btnCancelView;

  /**
   * Call after the dialog's content view is set, or the required lookups fail.
   */
  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target) {
    // ButterKnife.bind(dialog) looks the views up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_dialog_download_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_dialog_download_progress, "field 'mTvProgress'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops a second click within the same frame, so a double tap calls
    // onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The confirm button gets only a field; no click is bound here.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialog target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reaches the throw above.
    this.target = null;

    target.mTvTitle = null;
    target.mPbProgress = null;
    target.mTvProgress = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
