/*
 * Shows one article, its comment list and its reactions, and saves images the reader taps inside
 * the article body. The article page is built as a header row of the RecyclerView: a WebView for
 * the HTML, an optional video player and a quiz link, with comment rows below it. That is why
 * every row refresh uses the data position plus one. The first load requests the detail and page
 * one of the comments together. After that, pull-to-load fetches further pages, and the collect,
 * like, comment-like and reply actions update local bean state and icons once the server answers.
 * Time between onResume and onPause is reported to the server for each visit.
 */
package com.prireto.fc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.adapter.ArticleDetailCommentAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArticleCommentBean;
import com.prireto.fc.bean.ArticleCommentData;
import com.prireto.fc.bean.ArtilcleDetailBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.ShareSdkUtils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.config.Config;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.RetrofitHelper;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.error.ErrorUtil;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.ArticleRequestBean;
import com.prireto.fc.http.response.HttpResultMapper;
import com.prireto.fc.utils.RxKeyboardTool;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.utils.UserHelper;
import com.prireto.fc.utils.WebViewUtil;
import com.prireto.fc.view.widgets.JZExoPlayer;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration_NoFirstLast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the article id from the launching intent, then drives every request with it. Most mutable
 * state here, such as the paging counters, the click guards and the image-save fields, is touched
 * from callbacks and from background threads.
 */
public class ArticleDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the article id. The quiz screen is also opened
     * with this key.
     */
    public static final String ARTICLE_ID = "article_id";
    //跳转activity的
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText mEditTextComment;
    @BindView(R.id.iv_article_collect)
    ImageView mArticleCollect;
    @BindView(R.id.iv_article_dianzan)
    ImageView mArticleDianzan;

    /**
     * The views from here to mWebView live in the inflated header layout, not in the activity
     * layout, so they stay null until initHeaderView runs.
     */
    private TextView mArticleTitle;
    private TextView mArticleAuthor;
    private TextView mArticleTime;
    private TextView mArticleReadNum;
    private TextView mArticleAllComment;
    private TextView mArticleNoComment;
    private LinearLayout mCommentContainer;
    /**
     * Last loaded article detail. It stays null until the detail response arrives, and
     * clickCollect and clickThumpsUp do nothing while it is null.
     */
    private ArtilcleDetailBean mArtilcleDetailBean;
    private TextView mTestExam;

    private String mArticleId;
    private JzvdStd mJzvdStd;
    private TextView mVideoTitle;
    private ArticleDetailCommentAdapter mAdapter;
    WebView mWebView;
    private LinearLayout mVideoContainer;
    /**
     * One-based page number of the comment list. It is reset to 1 after a new comment is sent, and
     * moved back by one when a load-more request fails.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Data index of the comment opened in the reply screen, kept so onActivityResult knows which
     * row to replace.
     */
    private int mReplyCommentPosition = 0;
    /**
     * One flag for all comment rows, so only one comment-like request can be in flight at a time.
     * Every response path sets it back to true.
     */
    private boolean mThumsUpCliickable = true;

    /////点击保存图片用
    private String filePath = null;
    private String mSaveMessage = "失败";
    /**
     * Last decoded image. It is reused by saveFile when filePath is empty, because the download
     * step is skipped in that case.
     */
    private Bitmap mBitmap = null;
    /**
     * Uri of the saved or already-existing file, passed to ZoomActivity.
     */
    private Uri uri = null;


    @Override
    public void initView() {
        // mArticleId stays null when the intent carries no extras.
        mTitleText.setText("悦读正文");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mArticleId = extras.getString(ARTICLE_ID);
        }
    }

    @Override
    public void initData() {
        // Only loading more is used on this page; the list is never pulled down to refresh.
        mRefreshLayout.setEnableRefresh(false);
        // The header views must exist before loadData, because its callbacks write straight into
        // them.
        initRecyclerView();
        loadData();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. getArticleCommontListData's error path
                // undoes this, so a failed page 2 is asked for again on the next pull.
                mPage++;
                getArticleCommontListData();
            }
        });

    }

    /**
     * Requests one page of comments for mArticleId, using the current mPage and a page size of 10,
     * and passes the result to setCommontListData.
     */
    private void getArticleCommontListData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mArticleId);
        params.put("current", mPage + "");
        params.put("size", mPageSize + "");
        DataManager.getInstance().getArticleCommontListData(new DefaultSingleObserver<ArticleCommentBean>() {
            @Override
            public void onSuccess(ArticleCommentBean data) {
                super.onSuccess(data);
                setCommontListData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The spinner is stopped before the page is rolled back, so finishLoadData sees
                // the page number that failed.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }

        }, params);
    }

    /**
     * Puts one page of comments into the adapter. Page 1 replaces the list and switches the "all
     * comments" and "no comments" labels; later pages are appended. Example: with getPages() = 3,
     * once page 3 is added, mPage 3 >= 3 and the footer switches to no more data.
     */
    private void setCommontListData(ArticleCommentBean data) {
        if (data == null || data.getRecords() == null) {
            // A null page or a null record list only ends the loading animation and leaves the
            // list as it is.
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        if (mPage <= 1) {
            mAdapter.setNewData(data.getRecords());
            if (data.getRecords() == null || data.getRecords().size() == 0) {
                mArticleAllComment.setVisibility(View.GONE);
                mArticleNoComment.setVisibility(View.VISIBLE);
                // With no comments, load-more is switched off, so an empty list cannot trigger
                // paging.
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mArticleAllComment.setVisibility(View.VISIBLE);
                mArticleNoComment.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadmore(true);
            }
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data.getRecords());
        }
        // Checked on every page, including page 1. A single-page result therefore never offers
        // loading more.
        if (mPage >= data.getPages()) {
            //没有数据了
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void getArticleDetailData() {
        showLoadDialog();
        DataManager.getInstance().getArticleDetailData(new DefaultSingleObserver<ArtilcleDetailBean>() {
            @Override
            public void onSuccess(ArtilcleDetailBean data) {
                super.onSuccess(data);
                dissLoadDialog();
                setDetailData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }

        }, mArticleId);
    }

    /**
     * Fills the header from the detail bean and keeps it for the collect and like toggles. Flags
     * compare to "Y" for favorite, like and quiz. Video is hidden only for "N", so any other
     * value, null included, shows the player and starts playback.
     */
    private void setDetailData(ArtilcleDetailBean data) {
        if (data == null) {
            return;
        }
        mArtilcleDetailBean = data;
        // The article body is rendered as HTML in the header WebView. Its image click handlers are
        // added later, in onPageFinished.
        WebViewUtil.loadHtml(mWebView, mArtilcleDetailBean.getContent());
        mArticleTitle.setText(data.getTitle());
        mArticleAuthor.setText(data.getAuthor());
        // createTime is converted from milliseconds to display text by RxTimeTool.
        mArticleTime.setText(RxTimeTool.milliseconds2String(data.getCreateTime()));
        mArticleReadNum.setText("阅读 " + data.getReadedCount());
        mArticleCollect.setImageResource("Y".equals(data.getIsFavorite()) ? R.mipmap.collect_s : R.mipmap.collect_n);
        mArticleDianzan.setImageResource("Y".equals(data.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n);
        mTestExam.setVisibility("Y".equals(data.getHasContest()) ? View.VISIBLE : View.GONE);
        //显示视频内容
        if ("N".equals(data.getHasVideo())) {
            mVideoContainer.setVisibility(View.GONE);
        } else {
            mVideoContainer.setVisibility(View.VISIBLE);
            mVideoTitle.setText(data.getVideoTitle());
            mJzvdStd.setUp(data.getVideoUrl(), "", Jzvd.SCREEN_WINDOW_NORMAL);
            mJzvdStd.startVideo();
        }
    }

    /**
     * Trimmed empty input stops here with a prompt, and no request is sent.
     */
    private void sendComment() {
        String content = mEditTextComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        RxKeyboardTool.hideKeyboard(ArticleDetailActivity.this, mEditTextComment);
        ArticleRequestBean articleRequestBean = new ArticleRequestBean();
        articleRequestBean.setArttileId(mArticleId);
        articleRequestBean.setContent(content);
        DataManager.getInstance().articleComment(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                scroll();
                ToastUtil.showToast("发送成功");
                mEditTextComment.setText("");
                mPage = 1;
                // Clearing the no-more-data state and going back to page 1 makes the reload
                // replace the list, so the new comment shows up.
                mRefreshLayout.resetNoMoreData();
                getArticleCommontListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error callback is treated as a completed send when the shared ApiException
                // reports success. In that case it runs the same steps as onSuccess.
                if (!ApiException.getInstance().isSuccess()) {
                    return;
                }
                scroll();
                ToastUtil.showToast("发送成功");
                mEditTextComment.setText("");
                mPage = 1;
                mRefreshLayout.resetNoMoreData();
                getArticleCommontListData();
            }
        }, articleRequestBean);
    }

    /**
     * Sets up the comment list with insets on the divider of 16dp on the left and 25dp on the
     * right. It then adds the header row and routes taps on each row's like and reply controls.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        CustomDividerItemDecoration_NoFirstLast customDividerItemDecoration_noFirstLast = new CustomDividerItemDecoration_NoFirstLast(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_dddddd_1);
        customDividerItemDecoration_noFirstLast.setOffsetLeft(DensityUtil.dp2px(16));
        customDividerItemDecoration_noFirstLast.setOffsetRight(DensityUtil.dp2px(25));
        mRecyclerView.addItemDecoration(customDividerItemDecoration_noFirstLast);
        mAdapter = new ArticleDetailCommentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        initHeaderView();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_comment_dianzan_num:
                        clickItemThumsUp(adapter, view, position);
                        break;
                    case R.id.tv_comment_reply_bum:
                        ArticleCommentData item = (ArticleCommentData) adapter.getItem(position);
                        // The data position is stored before leaving, because the reply screen
                        // hands back only the updated comment. Request code 10 is matched in
                        // onActivityResult.
                        mReplyCommentPosition = position;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("article_comment_data", item);
                        Intent intent = new Intent(ArticleDetailActivity.this, ReplyCommentActivity.class);
                        intent.putExtras(bundle);
                        ArticleDetailActivity.this.startActivityForResult(intent, 10);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Swaps in the comment returned by the reply screen. Example: a reply on data item 2
        // updates list element 2 and refreshes adapter row 3, because row 0 is the header.
        if (requestCode==10 && resultCode==RESULT_OK) {
            LogUtil.e("tea","----position:"+mReplyCommentPosition);
            // Assumes a RESULT_OK reply always carries extras holding "article_comment_data".
            ArticleCommentData  articleCommentData = (ArticleCommentData) data.getExtras().getSerializable("article_comment_data");
            mAdapter.getData().set(mReplyCommentPosition, articleCommentData);
            mAdapter.notifyItemChanged(mReplyCommentPosition + 1);
        }
    }


    /**
     * The row's view and the shared flag are disabled together, so a second tap on any row is
     * ignored until a response comes back. Whether to like or unlike follows the item's current
     * "Y"/"N" state.
     */
    private void clickItemThumsUp(BaseQuickAdapter adapter, View view, int position) {
        if (mThumsUpCliickable) {
            mThumsUpCliickable = false;
            view.setClickable(false);
            ArticleCommentData item = (ArticleCommentData) adapter.getItem(position);
            LogUtil.e("teaaa", "点击----点赞----按钮----禁止点击-");
            if ("Y".equals(item.getHasThumsUp())) {
                deteleCommentThumsUp(adapter, view, position);
            } else {
                commentThumsUp(adapter, view, position);
            }
        }
    }

    /**
     * Removes the like from a comment. On success, or on an error that ApiException marks as
     * success, the item goes to "N" and its count drops by one, for example 5 to 4, before the row
     * is redrawn.
     */
    private void deteleCommentThumsUp(BaseQuickAdapter adapter, View view, int position) {
        ArticleCommentData articleCommentData = (ArticleCommentData) adapter.getItem(position);
        DataManager.getInstance().deteleCommentThumsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                articleCommentData.setHasThumsUp("N");
                articleCommentData.setThumsUpNum(articleCommentData.getThumsUpNum() - 1);
                adapter.notifyItemChanged(position + 1);
                LogUtil.e("teaaa", "----删除点赞成功 成功----放开点击-----::::" + articleCommentData.getThumsUpNum());
                view.setClickable(true);
                mThumsUpCliickable = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A real failure only unlocks the control and leaves the item's like state and
                // count untouched.
                if (!ApiException.getInstance().isSuccess()) {
                    view.setClickable(true);
                    mThumsUpCliickable = true;
                    return;
                }
                articleCommentData.setHasThumsUp("N");
                articleCommentData.setThumsUpNum(articleCommentData.getThumsUpNum() - 1);
                adapter.notifyItemChanged(position + 1);
                LogUtil.e("teaaa", "----删除点赞成功 成功----放开点击-----::::" + articleCommentData.getThumsUpNum());
                view.setClickable(true);
                mThumsUpCliickable = true;
            }
        }, articleCommentData.getId());
    }

    /**
     * Likes a comment, sending both the article id and the comment id. The success paths set "Y",
     * raise the count by one and redraw adapter row position + 1.
     */
    private void commentThumsUp(BaseQuickAdapter adapter, View view, int position) {
        ArticleCommentData articleCommentData = (ArticleCommentData) adapter.getItem(position);
        ArticleRequestBean articleRequestBean = new ArticleRequestBean();
        articleRequestBean.setArttileId(mArticleId);
        articleRequestBean.setCommentId(articleCommentData.getId());
        DataManager.getInstance().commentThumsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                articleCommentData.setHasThumsUp("Y");
                articleCommentData.setThumsUpNum(articleCommentData.getThumsUpNum() + 1);
                adapter.notifyItemChanged(position + 1);
                view.setClickable(true);
                mThumsUpCliickable = true;
                LogUtil.e("teaaa", "----点赞成功 成功----放开点击-----::::" + articleCommentData.getThumsUpNum());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A real failure only unlocks the control, so the like can be tried again.
                if (!ApiException.getInstance().isSuccess()) {
                    view.setClickable(true);
                    mThumsUpCliickable = true;
                    return;
                }
                articleCommentData.setThumsUpNum(articleCommentData.getThumsUpNum() + 1);
                articleCommentData.setHasThumsUp("Y");
                adapter.notifyItemChanged(position + 1);
                LogUtil.e("teaaa", "----点赞成功 成功----放开点击-----::::" + articleCommentData.getThumsUpNum());
                view.setClickable(true);
                mThumsUpCliickable = true;
            }
        }, articleRequestBean);
    }

    /**
     * Inflates the article header and keeps its child views in fields. It sets up the video engine
     * and the WebView image bridge, then attaches the layout as the adapter header at position 0.
     */
    private void initHeaderView() {
        View view = View.inflate(this, R.layout.layout_article_detail_head_view, null);
        mArticleTitle = view.findViewById(R.id.tv_article_title);
        mArticleAuthor = view.findViewById(R.id.tv_article_author);
        mArticleTime = view.findViewById(R.id.tv_article_time);
        mArticleReadNum = view.findViewById(R.id.tv_article_readnum);
        mArticleAllComment = view.findViewById(R.id.tv_article_all_comment);
        mArticleNoComment = view.findViewById(R.id.tv_article_no_comment);
        mCommentContainer = view.findViewById(R.id.ll_comment_container);
        mTestExam = view.findViewById(R.id.tv_article_detail_test);
        //视频
        mVideoContainer = view.findViewById(R.id.ll_video_container);
        mJzvdStd = view.findViewById(R.id.jzvdstd);
        // Sets the static Jzvd media engine, which applies to every Jzvd player.
        Jzvd.setMediaInterface(new JZExoPlayer());
        mVideoTitle = view.findViewById(R.id.tv_video_title);
        mWebView = view.findViewById(R.id.webView);
        mTestExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ARTICLE_ID, mArticleId);
                gotoActivity(TestPreActivity.class, false, bundle);
            }
        });


        //加载webView，点击图片保存
        WebViewUtil.setWebView(mWebView, UIUtils.getContext());
        // Registers the bridge under the name "jsCallJavaObj", the same name the script in
        // setWebImageClick calls. Methods marked @JavascriptInterface run on a WebView thread, not
        // the UI thread.
        mWebView.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @JavascriptInterface
            public void saveImg(String imgUrl) {
                filePath = imgUrl;
                //保存图片到相册
                donwloadImg();
            }
        }, "jsCallJavaObj");

        // Handlers can only be attached after the page has loaded, because the img elements must
        // already exist in the DOM.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后给img标签注入点击事件
                setWebImageClick(view);
            }
        });
        mAdapter.addHeaderView(view);
    }

    /**
     * Click handler bound by ButterKnife for the bottom bar and title bar controls.
     */
    @OnClick({R.id.tv_send_comment,
            R.id.iv_article_collect, R.id.iv_article_dianzan, R.id.iv_title_back, R.id.iv_article_location_comment,
    R.id.iv_article_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_article_location_comment:
                scroll();
                break;
            case R.id.iv_article_share:
                // The share link is built from the article id, and the shared title is read from
                // the header's title view.
                String  mArticleUrl = "http://api.share-host.example/share/details.html?id="+mArticleId;
                ShareSdkUtils.getInstances().showShareDialog(this, mArticleTitle.getText().toString(), "福城", "", mArticleUrl);
                break;
            case R.id.tv_send_comment:
                sendComment();
                break;
            case R.id.iv_article_collect:
                clickCollect();
                break;
            case R.id.iv_article_dianzan:
                clickThumpsUp();
                break;
        }
    }

    /**
     * Returns the comment container's top edge in screen pixels.
     */
    private int getCommentContainerY() {
        int[] location = new int[2];
        mCommentContainer.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 判断当前评论是否在屏幕固定位置
     * 用于点击评论区时定位评论区在屏幕所需位置
     */
    private void scroll() {
        // Example: if the container is at y = 900 px and 79dp is 237 px at 3x density, the list
        // scrolls by 663 px so the container ends up 79dp below the screen top.
        int y = getCommentContainerY();
        if (y > 0) {
            int dy = y - DensityUtil.dp2px(79);
            mRecyclerView.smoothScrollBy(0, dy);
        } else {
            // When the container is at or above the top of the screen, the list scrolls to adapter
            // position 1, the first comment row after the header.
            mRecyclerView.smoothScrollToPosition(1);
        }
    }

    /**
     * Toggles favorite from the bean's current flag. The icon stays unclickable until the
     * request's callback enables it again.
     */
    private void clickCollect() {
        if (mArtilcleDetailBean == null) {
            return;
        }
        mArticleCollect.setClickable(false);
        if ("Y".equals(mArtilcleDetailBean.getIsFavorite())) {
            articleDeleteCollect();
        } else {
            articleCollect();
        }
    }

    /**
     * Toggles the article like in the same way as clickCollect. The icon is locked until the
     * response arrives.
     */
    private void clickThumpsUp() {
        if (mArtilcleDetailBean == null) {
            return;
        }
        mArticleDianzan.setClickable(false);
        if ("Y".equals(mArtilcleDetailBean.getHasThumsUp())) {
            articleCancelThumpsUp();
        } else {
            articleThumpsUp();
        }
    }

    /**
     * Each of the four article toggle methods below follows the same pattern. On success, or on an
     * error ApiException reports as success, the bean flag and the icon are updated. The icon is
     * clickable again on every path.
     */
    private void articleDeleteCollect() {
        DataManager.getInstance().articleDeleteCollect(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                mArtilcleDetailBean.setIsFavorite("N");
                mArticleCollect.setImageResource(R.mipmap.collect_n);
                mArticleCollect.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setIsFavorite("N");
                    mArticleCollect.setImageResource(R.mipmap.collect_n);
                }
                mArticleCollect.setClickable(true);
            }
        }, mArticleId);
    }

    /**
     * Adding a favorite sends the id through setArtleId, while the like and comment calls use
     * setArttileId.
     */
    private void articleCollect() {
        ArticleRequestBean articleRequestBean = new ArticleRequestBean();
        articleRequestBean.setArtleId(mArticleId);
        DataManager.getInstance().articleCollect(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                mArtilcleDetailBean.setIsFavorite("Y");
                mArticleCollect.setClickable(true);
                mArticleCollect.setImageResource(R.mipmap.collect_s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setIsFavorite("Y");
                    mArticleCollect.setImageResource(R.mipmap.collect_s);
                }
                mArticleCollect.setClickable(true);
            }
        }, articleRequestBean);
    }

    /**
     * Likes the article and, on a success path, switches the bean and the icon to "Y".
     */
    private void articleThumpsUp() {
        ArticleRequestBean articleRequestBean = new ArticleRequestBean();
        articleRequestBean.setArttileId(mArticleId);
        DataManager.getInstance().articleThumpsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                mArtilcleDetailBean.setHasThumsUp("Y");
                mArticleDianzan.setClickable(true);
                mArticleDianzan.setImageResource(R.mipmap.dianzan_s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setHasThumsUp("Y");
                    mArticleDianzan.setImageResource(R.mipmap.dianzan_s);
                }
                mArticleDianzan.setClickable(true);
            }
        }, articleRequestBean);
    }

    /**
     * Removes the article like and, on a success path, switches the bean and the icon to "N".
     */
    private void articleCancelThumpsUp() {
        DataManager.getInstance().articleCancelThumpsUp(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                mArtilcleDetailBean.setHasThumsUp("N");
                mArticleDianzan.setImageResource(R.mipmap.dianzan_n);
                mArticleDianzan.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ApiException.getInstance().isSuccess()) {
                    mArtilcleDetailBean.setHasThumsUp("N");
                    mArticleDianzan.setImageResource(R.mipmap.dianzan_n);
                }
                mArticleDianzan.setClickable(true);
            }
        }, mArticleId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    // 销毁页面
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is torn down before super.onDestroy, while the header view that holds it
            // still exists.
            WebViewUtil.destroyWebView(mWebView);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of this visit. recordTime measures from this value when the screen
        // pauses.
        Config.CURRENTTIMEMILLIS = System.currentTimeMillis();
        Jzvd.goOnPlayOnResume();
    }



    /**
     * First load. It merges the detail request and the page-1 comment request, and each result
     * goes to its setter by type in onNext, in whichever order they arrive. The dialog is closed
     * when both complete or when either fails.
     */
    private void loadData() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", mArticleId);
        params.put("current", mPage + "");
        params.put("size", mPageSize + "");
        // Both requests are built on the shared Retrofit service and mapped through
        // HttpResultOtheData. The comment headers are computed from the same params map that is
        // sent.
        Observable.merge(RetrofitHelper.getInstance().getServer().getArticleDetailData(DataManager.getInstance().getHeaders(), mArticleId).map(new HttpResultMapper.HttpResultOtheData<ArtilcleDetailBean>(null)).toObservable(),
                RetrofitHelper.getInstance().getServer().getArticleCommontListData(DataManager.getInstance().getHeaders(params), params).map(new HttpResultMapper.HttpResultOtheData<ArticleCommentBean>(null)).toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Each merged emission is dispatched by its runtime type.
                        if (o instanceof ArtilcleDetailBean) {
                            ArtilcleDetailBean detailBean = (ArtilcleDetailBean) o;
                            setDetailData(detailBean);
                        } else if (o instanceof ArticleCommentBean) {
                            ArticleCommentBean commentBean = (ArticleCommentBean) o;
                            setCommontListData(commentBean);
                        }
                    }

                    // A merged stream stops at its first error, so the other result may never be
                    // shown.
                    @Override
                    public void onError(Throwable e) {
                        dissLoadDialog();
                        // Error JSON is parsed only when ApiException does not report success. Its
                        // err_msg is shown, and err_code "20006" opens LoginActivity with source
                        // "relogin".
                        if (!ApiException.getInstance().isSuccess()) {
                            String error = ErrorUtil.getInstance().getErrorString(e);
                            if (!TextUtils.isEmpty(error)) {
                                JSONObject jsonObject = JSON.parseObject(error);
                                ToastUtil.showToast(jsonObject.getString("err_msg"));
                                String errorCode = jsonObject.getString("err_code");
                                if ("20006".equals(errorCode)) {
                                    LogUtil.e("tea","----------------20006");
                                    Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                                    intent.putExtra("source", "relogin");
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the login screen is
                                    // started from the application context, not from this
                                    // activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    UIUtils.getContext().startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dissLoadDialog();
                    }


                });
    }


    /**
     * 两个地方关闭：1. 后台 2.直接关闭应用
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("tea", "-----------------onPause");

        // The visit time is sent before the video is released. recordTime still needs
        // CURRENTTIMEMILLIS from the last onResume.
        recordTime();
        //销毁视频播放用
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the screen closes only when the player does
        // not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sends whole seconds since the last onResume along with the user id and article id. Example:
     * start 1,000,000 ms and pause 1,125,400 ms give 125400 / 1000 = 125, so leftover milliseconds
     * are dropped.
     */
    protected void recordTime() {
        //记录时间
        long record_time = System.currentTimeMillis() - Config.CURRENTTIMEMILLIS;//最后的时间-原始的时间
        long runTime_sec = record_time / 1000L;

        Map<String, String> params = new HashMap<>();
        params.put("runTime", runTime_sec + "");//运行的时间
        params.put("userId", UserHelper.getUserId());//用户Id
        params.put("articleId", mArticleId);
        DataManager.getInstance().recordRunAppTime(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }


    /**
     * Injects a script that gives every img element present at that moment a click handler, which
     * passes the image's src to saveImg on the bridge. The view argument is not used; the script
     * runs on mWebView.
     */
    private void setWebImageClick(WebView view) {
        mWebView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){window.jsCallJavaObj.saveImg(this.src);}}})()");
    }

    private void donwloadImg() {
        // Each tap's thread keeps its own path and waits for the one before it, as filePath and
        // mBitmap are shared.
        final String path = filePath;
        new Thread(() -> {
            synchronized (saveFileRunnable) {
                // filePath is set again inside the lock, because a later tap may have overwritten
                // it while this thread was waiting.
                filePath = path;
                saveFileRunnable.run();
            }
        }).start();
    }

    /**
     * Downloads the image at filePath, on a background thread only, and hands the decoded bitmap
     * to saveFile. Only http and https URLs are opened; other schemes throw an IOException. Every
     * failure, whether from the URL, the network or saveFile, ends in the same failure toast on
     * the UI thread.
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    URL url = new URL(filePath);
                    String protocol = url.getProtocol();
                    if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                        throw new IOException("Unsupported image protocol: " + protocol);
                    }
                    InputStream inputStream = url.openStream();
                    // decodeStream returns null for data it cannot decode. saveFile then rejects
                    // that null only when the target file does not exist yet.
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                saveFile(mBitmap);
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToast("图片保存失败"));
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToast("图片保存失败"));
            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };


    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Saves the bitmap as JPEG at quality 80 under DCIM/Camera, named after the last segment of
     * filePath. For example, ".../a/b/pic.png" becomes "pic.jpg", and a name without a dot, such
     * as "img", becomes "img.jpg". If the file already exists, nothing is written and the existing
     * file is shown. Either way the image opens in ZoomActivity.
     */
    private void saveFile(Bitmap bm) throws IOException {
        //对资源链接
        String url = filePath;
        //url中的图片名称
        String tempName = url.substring(url.lastIndexOf('/') + 1);
        //去掉图片的后缀名
        if (tempName.lastIndexOf('.') >= 0) {
            tempName = tempName.substring(0, tempName.lastIndexOf('.'));
        }
        //重新拼装成新的图片名并加上.jpg后缀
        String jpgName = tempName + ".jpg";

        String sdRoot = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        File file = new File(sdRoot + jpgName);
        if (!file.exists()) {
            if (bm == null) {
                throw new IOException("Image could not be downloaded or decoded");
            }
            File file2 = new File(sdRoot + jpgName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file2));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            // The media scanner broadcast lets the gallery pick up the new file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            uri = Uri.fromFile(file2);
            intent.setData(uri);
            sendBroadcast(intent);
            Bundle bundle = new Bundle();
            bundle.putParcelable("imgUrl", uri);
            gotoActivity(ZoomActivity.class, false, bundle);
        } else {
            uri = Uri.fromFile(file);
            Bundle bundle = new Bundle();
            bundle.putParcelable("imgUrl", uri);
            gotoActivity(ZoomActivity.class, false, bundle);
        }
    }

    /**
     * Contract behind the JavaScript bridge. Its only method receives the tapped image's src from
     * the injected script.
     */
    private interface JsCallJavaObj {
        void saveImg(String imgUrl);

    }
}
