/*
 * Connects CreateEggshell2Activity's view fields and click handlers to the views in its layout,
 * and undoes those connections on unbind. The constructor finds each required view under a root
 * view and assigns it to the activity's package-visible field. For clickable views it also
 * installs a debounced listener that forwards to an activity method, and keeps that View in a
 * private field here. unbind must follow construction and may run only once: it nulls the
 * activity's fields, removes every stored listener and drops the stored views.
 */
package com.teldaren.view.activity.eggshell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.CustomTextView;
import com.teldaren.view.widget.CustomTwoElementView;

public class CreateEggshell2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone, which the guard in unbind
   * checks.
   */
  private CreateEggshell2Activity target;

  /**
   * The private View fields exist only so unbind can later remove the listeners it attaches.
   */
  private View ctevColorEggStartDateView;

  private View ctevColorEggEndDateView;

  private View rbWholeDayView;

  private View rbCustomTimePeriodView;

  private View ctevColorEggValidStartPeriodView;

  private View ctevColorEggValidEndPeriodView;

  /**
   * tvSubmit has no matching activity field, so this is the only reference the binding keeps to
   * the submit view.
   */
  private View tvSubmitView;

  @UiThread
  public CreateEggshell2Activity_ViewBinding(CreateEggshell2Activity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's window are found.
    // The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateEggshell2Activity_ViewBinding(final CreateEggshell2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ctevColorEggStartDate, "field 'ctevColorEggStartDate' and method 'selectedStartDate'");
    // castView throws if the found view is not a CustomTwoElementView, so a layout that changes
    // the widget type fails here instead of at first use.
    target.ctevColorEggStartDate = Utils.castView(view, R.id.ctevColorEggStartDate, "field 'ctevColorEggStartDate'", CustomTwoElementView.class);
    ctevColorEggStartDateView = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind clears the listener. DebouncingOnClickListener filters rapid repeated taps before
    // doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevColorEggEndDate, "field 'ctevColorEggEndDate' and method 'selectedEndDate'");
    target.ctevColorEggEndDate = Utils.castView(view, R.id.ctevColorEggEndDate, "field 'ctevColorEggEndDate'", CustomTwoElementView.class);
    ctevColorEggEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedEndDate();
      }
    });
    // The two CheckedTextView options only forward their clicks; any checked-state handling
    // happens in the activity methods they call.
    view = Utils.findRequiredView(source, R.id.rbWholeDay, "field 'rbWholeDay' and method 'onClickWholeDay'");
    target.rbWholeDay = Utils.castView(view, R.id.rbWholeDay, "field 'rbWholeDay'", CheckedTextView.class);
    rbWholeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWholeDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCustomTimePeriod, "field 'rbCustomTimePeriod' and method 'onClickCustomTimePeriod'");
    target.rbCustomTimePeriod = Utils.castView(view, R.id.rbCustomTimePeriod, "field 'rbCustomTimePeriod'", CheckedTextView.class);
    rbCustomTimePeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomTimePeriod();
      }
    });
    // The valid-period container and the seven weekday views below are bound as fields only, with
    // no click handling.
    target.llColorEggValidPeriod = Utils.findRequiredViewAsType(source, R.id.llColorEggValidPeriod, "field 'llColorEggValidPeriod'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ctevColorEggValidStartPeriod, "field 'ctevColorEggValidStartPeriod' and method 'onSelectColorValidStartPeriod'");
    target.ctevColorEggValidStartPeriod = Utils.castView(view, R.id.ctevColorEggValidStartPeriod, "field 'ctevColorEggValidStartPeriod'", CustomTwoElementView.class);
    ctevColorEggValidStartPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorValidStartPeriod();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevColorEggValidEndPeriod, "field 'ctevColorEggValidEndPeriod' and method 'onSelectColorValidEndPeriod'");
    target.ctevColorEggValidEndPeriod = Utils.castView(view, R.id.ctevColorEggValidEndPeriod, "field 'ctevColorEggValidEndPeriod'", CustomTwoElementView.class);
    ctevColorEggValidEndPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorValidEndPeriod();
      }
    });
    target.ctvMonday = Utils.findRequiredViewAsType(source, R.id.ctvMonday, "field 'ctvMonday'", CustomTextView.class);
    target.ctvTuesday = Utils.findRequiredViewAsType(source, R.id.ctvTuesday, "field 'ctvTuesday'", CustomTextView.class);
    target.ctvWednesday = Utils.findRequiredViewAsType(source, R.id.ctvWednesday, "field 'ctvWednesday'", CustomTextView.class);
    target.ctvThursday = Utils.findRequiredViewAsType(source, R.id.ctvThursday, "field 'ctvThursday'", CustomTextView.class);
    target.ctvFriday = Utils.findRequiredViewAsType(source, R.id.ctvFriday, "field 'ctvFriday'", CustomTextView.class);
    target.ctvSaturday = Utils.findRequiredViewAsType(source, R.id.ctvSaturday, "field 'ctvSaturday'", CustomTextView.class);
    target.ctvSunday = Utils.findRequiredViewAsType(source, R.id.ctvSunday, "field 'ctvSunday'", CustomTextView.class);
    // Only a click handler is bound here, because the activity declares no field for the submit
    // view.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onSubmitClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEggshell2Activity target = this.target;
    // A second unbind, or one after a failed construction left target null, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any later call trips the guard above.
    this.target = null;

    target.ctevColorEggStartDate = null;
    target.ctevColorEggEndDate = null;
    target.rbWholeDay = null;
    target.rbCustomTimePeriod = null;
    target.llColorEggValidPeriod = null;
    target.ctevColorEggValidStartPeriod = null;
    target.ctevColorEggValidEndPeriod = null;
    target.ctvMonday = null;
    target.ctvTuesday = null;
    target.ctvWednesday = null;
    target.ctvThursday = null;
    target.ctvFriday = null;
    target.ctvSaturday = null;
    target.ctvSunday = null;

    // Removing each listener releases the activity reference the anonymous classes captured.
    ctevColorEggStartDateView.setOnClickListener(null);
    ctevColorEggStartDateView = null;
    ctevColorEggEndDateView.setOnClickListener(null);
    ctevColorEggEndDateView = null;
    rbWholeDayView.setOnClickListener(null);
    rbWholeDayView = null;
    rbCustomTimePeriodView.setOnClickListener(null);
    rbCustomTimePeriodView = null;
    ctevColorEggValidStartPeriodView.setOnClickListener(null);
    ctevColorEggValidStartPeriodView = null;
    ctevColorEggValidEndPeriodView.setOnClickListener(null);
    ctevColorEggValidEndPeriodView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
