/*
 * Connects RegisterStep2Activity's annotated fields and its onClick handler to views in its
 * layout, and undoes that in unbind. The constructor looks up each view by id under the given
 * source view. It wires the back, note-code and register-next views to onClick through debouncing
 * listeners, keeping those views in fields so unbind can remove the listeners. unbind may run
 * once; a second call throws.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class RegisterStep2Activity_ViewBinding implements Unbinder {
  private RegisterStep2Activity target;

  private View view2131231043;

  private View view2131231510;

  private View view2131231541;

  @UiThread
  public RegisterStep2Activity_ViewBinding(RegisterStep2Activity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep2Activity_ViewBinding(final RegisterStep2Activity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // One lookup serves both as the mNoteCodeText field and as a click source; findRequiredView
    // throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_note_code, "field 'mNoteCodeText' and method 'onClick'");
    target.mNoteCodeText = Utils.castView(view, R.id.tv_note_code, "field 'mNoteCodeText'", TextView.class);
    view2131231510 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_note_code, "field 'mNoteCode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_next, "method 'onClick'");
    view2131231541 = view;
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
    RegisterStep2Activity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields are, so a second unbind
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNoteCodeText = null;
    target.mMobile = null;
    target.mNoteCode = null;
    target.mPassword = null;
    target.mPasswordAgain = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity.
    view2131231510.setOnClickListener(null);
    view2131231510 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
  }
}
