/*
 * Connects MineFragment to its inflated layout. The constructor looks up every required view,
 * fills the fragment's view fields, and attaches debouncing click listeners that forward to the
 * fragment's handler methods. Each clickable view is also kept in a field of its own, so unbind
 * can remove its listener after clearing the fragment's fields. unbind may be called only once.
 */
package com.teldaren.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.CustomTwoElementView;
import com.teldaren.view.widget.pull.PullLoadMoreView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The view references below are held only so that unbind can detach their listeners, including
   * the views the fragment has no field for.
   */
  private View purseView;

  private View tvTelPhoneView;

  private View settingsView;

  private View helpView;

  private View historyView;

  private View logoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.mineF_iv, "field 'avatarIV'", SimpleDraweeView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.mineF_nameTV, "field 'nameTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.mineF_phoneTV, "field 'phoneTV'", TextView.class);
    // One view serves as both a bound field and a click source, so it is found once as a plain
    // View and then cast, which throws if it is not a CustomTwoElementView.
    view = Utils.findRequiredView(source, R.id.mineF_purse, "field 'balanceTV' and method 'purseClicked'");
    target.balanceTV = Utils.castView(view, R.id.mineF_purse, "field 'balanceTV'", CustomTwoElementView.class);
    purseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.purseClicked();
      }
    });
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'pullView'", PullLoadMoreView.class);
    target.mineF_version = Utils.findRequiredViewAsType(source, R.id.mineF_version, "field 'mineF_version'", CustomTwoElementView.class);
    view = Utils.findRequiredView(source, R.id.tvTelPhone, "field 'tvTelPhone' and method 'callTelPhone'");
    target.tvTelPhone = Utils.castView(view, R.id.tvTelPhone, "field 'tvTelPhone'", TextView.class);
    tvTelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callTelPhone();
      }
    });
    // Settings, help, history and logout have click handlers but no fragment field, so they are
    // only stored here.
    view = Utils.findRequiredView(source, R.id.mineF_settings, "method 'settingsClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineF_help, "method 'helpClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.helpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineF_history, "method 'historyClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.historyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineF_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared just below, so a second unbind call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
    target.phoneTV = null;
    target.balanceTV = null;
    target.pullView = null;
    target.mineF_version = null;
    target.tvTelPhone = null;

    // Removing each listener stops the views from still holding references to the fragment after
    // unbind.
    purseView.setOnClickListener(null);
    purseView = null;
    tvTelPhoneView.setOnClickListener(null);
    tvTelPhoneView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
