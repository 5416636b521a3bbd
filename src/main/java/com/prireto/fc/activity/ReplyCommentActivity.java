/*
 * Shows one article comment with its replies, lets the user like or unlike that comment, and posts
 * replies either to the comment itself or to one of its replies. initView reads the
 * ArticleCommentData from the launching intent, and initRecyclerView and initHeaderView both read
 * it, so it must be set before they run. The list's header shows the comment, and its rows show
 * the replies. The like and reply callbacks change the shared mArticleCommentData in place, and
 * setHeaderData redraws the header from it. finishActivity hands the changed object back to the
 * caller as the result.
 */
package com.prireto.fc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.ReplyCommentAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleCommentData;
import com.prireto.fc.bean.ReplyCommentData;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.ArticleRequestBean;
import com.prireto.fc.utils.RxKeyboardTool;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.BackEditText;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration_NoFirstLast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ReplyCommentActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_comment)
    BackEditText mEditTextComment;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private ReplyCommentAdapter mAdapter;

    /**
     * Same key for reading the incoming comment in initView and for returning the updated one in
     * finishActivity, so a caller reads its result under the key it launched with.
     */
    public static final String ARTICLE_COMMENT_DATA = "article_comment_data";

    /**
     * Reply rows shown by the adapter; a successful post replaces the adapter's data with the
     * server's list instead of changing this field.
     */
    private List<ReplyCommentData> mReplyCommentRsps;
    /**
     * Reply row last touched in the list; send reads it only while isReplyItemComment is true.
     */
    private ReplyCommentData mReplyCommentData;
    private ArticleCommentData mArticleCommentData;

    //标记是回复评论的评论
    private boolean isReplyItemComment = false;

    /**
     * Header views exist only after initHeaderView has run, and setHeaderData writes to them, so
     * it must not be called before then.
     */
    private CircleImageView mCommentUserAvatar;
    private TextView mCommentUserName;
    private TextView mCommentUserTime;
    private TextView mCommentUserReply;
    private TextView mCommentContent;
    private TextView mCommentDinazan;
    private TextView mCommentAllComment;
    private TextView mCommentNoComment;

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mArticleCommentData = (ArticleCommentData) extras.getSerializable(ARTICLE_COMMENT_DATA);
            // A comment with no replies gets an empty list, so the adapter always receives a
            // non-null list here.
            mReplyCommentRsps = mArticleCommentData.getReplyCommentRsps();
            if (mReplyCommentRsps == null) mReplyCommentRsps = new ArrayList<>();
        }

        // Uses the stored reply count, not the list size, so 3 gives "3条回复"; after a post both
        // come from the server list's size.
        mTitleText.setText(mArticleCommentData.getReplyNum() + "条回复");
    }

    @Override
    public void initData() {
        // All rows come from the intent or from the reply response, so pull-to-refresh and
        // load-more are turned off.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        initRecyclerView();
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        CustomDividerItemDecoration_NoFirstLast decoration_noFirstLast = new CustomDividerItemDecoration_NoFirstLast(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_dddddd_1);
        // Divider is inset 16dp from the left and 25dp from the right, converted to pixels for the
        // device density.
        decoration_noFirstLast.setOffsetLeft(DensityUtil.dp2px(16));
        decoration_noFirstLast.setOffsetRight(DensityUtil.dp2px(25));
        mRecyclerView.addItemDecoration(decoration_noFirstLast);

        mAdapter = new ReplyCommentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Adapter is created and filled before initHeaderView, which adds its header to mAdapter
        // and would fail on a null adapter.
        mAdapter.setNewData(mReplyCommentRsps);

        initHeaderView();

        // Any child click records the row in mReplyCommentData, but only the reply button shows
        // the keyboard and enters reply-to-reply mode, with a hint such as "回复 Tom:".
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mReplyCommentData = (ReplyCommentData) adapter.getItem(position);
                if (view.getId() == R.id.tv_comment_reply_bum) {
                    RxKeyboardTool.showSoftInput(ReplyCommentActivity.this, mEditTextComment);
                    mEditTextComment.setHint("回复 " + mReplyCommentData.getUserName() + ":");
                    isReplyItemComment = true;
                }
            }
        });
    }

    /**
     * Builds the header from the main comment's author, time and text, then calls setHeaderData
     * for the like count, reply labels and icon.
     */
    private void initHeaderView() {
        View headerView = View.inflate(this, R.layout.layout_reply_comment_head_view, null);
        mCommentUserAvatar = headerView.findViewById(R.id.iv_user_avatar);
        mCommentUserName = headerView.findViewById(R.id.tv_user_name);
        mCommentUserTime = headerView.findViewById(R.id.tv_user_time);
        mCommentUserReply = headerView.findViewById(R.id.tv_comment_reply_bum);
        mCommentContent = headerView.findViewById(R.id.tv_comment_content);
        mCommentDinazan = headerView.findViewById(R.id.tv_comment_dianzan_num);
        // Reply button hidden in the header: whenever reply-to-reply mode is off, send already
        // targets the main comment.
        mCommentUserReply.setVisibility(View.GONE);
        mCommentAllComment = headerView.findViewById(R.id.tv_reply_comment_all_comment);
        mCommentNoComment = headerView.findViewById(R.id.tv_reply_comment_no_comment);

        GlideUtils.getInstances().loadUserHead(this, mCommentUserAvatar, mArticleCommentData.getUserHeader());

        mCommentUserName.setText(mArticleCommentData.getUserName());
        mCommentUserTime.setText(mArticleCommentData.getTime());
        mCommentContent.setText(mArticleCommentData.getContent());

        setHeaderData();

        mCommentDinazan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemThumsUp(v);
            }
        });

        mAdapter.addHeaderView(headerView);
    }

    /**
     * 点赞和取消点赞
     */
    private void clickItemThumsUp(final View v) {
        // The like view stays unclickable until the request finishes; every callback below
        // re-enables it, so a second tap cannot send a duplicate request.
        v.setClickable(false);
        // Only "Y" counts as liked and leads to unlike; "N", null or any other value leads to
        // like.
        if ("Y".equals(mArticleCommentData.getHasThumsUp())) {
            deteleCommentThumsUp(v);
        } else {
            commentThumsUp(v);
        }
    }

    /**
     * 点赞
     */
    private void commentThumsUp(final View v) {
        ArticleRequestBean requestBean = new ArticleRequestBean();
        requestBean.setArttileId(mArticleCommentData.getArttileId());
        requestBean.setCommentId(mArticleCommentData.getId());

        // On success the flag becomes "Y" and the count rises by one, e.g. 4 becomes 5, then the
        // header is redrawn.
        DataManager.getInstance().commentThumsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                v.setClickable(true);
                mArticleCommentData.setHasThumsUp("Y");
                int thumsUpNum = mArticleCommentData.getThumsUpNum();
                mArticleCommentData.setThumsUpNum(thumsUpNum + 1);
                setHeaderData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                v.setClickable(true);
                // An error for which ApiException still reports success is handled like onSuccess;
                // any other error only re-enables the view and leaves the count unchanged.
                if (ApiException.getInstance().isSuccess()) {
                    int thumsUpNum = mArticleCommentData.getThumsUpNum();
                    mArticleCommentData.setThumsUpNum(thumsUpNum + 1);
                    mArticleCommentData.setHasThumsUp("Y");
                    setHeaderData();
                }
            }
        }, requestBean);
    }

    /**
     * 取消点赞
     */
    private void deteleCommentThumsUp(final View v) {
        // Unlike sends only the comment id; on success the flag becomes "N" and the count drops by
        // one, e.g. 5 becomes 4.
        DataManager.getInstance().deteleCommentThumsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                v.setClickable(true);
                mArticleCommentData.setHasThumsUp("N");
                int thumsUpNum = mArticleCommentData.getThumsUpNum();
                mArticleCommentData.setThumsUpNum(thumsUpNum - 1);
                setHeaderData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                v.setClickable(true);
                // Same rule as for liking: an error that ApiException reports as success still
                // applies the unlike locally.
                if (ApiException.getInstance().isSuccess()) {
                    mArticleCommentData.setHasThumsUp("N");
                    int thumsUpNum = mArticleCommentData.getThumsUpNum();
                    mArticleCommentData.setThumsUpNum(thumsUpNum - 1);
                    setHeaderData();
                }
            }
        }, mArticleCommentData.getId());
    }

    /**
     * Redraws everything in the header that can change, and is called after every like, unlike or
     * posted reply.
     */
    private void setHeaderData() {
        mCommentDinazan.setText(mArticleCommentData.getThumsUpNum() + "");
        // A reply count above zero shows the all-replies label; zero or a negative count shows the
        // no-reply label.
        if (mArticleCommentData.getReplyNum() > 0) {
            mCommentNoComment.setVisibility(View.GONE);
            mCommentAllComment.setVisibility(View.VISIBLE);
        } else {
            mCommentNoComment.setVisibility(View.VISIBLE);
            mCommentAllComment.setVisibility(View.GONE);
        }

        int drawableId;
        if ("Y".equals(mArticleCommentData.getHasThumsUp())) {
            drawableId = R.mipmap.dianzan_s;
        } else {
            drawableId = R.mipmap.dianzan_n;
        }

        // Sets the icon to dianzan_s when liked and dianzan_n otherwise, matching the flag tested
        // in clickItemThumsUp.
        UIUtils.changeTextViewIcon(mCommentDinazan, drawableId, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void initListener() {
        mEditTextComment.setBackListener(new BackEditText.BackListener() {
            @Override
            public void back(TextView resultEdit) {
                // When the edit box reports back, reply-to-reply mode ends and the default hint
                // returns, so the next send targets the main comment.
                if (isReplyItemComment) {
                    isReplyItemComment = false;
                    mEditTextComment.setHint("此刻的想法");
                }
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_send_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_send_comment:
                //评论回复
                if (isReplyItemComment) {
                    // In reply-to-reply mode, the reply's own article id and comment id are sent,
                    // with its id as replyId.
                    replyComment(mReplyCommentData.getArttileId(), mReplyCommentData.getCommentId(), mReplyCommentData.getId());
                } else {
                    // Otherwise the reply goes to the main comment, and replyId is null.
                    replyComment(mArticleCommentData.getArttileId(), mArticleCommentData.getId(), null);
                }

                break;
        }
    }

    /**
     * 回复文章评论，或回复评论的评论
     */
    private void replyComment(String articleId, String commentId, String replyId) {
        // Trimmed text; input that is empty or only spaces gets a toast and sends no request.
        String commentContent = mEditTextComment.getText().toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }

        ArticleRequestBean requestBean = new ArticleRequestBean();
        requestBean.setArttileId(articleId);
        requestBean.setCommentId(commentId);
        requestBean.setReplyId(replyId);
        requestBean.setContent(commentContent);

        // The response is the full reply list. It replaces the adapter data, sets replyNum and the
        // title from its size (4 items give "4条回复"), and is stored on mArticleCommentData so
        // finishActivity returns it.
        DataManager.getInstance().replyComment(new DefaultSingleObserver<List<ReplyCommentData>>() {
            @Override
            public void onSuccess(List<ReplyCommentData> replyCommentDataList) {
                super.onSuccess(replyCommentDataList);
                // Clears the text, reply mode, hint and keyboard only on success, so the next send
                // goes to the main comment.
                isReplyItemComment = false;
                mEditTextComment.setText("");
                mEditTextComment.setHint("此刻的想法");
                RxKeyboardTool.hideKeyboard(ReplyCommentActivity.this, mEditTextComment);
                mAdapter.setNewData(replyCommentDataList);
                mArticleCommentData.setReplyNum(replyCommentDataList.size());
                mTitleText.setText(replyCommentDataList.size() + "条回复");
                mArticleCommentData.setReplyCommentRsps(replyCommentDataList);
                setHeaderData();
            }

            // On error the typed text and reply mode are kept, so the user can press send again.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, requestBean);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through finishActivity as well, so the updated comment is returned
        // however the screen is left.
        finishActivity();
    }

    public void finishActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns likes, counts and replies changed here under ARTICLE_COMMENT_DATA with
        // RESULT_OK, even when nothing changed.
        bundle.putSerializable(ARTICLE_COMMENT_DATA, mArticleCommentData);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
