/*
 * Binds the views of a RegisterActivity's layout to the activity's fields, and sends clicks on
 * eleven of those views to the activity's single onClick method. The constructors look up each
 * view by id under a source view, cast it to the field's type and store it on the activity. Each
 * clickable view gets a ButterKnife DebouncingOnClickListener, which drops rapid repeat clicks.
 * Each clickable view is also kept in a private field of this binder so that unbind can detach its
 * listener later. unbind nulls all the activity's bound fields and those listeners, and it may run
 * only once per binder.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind runs, which is how a second unbind call
   * is detected.
   */
  private RegisterActivity target;

  /**
   * This field and the other private View fields below hold the clicked views only so that unbind
   * can remove their listeners; the activity never sees them.
   */
  private View llPosition1View;

  private View llPosition2View;

  private View llPosition3View;

  private View rlRegisterDepartmentView;

  private View rlRegisterEnterpriseView;

  private View rlRegisterUnitView;

  private View backView;

  private View rlRegisterSexView;

  private View rlRegisterStreetView;

  private View rlRegisterCommunityView;

  private View tvRegisterNextView;

  /**
   * Searches the whole window, so the activity's content view must already be set, or the required
   * lookups fail.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: if an id is absent under source, or the view has the wrong
   * class, ButterKnife throws IllegalStateException, and the quoted description names the field or
   * method in that message.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mName'", EditText.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.tv_register_sex, "field 'mSexText'", TextView.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'mStreet'", TextView.class);
    target.mStreetHint = Utils.findRequiredViewAsType(source, R.id.tv_street_hint, "field 'mStreetHint'", TextView.class);
    target.mCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mCommunity'", TextView.class);
    target.mCommunityHint = Utils.findRequiredViewAsType(source, R.id.tv_community_hint, "field 'mCommunityHint'", TextView.class);
    target.mEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'mEnterprise'", TextView.class);
    target.mEnterpriseHint = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_hint, "field 'mEnterpriseHint'", TextView.class);
    target.mDepartmentHint = Utils.findRequiredViewAsType(source, R.id.tv_department_hint, "field 'mDepartmentHint'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvPosition1 = Utils.findRequiredViewAsType(source, R.id.tv_position_1, "field 'tvPosition1'", TextView.class);
    target.tvPositionDes1 = Utils.findRequiredViewAsType(source, R.id.tv_position_des_1, "field 'tvPositionDes1'", TextView.class);
    // Found untyped first, then cast, because the same view serves both as the typed activity
    // field and as the click source that unbind later detaches.
    view = Utils.findRequiredView(source, R.id.ll_position_1, "field 'llPosition1' and method 'onClick'");
    target.llPosition1 = Utils.castView(view, R.id.ll_position_1, "field 'llPosition1'", LinearLayout.class);
    llPosition1View = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the sources
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_position_2, "field 'tvPosition2'", TextView.class);
    target.tvPositionDes2 = Utils.findRequiredViewAsType(source, R.id.tv_position_des_2, "field 'tvPositionDes2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_position_2, "field 'llPosition2' and method 'onClick'");
    target.llPosition2 = Utils.castView(view, R.id.ll_position_2, "field 'llPosition2'", LinearLayout.class);
    llPosition2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition3 = Utils.findRequiredViewAsType(source, R.id.tv_position_3, "field 'tvPosition3'", TextView.class);
    target.tvPositionDes3 = Utils.findRequiredViewAsType(source, R.id.tv_position_des_3, "field 'tvPositionDes3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_position_3, "field 'llPosition3' and method 'onClick'");
    target.llPosition3 = Utils.castView(view, R.id.ll_position_3, "field 'llPosition3'", LinearLayout.class);
    llPosition3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The department and enterprise layouts bind to snake_case activity fields, so renaming those
    // fields means changing both the description strings and these assignments.
    view = Utils.findRequiredView(source, R.id.rl_register_department, "field 'rl_register_department' and method 'onClick'");
    target.rl_register_department = Utils.castView(view, R.id.rl_register_department, "field 'rl_register_department'", RelativeLayout.class);
    rlRegisterDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_enterprise, "field 'rl_register_enterprise' and method 'onClick'");
    target.rl_register_enterprise = Utils.castView(view, R.id.rl_register_enterprise, "field 'rl_register_enterprise'", RelativeLayout.class);
    rlRegisterEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_unit, "field 'rlRegisterUnit' and method 'onClick'");
    target.rlRegisterUnit = Utils.castView(view, R.id.rl_register_unit, "field 'rlRegisterUnit'", RelativeLayout.class);
    rlRegisterUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnitHint = Utils.findRequiredViewAsType(source, R.id.tv_unit_hint, "field 'tvUnitHint'", TextView.class);
    // The back, sex, street, community and next views are bound for clicks only; the activity gets
    // no field for them, only the onClick callback.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_sex, "method 'onClick'");
    rlRegisterSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_street, "method 'onClick'");
    rlRegisterStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_community, "method 'onClick'");
    rlRegisterCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_next, "method 'onClick'");
    tvRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor's work so that the activity's views and listeners can be released, for
   * example when the activity is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so an exception partway through still leaves this binder
    // marked as unbound.
    this.target = null;

    target.mTitleText = null;
    target.mName = null;
    target.mSexText = null;
    target.mStreet = null;
    target.mStreetHint = null;
    target.mCommunity = null;
    target.mCommunityHint = null;
    target.mEnterprise = null;
    target.mEnterpriseHint = null;
    target.mDepartmentHint = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvPosition1 = null;
    target.tvPositionDes1 = null;
    target.llPosition1 = null;
    target.tvPosition2 = null;
    target.tvPositionDes2 = null;
    target.llPosition2 = null;
    target.tvPosition3 = null;
    target.tvPositionDes3 = null;
    target.llPosition3 = null;
    target.rl_register_department = null;
    target.rl_register_enterprise = null;
    target.rlRegisterUnit = null;
    target.tvUnitHint = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // captured activity; the view fields are then nulled so that the binder holds no views either.
    llPosition1View.setOnClickListener(null);
    llPosition1View = null;
    llPosition2View.setOnClickListener(null);
    llPosition2View = null;
    llPosition3View.setOnClickListener(null);
    llPosition3View = null;
    rlRegisterDepartmentView.setOnClickListener(null);
    rlRegisterDepartmentView = null;
    rlRegisterEnterpriseView.setOnClickListener(null);
    rlRegisterEnterpriseView = null;
    rlRegisterUnitView.setOnClickListener(null);
    rlRegisterUnitView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlRegisterSexView.setOnClickListener(null);
    rlRegisterSexView = null;
    rlRegisterStreetView.setOnClickListener(null);
    rlRegisterStreetView = null;
    rlRegisterCommunityView.setOnClickListener(null);
    rlRegisterCommunityView = null;
    tvRegisterNextView.setOnClickListener(null);
    tvRegisterNextView = null;
  }
}
