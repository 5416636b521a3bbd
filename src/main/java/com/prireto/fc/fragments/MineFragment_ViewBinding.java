/*
 * Wires MineFragment's views. Eight fields get their views by id, and thirteen rows and labels
 * each get a debounced listener that forwards to the fragment's single onClick. Each clicked view
 * is kept in a field here so unbind can detach its listener later. The constructor runs on the
 * inflated layout; unbind then clears the fields and listeners once, and a second call throws.
 */
package com.prireto.fc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These thirteen views are held only so unbind can remove their listeners; the fragment itself
   * gets no field for them.
   */
  private View rlMineUserInfoView;

  private View rlMessageContainerView;

  private View llIntegralContainerView;

  private View tvIntegralRankingView;

  private View tvIntegralRecordView;

  private View tvIntegralStoreView;

  private View tvLearnRecordView;

  private View rlMineHistoryView;

  private View rlMineCollectView;

  private View rlMineFeedbackView;

  private View rlMineCommentView;

  private View rlMineVolunteerView;

  private View rlMineDianzanView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is stored in the matching field before the
    // next lookup replaces it.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The lookup fails if the layout declares anything other than a CircleImageView under this id.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'mSex'", ImageView.class);
    target.mUsableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_usable_integral, "field 'mUsableIntegral'", TextView.class);
    target.mAmountIntegral = Utils.findRequiredViewAsType(source, R.id.tv_amount_integral, "field 'mAmountIntegral'", TextView.class);
    target.mLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'mLearnTime'", TextView.class);
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mRedPoint'", ImageView.class);
    // The description names the method rather than a field, so a missing id reports which onClick
    // binding failed.
    view = Utils.findRequiredView(source, R.id.rl_mine_user_info, "method 'onClick'");
    rlMineUserInfoView = view;
    // The debouncing listener ignores clicks that follow one already handled until the main thread
    // re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as is; it is the only thing that tells onClick which
        // of the thirteen sources fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_container, "method 'onClick'");
    rlMessageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_container, "method 'onClick'");
    llIntegralContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_ranking, "method 'onClick'");
    tvIntegralRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_record, "method 'onClick'");
    tvIntegralRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_store, "method 'onClick'");
    tvIntegralStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn_record, "method 'onClick'");
    tvLearnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_history, "method 'onClick'");
    rlMineHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_collect, "method 'onClick'");
    rlMineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "method 'onClick'");
    rlMineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_comment, "method 'onClick'");
    rlMineCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_volunteer, "method 'onClick'");
    rlMineVolunteerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the thirteen. A new clickable view needs its own field, a block like this one, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_mine_dianzan, "method 'onClick'");
    rlMineDianzanView = view;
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
    // Reading target into a local lets the check and the clearing below work on one value.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a second call fails at the check instead of
    // clearing twice.
    this.target = null;

    // After this block the fragment holds none of its views, and any code that reads these fields
    // later sees null.
    target.mRefreshLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mSex = null;
    target.mUsableIntegral = null;
    target.mAmountIntegral = null;
    target.mLearnTime = null;
    target.mRedPoint = null;

    // Removing each listener drops the view's reference back to the fragment. The field is nulled
    // only after that, because the listener call needs it.
    rlMineUserInfoView.setOnClickListener(null);
    rlMineUserInfoView = null;
    rlMessageContainerView.setOnClickListener(null);
    rlMessageContainerView = null;
    llIntegralContainerView.setOnClickListener(null);
    llIntegralContainerView = null;
    tvIntegralRankingView.setOnClickListener(null);
    tvIntegralRankingView = null;
    tvIntegralRecordView.setOnClickListener(null);
    tvIntegralRecordView = null;
    tvIntegralStoreView.setOnClickListener(null);
    tvIntegralStoreView = null;
    tvLearnRecordView.setOnClickListener(null);
    tvLearnRecordView = null;
    rlMineHistoryView.setOnClickListener(null);
    rlMineHistoryView = null;
    rlMineCollectView.setOnClickListener(null);
    rlMineCollectView = null;
    rlMineFeedbackView.setOnClickListener(null);
    rlMineFeedbackView = null;
    rlMineCommentView.setOnClickListener(null);
    rlMineCommentView = null;
    rlMineVolunteerView.setOnClickListener(null);
    rlMineVolunteerView = null;
    // Every view given a listener in the constructor must be detached here too, or its listener
    // keeps pointing at the fragment.
    rlMineDianzanView.setOnClickListener(null);
    rlMineDianzanView = null;
  }
}
