package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class AddShippingAddressActivity_ViewBinding implements Unbinder {
  private AddShippingAddressActivity target;

  private View tvAreaView;

  private View ivTitleBackView;

  private View tvSaveView;

  @UiThread
  public AddShippingAddressActivity_ViewBinding(AddShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShippingAddressActivity_ViewBinding(final AddShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mContact'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mArea' and method 'onClick'");
    target.mArea = Utils.castView(view, R.id.tv_area, "field 'mArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDetailAddr = Utils.findRequiredViewAsType(source, R.id.et_detail_addr, "field 'mDetailAddr'", EditText.class);
    target.mAreaList = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mAreaList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    AddShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mContact = null;
    target.mPhone = null;
    target.mArea = null;
    target.mDetailAddr = null;
    target.mAreaList = null;

    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
