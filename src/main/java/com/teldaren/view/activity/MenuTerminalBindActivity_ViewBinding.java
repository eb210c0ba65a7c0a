/*
 * Connects MenuTerminalBindActivity's two text fields and three clickable views to its fields.
 * Clicks on the scan icon and on the bind and unbind buttons go to onScanClicked, onBindClicked
 * and onUnbindClicked. Each view is looked up by id under the source view, and the lookup fails
 * with the quoted description if the view is missing or has the wrong type. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

public class MenuTerminalBindActivity_ViewBinding implements Unbinder {
  private MenuTerminalBindActivity target;

  /**
   * These three View fields keep the clickable views so unbind can remove their listeners after
   * the activity's fields are set to null.
   */
  private View view2131296651;

  private View view2131296319;

  private View view2131296339;

  @UiThread
  public MenuTerminalBindActivity_ViewBinding(MenuTerminalBindActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuTerminalBindActivity_ViewBinding(final MenuTerminalBindActivity target, View source) {
    this.target = target;

    View view;
    target.etTableName = Utils.findRequiredViewAsType(source, R.id.etTableName, "field 'etTableName'", EditText.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.etSn, "field 'etSn'", EditText.class);
    // Each clickable view is found once, then used for both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.ivScanSn, "field 'ivScanSn' and method 'onScanClicked'");
    target.ivScanSn = Utils.castView(view, R.id.ivScanSn, "field 'ivScanSn'", ImageView.class);
    view2131296651 = view;
    // Debouncing listeners ignore extra clicks that arrive right after one another, so one quick
    // double tap starts at most one scan, bind or unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onBindClicked'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", TextView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnBind, "field 'btnUnBind' and method 'onUnbindClicked'");
    target.btnUnBind = Utils.castView(view, R.id.btnUnBind, "field 'btnUnBind'", TextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnbindClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuTerminalBindActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTableName = null;
    target.etSn = null;
    target.ivScanSn = null;
    target.btnBind = null;
    target.btnUnBind = null;

    // Removing each listener breaks the chain from the view, through its listener, back to the
    // activity.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
