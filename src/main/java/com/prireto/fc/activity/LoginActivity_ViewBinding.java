/*
 * Binds LoginActivity's five fields: back arrow, title text, the mobile and password inputs, and
 * the show-password icon. It also routes taps on five other views to its one onClick: the
 * show-password area, forget-password, login, register-now and iv_wechat_login. The icon and its
 * tap area are separate views; mShowPassword is the ImageView the activity can change, while
 * rl_show_password only receives the tap. unbind clears fields and listeners and throws if run
 * twice.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View rlShowPasswordView;

  private View tvForgetPasswordView;

  private View tvLoginView;

  private View tvRegisterNowView;

  private View ivWechatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // mTitleBack is only a field here; this binding sets no listener on iv_title_back, so a tap on
    // it reaches LoginActivity only if the activity sets one itself.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mTitleBack'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mMobile'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPassword'", EditText.class);
    target.mShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'mShowPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_password, "method 'onClick'");
    rlShowPasswordView = view;
    // Every listener forwards to the same onClick with the tapped view, so LoginActivity must
    // branch on its id. The debouncing wrapper drops a tap that lands right after another, so a
    // quick double tap on login runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'onClick'");
    tvRegisterNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleText = null;
    target.mMobile = null;
    target.mPassword = null;
    target.mShowPassword = null;

    // Listeners are removed before the view references are dropped, so a tap after unbind no
    // longer reaches the old activity.
    rlShowPasswordView.setOnClickListener(null);
    rlShowPasswordView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterNowView.setOnClickListener(null);
    tvRegisterNowView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
  }
}
