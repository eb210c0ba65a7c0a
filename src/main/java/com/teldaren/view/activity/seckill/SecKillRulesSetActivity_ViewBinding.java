/*
 * Connects SecKillRulesSetActivity to its layout: it looks up the three time text views and the
 * template radio group, assigns them to the activity's fields, and sends clicks on the time views
 * and the Publish and Preview buttons to the activity's handlers. Each listener is a
 * DebouncingOnClickListener, so rapid repeated taps do not run a handler more than once at a time.
 * unbind reverses all of this and may be called only once.
 */
package com.teldaren.view.activity.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Keeps each clicked view in its own field so unbind can later remove its listener.
 */
public class SecKillRulesSetActivity_ViewBinding implements Unbinder {
  private SecKillRulesSetActivity target;

  private View startTimeView;
  private View endTimeView;
  private View preHeatTimeView;
  private View publishView;
  private View previewView;

  @UiThread
  public SecKillRulesSetActivity_ViewBinding(SecKillRulesSetActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillRulesSetActivity_ViewBinding(final SecKillRulesSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The message string names the field
    // and method so the error can be traced to the binding.
    view = Utils.findRequiredView(source, R.id.tvSecKillStartTime, "field 'tvSecKillStartTime' and method 'onStartTimeClicked'");
    target.tvSecKillStartTime = Utils.castView(view, R.id.tvSecKillStartTime, "field 'tvSecKillStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSecKillEndTime, "field 'tvSecKillEndTime' and method 'onEndTimeClicked'");
    target.tvSecKillEndTime = Utils.castView(view, R.id.tvSecKillEndTime, "field 'tvSecKillEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPreHeatTime, "field 'tvPreHeatTime' and method 'onPreHeatTimeClicked'");
    target.tvPreHeatTime = Utils.castView(view, R.id.tvPreHeatTime, "field 'tvPreHeatTime'", TextView.class);
    preHeatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreHeatTimeClicked();
      }
    });
    // The radio group gets no click listener. Its changes are handled by the listener the activity
    // sets in initView.
    target.rgSecKillTemplate = Utils.findRequiredViewAsType(source, R.id.rgSecKillTemplate, "field 'rgSecKillTemplate'", RadioGroup.class);
    // The buttons are not stored on the activity, only here, so their listeners can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.btnPublish, "method 'onPublishClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPreview, "method 'onPreviewClicked'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillRulesSetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecKillStartTime = null;
    target.tvSecKillEndTime = null;
    target.tvPreHeatTime = null;
    target.rgSecKillTemplate = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity through target.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    preHeatTimeView.setOnClickListener(null);
    preHeatTimeView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
