/*
 * Binds ModifyPasswordActivity's title, mobile, code and password views into its fields by id, and
 * sends taps on four views to its onClick(View). The constructor keeps each clickable view in a
 * field of its own so that unbind can detach the listener later. unbind may be called only once
 * after binding. It leaves all eight view fields of the activity null, so the activity must not
 * read them afterwards.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View mNoteCodeView;

  private View mBackView;

  private View mIconCodeView;

  private View mConfirmView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException, quoting the description text, if the
    // id is missing or the view has another type. Binding therefore fails at once rather than
    // leaving a field null.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_forget_note_code, "field 'mNoteCodeText' and method 'onClick'");
    target.mNoteCodeText = Utils.castView(view, R.id.tv_forget_note_code, "field 'mNoteCodeText'", TextView.class);
    mNoteCodeView = view;
    // The debounced listener drops a tap that comes before the previous one has been handled. All
    // four listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_forget_mobile, "field 'mMobile'", EditText.class);
    target.mIconCode = Utils.findRequiredViewAsType(source, R.id.et_forget_icon_code, "field 'mIconCode'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_forget_note_code, "field 'mNoteCode'", EditText.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_old_password, "field 'mOldPassword'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_password_again, "field 'mPasswordAgain'", EditText.class);
    // The back, image-code and confirm views have only a click handler and no activity field, so
    // they are kept only in this class.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_icon_code, "method 'onClick'");
    mIconCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNoteCodeText = null;
    target.mMobile = null;
    target.mIconCode = null;
    target.mNoteCode = null;
    target.mOldPassword = null;
    target.mPassword = null;
    target.mPasswordAgain = null;

    // Removing the listeners releases the activity reference that each anonymous listener
    // captured.
    mNoteCodeView.setOnClickListener(null);
    mNoteCodeView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mIconCodeView.setOnClickListener(null);
    mIconCodeView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
