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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvNoteCodeView;

  private View ivTitleBackView;

  private View tvBindPhoneView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_note_code, "field 'mNoteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_note_code, "field 'mNoteCodeText' and method 'onClick'");
    target.mNoteCodeText = Utils.castView(view, R.id.tv_note_code, "field 'mNoteCodeText'", TextView.class);
    tvNoteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "method 'onClick'");
    tvBindPhoneView = view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mMobile = null;
    target.mNoteCode = null;
    target.mNoteCodeText = null;
    target.mPassword = null;

    tvNoteCodeView.setOnClickListener(null);
    tvNoteCodeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
  }
}
