/*
 * Shows a ranking list screen. getLayoutId names the layout, initView sets the title, and initData
 * sets up a vertical RecyclerView with inset dividers and fills its adapter. Tapping the rank-type
 * text opens a DialogUtils dialog. Each choice in that dialog replaces the text's label, and the
 * arrow icon on the text is swapped when the dialog opens and again after a choice.
 */
package com.prireto.fc.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.adapter.ExamResultRankAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试完成后的排行榜页面
 */
public class ExamResultRankActivity extends BaseActivity {

  @BindView(R.id.tv_title_text)
  TextView mTitleText;

  @BindView(R.id.tv_rank_type)
  TextView mRankType;

  @BindView(R.id.refreshlayout)
  SmartRefreshLayout mRefreshLayout;

  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerView;

  /**
   * Created in initRecyclerView and attached to mRecyclerView before any data is given to it.
   */
  private ExamResultRankAdapter mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_exam_result_rank;
  }

  @Override
  public void initView() {
    mTitleText.setText("排行榜");
  }

  @Override
  public void initData() {
    initRecyclerView();
  }

  private void initRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(linearLayoutManager);

    CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(this,
      DividerItemDecoration.VERTICAL, R.drawable.shape_divider_dddddd_1);
    // Insets each divider 17dp from both edges, converted to pixels for the screen's density.
    customDividerItemDecoration.setOffsetLeft(DensityUtil.dp2px(17));
    customDividerItemDecoration.setOffsetRight(DensityUtil.dp2px(17));

    mRecyclerView.addItemDecoration(customDividerItemDecoration);

    List<String> stringList = new ArrayList<>();
    mAdapter = new ExamResultRankAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
    // Ten empty strings make setNewData show ten rows; the string values themselves carry no text.
    for (int i = 0; i< 10;i++){
      stringList.add("");
    }
    mAdapter.setNewData(stringList);
  }

  @Override
  public void initListener() {

  }

  /**
   * ButterKnife's binding routes clicks from both the back icon and the rank-type text here.
   */
  @OnClick({R.id.iv_title_back,R.id.tv_rank_type})
  public void onClick(View v){
    switch (v.getId()){
      case R.id.iv_title_back:
        finish();
        break;
      case R.id.tv_rank_type:
        showRankTypeDialog();
        break;
      default:
        break;
    }
  }

  private void showRankTypeDialog() {
    // Puts the sanjiao_bottom icon on mRankType before the dialog opens; the dialog callback sets
    // sanjiao_top again.
    UIUtils.changeTextViewIcon(mRankType, R.mipmap.sanjiao_bottom, 2);
    DialogUtils.showRankTypeDialog(this, new DialogUtils.OnClickDialogListener() {
      @Override
      public void onClick(View v) {
        // Each of the five option ids sets its own label. Any other id leaves the label unchanged,
        // but the icon is still reset below.
        switch (v.getId()){
          case R.id.tv_rank_bumen:
            mRankType.setText("部门排行");
            break;
          case R.id.tv_rank_geren:
            mRankType.setText("个人排行");
            break;
          case R.id.tv_rank_jiedao:
            mRankType.setText("街道排行");
            break;
          case R.id.tv_rank_qiye:
            mRankType.setText("企业排行");
            break;
          case R.id.tv_rank_shequ:
            mRankType.setText("社区排行");
            break;
          default:
            break;
        }
        // Runs for every click the dialog reports, whether or not an id matched.
        UIUtils.changeTextViewIcon(mRankType, R.mipmap.sanjiao_top, 2);
      }
    });
  }
}
