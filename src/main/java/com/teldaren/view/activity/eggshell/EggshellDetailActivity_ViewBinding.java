/*
 * Connects EggshellDetailActivity's five view fields, and the click handler of its switch button,
 * to views under a root view, then clears them on unbind. The constructor finds each view,
 * throwing if one is missing or of the wrong type, and keeps the button so its listener can be
 * removed later. unbind may run only once after construction.
 */
package com.teldaren.view.activity.eggshell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.banner.CommonBannerView;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class EggshellDetailActivity_ViewBinding implements Unbinder {
  private EggshellDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View closeBtnView;

  @UiThread
  public EggshellDetailActivity_ViewBinding(EggshellDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EggshellDetailActivity_ViewBinding(final EggshellDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mColorEggName = Utils.findRequiredViewAsType(source, R.id.eggshellDetailA_nameTV, "field 'mColorEggName'", TextView.class);
    target.mColorEggContent = Utils.findRequiredViewAsType(source, R.id.eggshellDetailA_contentTV, "field 'mColorEggContent'", TextView.class);
    target.commonBannerView = Utils.findRequiredViewAsType(source, R.id.eggshellDetailA_iv, "field 'commonBannerView'", CommonBannerView.class);
    // The description appears in the exception thrown when the id is missing, and names both the
    // field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.eggshellDetailA_closeBtn, "field 'mSwitchStatusBtn' and method 'closeEggshell'");
    target.mSwitchStatusBtn = Utils.castView(view, R.id.eggshellDetailA_closeBtn, "field 'mSwitchStatusBtn'", TextView.class);
    closeBtnView = view;
    // The debounced listener captures target, so the button holds a reference to the activity
    // until unbind runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeEggshell();
      }
    });
    target.mPullLoadView = Utils.findRequiredViewAsType(source, R.id.pull, "field 'mPullLoadView'", PullLoadMoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EggshellDetailActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorEggName = null;
    target.mColorEggContent = null;
    target.commonBannerView = null;
    target.mSwitchStatusBtn = null;
    target.mPullLoadView = null;

    // Removing the listener drops the captured activity reference.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
