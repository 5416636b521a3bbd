/*
 * Shows the knowledge contest paper list and lets the user start a contest. initData sets up the
 * list with a header banner, then requests the notice rule and the contest list as two independent
 * requests. setData fills the banner image and the list. Pulling to refresh or receiving a
 * RefreshExamInfoEvent reloads only the list. Tapping an item's start button opens
 * KnowledgeContestingActivity with the paper's id, first showing the notice dialog unless this
 * user has asked not to see it again.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.KnowledgeContestAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.KnowledgeContestBean;
import com.prireto.fc.bean.KnowledgeContestData;
import com.prireto.fc.bean.NoticeBean;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.eventbus.RefreshExamInfoEvent;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识竞赛试卷列表
 */

public class KnowledgeContestActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.view_divider_10)
    View mDividerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Image view in the list header, assigned in initHeaderView; setData can only load the banner
     * once initRecyclerView has run.
     */
    private ImageView iv_knowledge;
    private KnowledgeContestAdapter mAdapter;
    /**
     * Rule text from getNoticeRule, shown in the notice dialog. It keeps its earlier value (null
     * at start) until that request succeeds, and a failed request leaves it unchanged.
     */
    private String noticeStr;

    @Override
    public void initView() {
        mTitleText.setText("知识竞赛");
        mDividerView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Only pull-to-refresh is used; the whole list comes back in one response, with no paging.
        mRefreshLayout.setEnableLoadmore(false);
        initRecyclerView();
        // The notice and list requests run independently, so either may finish first.
        getNoticeRule();
        getKnowledgeContestList();
    }

    /**
     * 获取考试须知
     */
    private void getNoticeRule() {
        Map<String, String> map = new HashMap<>();
        // Selects which notice the server returns; the value is passed through as given.
        map.put("type", "9");
        DataManager.getInstance().getNoticeRule(new DefaultSingleObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean bean) {
                super.onSuccess(bean);
                noticeStr = bean.getRule();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    /**
     * 获取知识竞赛列表
     */
    private void getKnowledgeContestList() {
        showLoadDialog();
        DataManager.getInstance().getKnowledgeContestList(new DefaultSingleObserver<KnowledgeContestBean>() {
            @Override
            public void onSuccess(KnowledgeContestBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                setData(bean);
                // finishRefresh and dissLoadDialog run on both success and error, so neither the
                // spinner nor the load dialog stays open after a failed request.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void setData(KnowledgeContestBean bean) {
        if (bean == null)
            return;
        // The banner is only replaced when the response has a non-empty URL, so an empty one keeps
        // whatever the header already shows.
        if (!TextUtils.isEmpty(bean.getImg())) {
            GlideUtils.getInstances().loadNormalImg(this, iv_knowledge, bean.getImg());
        }
        // setNewData replaces the whole list, so a refresh never appends items to the old ones.
        mAdapter.setNewData(bean.getList());
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads only the list; the notice rule fetched once in initData is
                // kept.
                getKnowledgeContestList();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_dddddd_1);
        divider.setOffsetLeft(DensityUtil.dp2px(17));
        divider.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(divider);
        // The adapter must exist before initHeaderView, which adds the header to it.
        mAdapter = new KnowledgeContestAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        initHeaderView();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KnowledgeContestData item = (KnowledgeContestData) adapter.getItem(position);
                if (view.getId() == R.id.tv_go_competition) {//立即参赛
                    String user_id = ShareUtil.getInstance().get("user_id");
                    // Only whether the stored value is non-null matters. The key contains the user
                    // id but no contest id, so once a user opts out, the notice is skipped for
                    // every contest.
                    if (ShareUtil.getInstance().get("knowledge_contest_notice" + user_id) != null) {//不显示
                        Bundle bundle = new Bundle();
                        bundle.putString("exam_id", item.getId());
                        gotoActivity(KnowledgeContestingActivity.class, false, bundle);
                    } else {
                        DialogUtils.showExamNoticeDialog(KnowledgeContestActivity.this, noticeStr, new DialogUtils.OnClickDialogListener() {
                            @Override
                            public void onClick(View view) {
                                // "Don't show again" stores the flag before opening the contest.
                                // The confirm button opens it without storing anything, so the
                                // dialog appears again next time.
                                if (view.getId() == R.id.tv_exam_no_notice) {
                                    ShareUtil.getInstance().save("knowledge_contest_notice" + user_id, "KNOWLEDGE_CONTEST_NOTICE" + user_id + item.getId());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("exam_id", item.getId());
                                    gotoActivity(KnowledgeContestingActivity.class, false, bundle);
                                } else if (view.getId() == R.id.tv_exam_sure) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("exam_id", item.getId());
                                    gotoActivity(KnowledgeContestingActivity.class, false, bundle);
                                }

                            }
                        });
                    }
                }
            }
        });
    }

    private void initHeaderView() {
        View view = View.inflate(this, R.layout.layout_knowledge_contest_head_view, null);
        iv_knowledge = view.findViewById(R.id.iv_knowledge);
        mAdapter.addHeaderView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    /**
     * Runs on the main thread, so it can start the load dialog and the request directly, and
     * reloads the list each time a RefreshExamInfoEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshExamInf(RefreshExamInfoEvent event) {
        getKnowledgeContestList();
    }
}
