package com.teldaren.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Looks up the title bar's children by id, stores them in the view's fields, and attaches click
 * handlers that call onBackClicked or onRightTvClickListener; unbind undoes all of it. Each
 * clickable child is also kept here so its listener can be removed later.
 */
public class ActivityTitleView_ViewBinding implements Unbinder {
  private ActivityTitleView target;

  private View ivBackIconView;

  private View tvBackTextView;

  private View tvRightTextView;

  @UiThread
  public ActivityTitleView_ViewBinding(ActivityTitleView target) {
    // The view is both the target and the root searched for child ids.
    this(target, target);
  }

  @UiThread
  public ActivityTitleView_ViewBinding(final ActivityTitleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using this description to name the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.ivBackIcon, "field 'ivBackIcon' and method 'onBackClicked'");
    target.ivBackIcon = Utils.castView(view, R.id.ivBackIcon, "field 'ivBackIcon'", ImageView.class);
    ivBackIconView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackText, "field 'tvBackText' and method 'onBackClicked'");
    target.tvBackText = Utils.castView(view, R.id.tvBackText, "field 'tvBackText'", TextView.class);
    tvBackTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // This child has no click handler, so the typed lookup is enough and no extra reference is
    // stored.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tvTitleText, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTitleRightText, "field 'tvRightText' and method 'onRightTvClickListener'");
    target.tvRightText = Utils.castView(view, R.id.tvTitleRightText, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightTvClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTitleView target = this.target;
    // A second unbind is treated as an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackIcon = null;
    target.tvBackText = null;
    target.tvTitleText = null;
    target.tvRightText = null;

    // Listeners are cleared as well as fields so the children no longer call back into the view.
    ivBackIconView.setOnClickListener(null);
    ivBackIconView = null;
    tvBackTextView.setOnClickListener(null);
    tvBackTextView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
