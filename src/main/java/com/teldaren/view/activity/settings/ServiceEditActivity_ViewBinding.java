/*
 * Connects ServiceEditActivity's annotated fields to views found under a root view. It routes
 * clicks on the icon frame, the save view and the delete view to updateImg, saveService and
 * delService. Each click passes through DebouncingOnClickListener, which filters rapid repeats.
 * unbind reverses the work: it clears the activity's view fields and detaches the three listeners,
 * and it may be called only once.
 */
package com.teldaren.view.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceEditActivity_ViewBinding implements Unbinder {
  private ServiceEditActivity target;

  private View view2131296521;

  private View view2131297007;

  private View view2131296989;

  @UiThread
  public ServiceEditActivity_ViewBinding(ServiceEditActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceEditActivity_ViewBinding(final ServiceEditActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description when the id is missing from the layout.
    target.edtServiceName = Utils.findRequiredViewAsType(source, R.id.edtServiceName, "field 'edtServiceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frlImg, "field 'frlImg' and method 'updateImg'");
    target.frlImg = Utils.castView(view, R.id.frlImg, "field 'frlImg'", FrameLayout.class);
    // The clickable views are kept so that unbind can remove their listeners.
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateImg();
      }
    });
    target.imgService = Utils.findRequiredViewAsType(source, R.id.imgService, "field 'imgService'", SimpleDraweeView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSaveService, "field 'tvSaveService' and method 'saveService'");
    target.tvSaveService = Utils.castView(view, R.id.tvSaveService, "field 'tvSaveService'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelService, "field 'tvDelService' and method 'delService'");
    target.tvDelService = Utils.castView(view, R.id.tvDelService, "field 'tvDelService'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceEditActivity target = this.target;
    // A second call finds target null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtServiceName = null;
    target.frlImg = null;
    target.imgService = null;
    target.tvService = null;
    target.tvSaveService = null;
    target.tvDelService = null;

    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
  }
}
