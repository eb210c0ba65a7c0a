/*
 * Connects SettingsActivity's annotated fields and handlers to views found under a given root
 * view, and undoes that link in unbind. For each id, the constructor looks the view up as
 * required, casts it into the matching activity field where one exists, keeps the view in a field
 * of its own, and attaches a listener that calls the activity method. Clicks pass through
 * DebouncingOnClickListener, while the switch gets a plain checked-change listener. unbind clears
 * the activity fields, detaches each listener and drops the stored views, and can succeed only
 * once.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.CustomTwoElementView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handlers; unbind sets it to null, which marks the binding
   * as cleared.
   */
  private SettingsActivity target;

  /**
   * Each of these view fields keeps one bound view so unbind can later remove the listener
   * attached to it.
   */
  private View view2131296390;

  private View view2131296404;

  private View view2131296880;

  private View view2131296403;

  private View view2131296393;

  private View view2131296392;

  private View view2131296412;

  private View view2131296909;

  private View view2131296413;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, as SettingsActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the text names the field and
    // method that depend on this view, for that error message.
    view = Utils.findRequiredView(source, R.id.ctevAuthorCodeSet, "field 'ctevAuthorCodeSet' and method 'jumpToAuthorCodeSetPage'");
    // castView checks that the view is of the expected class before it is stored in the activity
    // field.
    target.ctevAuthorCodeSet = Utils.castView(view, R.id.ctevAuthorCodeSet, "field 'ctevAuthorCodeSet'", CustomTwoElementView.class);
    view2131296390 = view;
    // The debouncing listener filters closely repeated clicks before doClick forwards to the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToAuthorCodeSetPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevOrderMethod, "field 'ctevOrderMethod' and method 'jumpToOrderMethod'");
    target.ctevOrderMethod = Utils.castView(view, R.id.ctevOrderMethod, "field 'ctevOrderMethod'", CustomTwoElementView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrderMethod();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsA_service, "field 'settingsA_service' and method 'serviceClicked'");
    target.settingsA_service = Utils.castView(view, R.id.settingsA_service, "field 'settingsA_service'", CustomTwoElementView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevLottery, "field 'ctevLottery' and method 'jumpToLottery'");
    target.ctevLottery = Utils.castView(view, R.id.ctevLottery, "field 'ctevLottery'", CustomTwoElementView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLottery();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevChargeSet, "field 'ctevChargeSet' and method 'jumpToChargeSet'");
    target.ctevChargeSet = Utils.castView(view, R.id.ctevChargeSet, "field 'ctevChargeSet'", CustomTwoElementView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToChargeSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevChargeList, "field 'ctevChargeList' and method 'jumpToChargeList'");
    target.ctevChargeList = Utils.castView(view, R.id.ctevChargeList, "field 'ctevChargeList'", CustomTwoElementView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToChargeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctevWallet, "field 'ctevWallet' and method 'jumpToWallet'");
    target.ctevWallet = Utils.castView(view, R.id.ctevWallet, "field 'ctevWallet'", CustomTwoElementView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.swDisplayTableInColoeEgg, "field 'swDisplayTableInColoeEgg' and method 'onDisplayTableInColoeEggSwitchChange'");
    target.swDisplayTableInColoeEgg = Utils.castView(view, R.id.swDisplayTableInColoeEgg, "field 'swDisplayTableInColoeEgg'", Switch.class);
    view2131296909 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDisplayTableInColoeEggSwitchChange(p0, p1);
      }
    });
    // This view has no activity field, so it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.ctevWristHand, "method 'jumpToTableAliasList'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToTableAliasList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so from this point the binding reads as unbound.
    this.target = null;

    // Nulls each bound activity field so the activity keeps no references to these views after
    // unbinding.
    target.ctevAuthorCodeSet = null;
    target.ctevOrderMethod = null;
    target.settingsA_service = null;
    target.ctevLottery = null;
    target.ctevChargeSet = null;
    target.ctevChargeList = null;
    target.ctevWallet = null;
    target.swDisplayTableInColoeEgg = null;

    // Listeners are removed before the stored views are dropped, so the views stop calling back
    // into the activity.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    ((CompoundButton) view2131296909).setOnCheckedChangeListener(null);
    view2131296909 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
