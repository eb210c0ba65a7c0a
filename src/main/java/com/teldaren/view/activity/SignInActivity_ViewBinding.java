/*
 * Binds SignInActivity's two inputs and three clickable texts, and sends each click to its own
 * activity method through a debouncing listener. The one-argument constructor looks in the
 * window's decor view, so the activity's content must be set first. unbind clears the fields
 * before the listeners, using the view references kept here.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Binds SignInActivity's inputs and wires its sign-in and two verify-code clicks. unbind undoes
 * this, and only once.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which makes a second unbind throw.
   */
  private SignInActivity target;

  private View btnSignInView;

  private View tvSendVerifyCodeView;

  private View tvVoiceVerifyCodeView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    // Each clickable view is found as a View, cast to its field type, and kept for unbind.
    View view;
    // findRequired* throws if the layout lacks the id or the view has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onSignInButtonClicked'");
    // The field is typed TextView, so any TextView subclass in the layout passes the cast.
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", TextView.class);
    btnSignInView = view;
    // Debounced, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode' and method 'onBtnVerifyCodeClicked'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode'", TextView.class);
    tvSendVerifyCodeView = view;
    // Same debounced wiring as sign-in, here for tvSendVerifyCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnVerifyCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoiceVerifyCode, "field 'tvVoiceVerifyCode' and method 'onVoiceVerifyCodeClicked'");
    target.tvVoiceVerifyCode = Utils.castView(view, R.id.tvVoiceVerifyCode, "field 'tvVoiceVerifyCode'", TextView.class);
    tvVoiceVerifyCodeView = view;
    // Third click target; it calls onVoiceVerifyCodeClicked rather than the send-code handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceVerifyCodeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy stays usable after the field is nulled on the next lines.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnSignIn = null;
    target.tvSendVerifyCode = null;
    target.tvVoiceVerifyCode = null;

    // Listeners are removed through the kept views because the target fields were just nulled.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    tvSendVerifyCodeView.setOnClickListener(null);
    tvSendVerifyCodeView = null;
    tvVoiceVerifyCodeView.setOnClickListener(null);
    tvVoiceVerifyCodeView = null;
  }
}
