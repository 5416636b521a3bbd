/*
 * Lists exam papers in a two-column grid under a header showing the user's profile and last exam
 * record, with pull-to-refresh and paged load-more. The fields mPage and mPageSize drive
 * getExamPaperList. refresh resets mPage to 1 and also reloads the last record. Load-more
 * increments mPage before fetching and rolls it back if the fetch fails, and setExamPaperData
 * replaces or appends adapter data depending on mPage. Tapping a paper opens its mistakes or
 * starts the exam, sometimes after a notice dialog.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.StartExamAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ExamPaperBean;
import com.prireto.fc.bean.ExamPaperData;
import com.prireto.fc.bean.ExamRecordBean;
import com.prireto.fc.bean.NoticeBean;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;
import com.prireto.fc.view.widgets.recycleviewdivider.RecycleViewDivider_StartExam;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:在线考试
 */
public class OnlineExamActivity extends BaseActivity {

  @BindView(R.id.tv_title_text)
  TextView mTitleText;

  @BindView(R.id.refreshlayout)
  SmartRefreshLayout mRefreshLayout;

  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerView;

  /**
   * Bundle key for the paper or test id handed to the mistake-question and exam screens.
   */
  public static final String EXAM_ID = "exam_id";

  private TextView mLastScore;
  private TextView mLastWrongNum;
  private TextView mLastUseTime;
  private TextView mLastBestResult;
  private TextView mLearnTime;
  private StartExamAdapter mAdapter;
  /**
   * Page number sent as current, starting at 1; 1 marks a fresh load, and higher values mark a
   * load-more.
   */
  private int mPage = 1;
  private int mPageSize = 10;
  /**
   * Rule text shown in the exam notice dialog; it stays null until getNoticeRule succeeds.
   */
  private String noticeStr;
  /**
   * Id from the last exam record, passed on by the header's mistake link; it is null until a
   * record loads.
   */
  private String mLastExamId;

  @Override
  public void initView() {
    mTitleText.setText("在线考试");
  }

  @Override
  public void initData() {
    // initRecyclerView also builds the header, so it must run before any callback writes into the
    // header's TextViews.
    initRecyclerView();
    getNoticeRule();
    getExamPaperList();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads the list and the last record every time the screen comes back to the front, for
    // example after an exam screen closes.
    refresh();
  }

  private void refresh() {
    mPage = 1;
    // Clears a no-more-data footer left by an earlier last page, so load-more works again.
    mRefreshLayout.resetNoMoreData();
    getExamPaperList();
    getLastExamRecord();
  }

  private void getNoticeRule() {
    Map<String, String> map = new HashMap<>();
    map.put("type", "8");
    DataManager.getInstance().getNoticeRule(new DefaultSingleObserver<NoticeBean>() {
      @Override
      public void onSuccess(NoticeBean noticeBean) {
        super.onSuccess(noticeBean);
        noticeStr = noticeBean.getRule();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    }, map);
  }

  private void getExamPaperList() {
    Map<String, String> map = new HashMap<>();
    // Both values are sent as strings; on the second load-more this sends current "3" and size
    // "10".
    map.put("current", mPage + "");
    map.put("size", mPageSize + "");
    DataManager.getInstance().getExamPaperList(new DefaultSingleObserver<ExamPaperBean>() {
      @Override
      public void onSuccess(ExamPaperBean examPaperBean) {
        super.onSuccess(examPaperBean);
        // Stops whichever animation matches mPage before the data is applied.
        finishLoadData();
        setExamPaperData(examPaperBean);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        finishLoadData();
        // Undoes the increment from onLoadmore, so the next load-more asks for the same page
        // again; a failed refresh stays at 1.
        if (mPage > 1) mPage--;
      }
    }, map);
  }

  private void finishLoadData() {
    // An mPage of 1 means a refresh has just finished, so load-more is re-enabled; otherwise a
    // load-more finished, and refresh is re-enabled.
    if (mPage <= 1) {
      mRefreshLayout.finishRefresh();
      mRefreshLayout.setEnableLoadmore(true);
    } else {
      mRefreshLayout.finishLoadmore();
      mRefreshLayout.setEnableRefresh(true);
    }
  }

  private void setExamPaperData(ExamPaperBean examPaperBean) {
    // A null body or null records leaves the list as it was; finishLoadData has already stopped
    // the animation.
    if (examPaperBean == null || examPaperBean.getRecords() == null) {
      return;
    }

    // Page 1 replaces the adapter data, and later pages append, so page 2's records follow page
    // 1's.
    if (mPage <= 1) {
      // 刷新
      mAdapter.setNewData(examPaperBean.getRecords());
      mRefreshLayout.finishRefresh();
      mRefreshLayout.setEnableLoadmore(true);
    } else {
      // 加载更多
      mRefreshLayout.finishLoadmore();
      mRefreshLayout.setEnableRefresh(true);
      mAdapter.addData(examPaperBean.getRecords());
    }

    // With pages 3, the footer changes to no more data once mPage reaches 3, and a count of 0
    // ends it at once.
    if (mPage >= examPaperBean.getPages()) {
      // 没有更多数据
      mRefreshLayout.finishLoadmoreWithNoMoreData();
    }
  }

  private void getLastExamRecord() {
    DataManager.getInstance().getLastExamRecord(new DefaultSingleObserver<ExamRecordBean>() {
      @Override
      public void onSuccess(ExamRecordBean examRecordBean) {
        super.onSuccess(examRecordBean);
        setLastExamRecordData(examRecordBean);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // Only when ApiException's shared instance reports isSuccess does the header reset to zero
        // placeholders; other errors leave the previous values shown.
        if (ApiException.getInstance().isSuccess()) {
          setLastExamRecordData(null);
        }
      }
    });
  }

  private void setLastExamRecordData(ExamRecordBean examRecordBean) {
    // A null record shows zeros, including the study time, and leaves mLastExamId as it was.
    if (examRecordBean == null) {
      mLastScore.setText("0");
      mLastWrongNum.setText("0");
      mLastUseTime.setText("00分00秒");
      mLastBestResult.setText("0分");
      mLearnTime.setText("学习时长  0分钟");
      return;
    }

    mLearnTime.setText("学习时长  " + UIUtils.getLearnTime(examRecordBean.getTotalStudyTime()) + "分钟");

    // Saved for the header's mistake link, which passes it as EXAM_ID.
    mLastExamId = examRecordBean.getId();
    mLastScore.setText(examRecordBean.getSocre() + "");
    mLastWrongNum.setText(examRecordBean.getWrongAnswerSum() + "");
    mLastUseTime.setText(UIUtils.getPaddedMinutesSeconds(examRecordBean.getCostTime()));
    mLastBestResult.setText(examRecordBean.getBestScore() + "分");
  }

  @Override
  public void initListener() {
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
      }
    });

    mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshLayout) {
        mPage++;
        getExamPaperList();
      }
    });
  }

  private void initRecyclerView() {
    // Two spans per row, so papers appear in pairs below the header.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.addItemDecoration(new RecycleViewDivider_StartExam(this));

    mAdapter = new StartExamAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views other than the two ids handled below fall through and do nothing.
        ExamPaperData examPaperData = (ExamPaperData) adapter.getItem(position);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
          case R.id.tv_check_mistake_question:
            // 查看错题
            bundle.putString(EXAM_ID, examPaperData.getTestId());
            gotoActivity(MyMistakeQuestionActivity.class, false, bundle);
            break;
          case R.id.tv_start_exam:
            // 开始答题
            String userId = ShareUtil.getInstance().get("user_id");
            // Only the key's presence is checked: once anything is stored under on_line_notice
            // plus the user id, the exam opens without the dialog.
            if (ShareUtil.getInstance().get("on_line_notice" + userId) != null) {
              bundle.putString(EXAM_ID, examPaperData.getId());
              gotoActivity(ExamActivity.class, false, bundle);
            } else {
              DialogUtils.showExamNoticeDialog(OnlineExamActivity.this, noticeStr, new DialogUtils.OnClickDialogListener() {
                @Override
                public void onClick(View view) {
                  if (view.getId() == R.id.tv_exam_no_notice) {
                    // 不再提示
                    ShareUtil.getInstance().save("on_line_notice" + userId, "ON_LINE_NOTICE" + userId + examPaperData.getId());
                    bundle.putString(EXAM_ID, examPaperData.getId());
                    gotoActivity(ExamActivity.class, false, bundle);
                  } else if (view.getId() == R.id.tv_exam_sure) {
                    bundle.putString(EXAM_ID, examPaperData.getId());
                    gotoActivity(ExamActivity.class, false, bundle);
                  }
                }
              });
            }
            break;
        }
      }
    });
    initHeaderView();
  }

  private void initHeaderView() {
    View headerView = View.inflate(this, R.layout.layout_online_exam_header_view, null);
    CircleImageView headerImageView = headerView.findViewById(R.id.iv_user_avatar);
    TextView nameView = headerView.findViewById(R.id.tv_user_name);
    ImageView userSex = headerView.findViewById(R.id.iv_user_sex);
    mLearnTime = headerView.findViewById(R.id.tv_learn_time);

    nameView.setText(ShareUtil.getInstance().get("user_name"));
    // Any value other than "1" or "男", including a missing one, shows the woman icon.
    if (!"1".equals(ShareUtil.getInstance().get("user_sex")) && !"男".equals(ShareUtil.getInstance().get("user_sex"))) {
      userSex.setImageResource(R.mipmap.woman);
    } else {
      userSex.setImageResource(R.mipmap.man);
    }
    GlideUtils.getInstances().loadUserAvatar(this, headerImageView, ShareUtil.getInstance().get("user_head"));

    mLastScore = headerView.findViewById(R.id.tv_last_exam_score);
    mLastWrongNum = headerView.findViewById(R.id.tv_last_exam_wrong_num);
    mLastUseTime = headerView.findViewById(R.id.tv_last_exam_use_time);
    mLastBestResult = headerView.findViewById(R.id.tv_last_exam_best_result);
    View mistakeQuestionLayout = headerView.findViewById(R.id.ll_my_mistake_question);
    mistakeQuestionLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 我的错题
        if ("0".equals(mLastWrongNum.getText().toString().trim())) {
          ToastUtil.showToast("暂无错题");
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXAM_ID, mLastExamId);
        gotoActivity(MyMistakeQuestionActivity.class, false, bundle);
      }
    });
    View bestLayout = headerView.findViewById(R.id.ll_best_result);
    bestLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 最好成绩
        gotoActivity(MyHistoryExamResultActivity.class);
      }
    });
    // The header is attached to the adapter, so it scrolls with the paper list above the first
    // paper.
    mAdapter.addHeaderView(headerView);
  }

  @OnClick({R.id.iv_title_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_recyclerview_layout;
  }
}
