/*
 * Connects AuthorCodeSetActivity to its layout. The four digit boxes, the code label, the digit
 * row and the shop-name label are plain typed lookups. The generate, save and modify buttons are
 * each stored as a field and given a debounced click listener that calls onAutoProduce, onSave or
 * onWantToModify. Those three button views are also kept in their own fields, so unbind can detach
 * the listeners after it nulls every activity field.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

public class AuthorCodeSetActivity_ViewBinding implements Unbinder {
  private AuthorCodeSetActivity target;

  private View view2131296318;

  private View view2131296335;

  private View view2131296326;

  @UiThread
  public AuthorCodeSetActivity_ViewBinding(AuthorCodeSetActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorCodeSetActivity_ViewBinding(final AuthorCodeSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopAuthorCodeIs = Utils.findRequiredViewAsType(source, R.id.tvShopAuthorCodeIs, "field 'tvShopAuthorCodeIs'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tvCode1, "field 'tvCode1'", TextView.class);
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tvCode2, "field 'tvCode2'", TextView.class);
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tvCode3, "field 'tvCode3'", TextView.class);
    target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tvCode4, "field 'tvCode4'", TextView.class);
    // One lookup serves both the field and the handler, and the description names both, so a
    // missing id reports them together.
    view = Utils.findRequiredView(source, R.id.btnAutoProduce, "field 'btnAutoProduce' and method 'onAutoProduce'");
    // castView checks that the found view is a TextView and fails with the field description
    // otherwise.
    target.btnAutoProduce = Utils.castView(view, R.id.btnAutoProduce, "field 'btnAutoProduce'", TextView.class);
    view2131296318 = view;
    // Debounced, so a rapid double tap on Generate runs onAutoProduce once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoProduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    view2131296335 = view;
    // Debouncing here keeps a double tap on Save from sending the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'onWantToModify'");
    target.btnModify = Utils.castView(view, R.id.btnModify, "field 'btnModify'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWantToModify();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.authorizaionCodeA_codeLL, "field 'linearLayout'", LinearLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.authorizaionCodeA_shopnameTV, "field 'nameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorCodeSetActivity target = this.target;
    // Unbinding twice throws instead of nulling fields on an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopAuthorCodeIs = null;
    target.tvCode1 = null;
    target.tvCode2 = null;
    target.tvCode3 = null;
    target.tvCode4 = null;
    target.btnAutoProduce = null;
    target.btnSave = null;
    target.btnModify = null;
    target.linearLayout = null;
    target.nameTV = null;

    // Each button field is cleared after its listener is removed, so no listener keeps the
    // activity reachable.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
