/*
 * Shows one volunteer-submitted article and lets the reader open its inline images full screen.
 * initView reads the article id from the extras, and initData turns pull actions off. It then
 * builds the list header before requesting the article, so setDetailData can fill title, author,
 * time, read count, HTML body and an optional video in that header. Once the WebView page has
 * loaded, a script makes every img tap call saveImg. saveImg downloads the image on a worker
 * thread, stores it as a JPEG under DCIM/Camera and opens ZoomActivity with its file Uri. onResume
 * stores the entry time in Config.CURRENTTIMEMILLIS, and onPause reports the seconds elapsed since
 * then for this article.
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
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.prireto.fc.R;
import com.prireto.fc.adapter.ArticleDetailCommentAdapter;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ArtilcleDetailBean;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.config.Config;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.utils.UserHelper;
import com.prireto.fc.utils.WebViewUtil;
import com.prireto.fc.view.widgets.JZExoPlayer;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration_NoFirstLast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 志愿者投稿详情界面
 */
public class VolunteerReportDetailActivity extends BaseActivity {
    /**
     * Extras key for the article id; the value is sent both in the detail request and in the
     * reading-time report.
     */
    public static final String ARTICLE_ID = "article_id";
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Header views, assigned only in initHeaderView; setDetailData dereferences them, so the
     * header must exist before any detail response arrives.
     */
    private TextView mArticleTitle, mArticleAuthor, mArticleTime, mArticleReadNum;
    private TextView mTestExam;
    private LinearLayout mCommentContainer, mVideoContainer;
    private ArticleDetailCommentAdapter mAdapter;
    WebView mWebView;
    private TextView mVideoTitle;
    private JzvdStd mJzvdStd;

    /**
     * Stays null when the activity is started without extras; the request then concatenates it
     * into the text "null".
     */
    private String mArticleId;
    /**
     * URL of the tapped image; each download thread writes its own captured value back here before
     * running saveFileRunnable, and saveFile derives the file name from it.
     */
    private String filePath=null;
    /**
     * Holds the last decoded image; it is not cleared between taps, so a run that skips the
     * download reuses whatever bitmap is already here.
     */
    private Bitmap mBitmap=null;
    /**
     * File Uri of the saved or existing image, handed to ZoomActivity under
     * ZoomActivity.IMAGE_URL.
     */
    private Uri uri=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_detail_layout;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mTitleText.setText("悦读正文");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mArticleId = bundle.getString(ARTICLE_ID);
        }
    }

    /**
     * Order matters: initRecyclerView creates the header views that the response handler of
     * activitiesReportDetail writes into.
     */
    @Override
    public void initData() {
        // 刷新控件不触发刷新
        mRefreshLayout.setEnableRefresh(false);
        // 上拉加载不触发加载更多
        mRefreshLayout.setEnableLoadmore(false);
        // 初始化RecyclerView
        initRecyclerView();
        // 获取文章信息
        activitiesReportDetail();
    }

    /**
     * 为控件设置数据
     */
    private void setDetailData(ArtilcleDetailBean bean) {
        // With a null response nothing is filled in, and the header keeps its layout defaults.
        if (bean == null) {
            return;
        }
        // 设置正文内容
        WebViewUtil.loadHtml(mWebView, bean.getContent());
        // 设置标题
        mArticleTitle.setText(bean.getTitle());
        // 设置作者
        mArticleAuthor.setText(bean.getAuthor());
        // 设置时间
        mArticleTime.setText(RxTimeTool.milliseconds2String(bean.getCreateTime()));
        // 设置阅读量
        mArticleReadNum.setText("阅读 " + bean.getReadedCount());
        // The video block is shown only for a non-empty URL; the player is set up with an empty
        // title in the normal window mode and starts playing immediately.
        if (TextUtils.isEmpty(bean.getVideoUrl())) {
            // 视频链接为空没有视频
            mVideoContainer.setVisibility(View.GONE);
        } else {
            mVideoContainer.setVisibility(View.VISIBLE);
            // 设置视频名称
            mVideoTitle.setText(bean.getVideoTitle());
            // 设置视频链接
            mJzvdStd.setUp(bean.getVideoUrl(), "", Jzvd.SCREEN_WINDOW_NORMAL);
            // 播放视频
            mJzvdStd.startVideo();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        CustomDividerItemDecoration_NoFirstLast itemDecoration = new CustomDividerItemDecoration_NoFirstLast(this,
                DividerItemDecoration.VERTICAL, R.drawable.shape_divider_dddddd_1);
        // 设置分割线左右两侧的偏移量
        itemDecoration.setOffsetLeft(DensityUtil.dp2px(16));
        // The right inset is 16 + 9 = 25 dp, so the divider stops 9 dp earlier on the right than
        // on the left.
        itemDecoration.setOffsetRight(DensityUtil.dp2px(16 + 9));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new ArticleDetailCommentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // 初始化headerview
        initHeaderView();
    }

    private void initHeaderView() {
        // 初始化详情页的headerview
        View headerView = View.inflate(this, R.layout.layout_article_detail_head_view, null);
        mArticleTitle = headerView.findViewById(R.id.tv_article_title);
        mArticleAuthor = headerView.findViewById(R.id.tv_article_author);
        mArticleTime = headerView.findViewById(R.id.tv_article_time);
        mArticleReadNum = headerView.findViewById(R.id.tv_article_readnum);
        mCommentContainer = headerView.findViewById(R.id.ll_comment_container);
        // 隐藏评论控件
        mCommentContainer.setVisibility(View.GONE);
        mTestExam = headerView.findViewById(R.id.tv_article_detail_test);
        // 隐藏做试卷的tv
        mTestExam.setVisibility(View.GONE);
        // 隐藏分割线
        headerView.findViewById(R.id.divider_horizontal_f4f4f4_10).setVisibility(View.GONE);
        mVideoContainer = headerView.findViewById(R.id.ll_video_container);
        mJzvdStd = headerView.findViewById(R.id.jzvdstd);
        // A static call on Jzvd, so it sets the player engine for every Jzvd view, not only this
        // header's.
        Jzvd.setMediaInterface(new JZExoPlayer());
        mVideoTitle = headerView.findViewById(R.id.tv_video_title);
        mWebView = headerView.findViewById(R.id.webView);
        WebViewUtil.setWebView(mWebView, UIUtils.getContext());
		 //供JS调用的接口
        mWebView.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @JavascriptInterface // 点击图片时调用的方法
            public void saveImg(String imgUrl) {
                // 点击图片执行的代码 imgUrl 为图片链接
                filePath=imgUrl;
                // Bridge calls arrive on the WebView's JavaScript bridge thread rather than the UI
                // thread; donwloadImg moves the work to a new thread at once.
                donwloadImg();

            }
        }, "jsCallJavaObj"); // JS中使用的对象名

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Click handlers are attached only to img elements present when loading finishes;
                // images inserted later by the page stay unclickable.
                setWebImageClick(view);
            }
        });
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
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy runs.
        if (mWebView != null) WebViewUtil.destroyWebView(mWebView);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Sets the start point that recordTime measures from in onPause; each resume restarts the
        // count, so time spent paused is not reported.
        super.onResume();
        // 记录进入时间
        Config.CURRENTTIMEMILLIS = System.currentTimeMillis();
        // 继续视频
        Jzvd.goOnPlayOnResume();
    }

    /**
     * 获取文章详情
     */
    private void activitiesReportDetail() {
        // Both the success and error paths dismiss this dialog.
        showLoadDialog();
        DataManager.getInstance().activitiesReportDetail(new DefaultSingleObserver<ArtilcleDetailBean>() {
            @Override
            public void onSuccess(ArtilcleDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
                setDetailData(bean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, mArticleId + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 记录用户使用应用的阅读时间
        recordTime();
        // 释放视频
        Jzvd.releaseAllVideos();

    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 记录时间
     */
    protected void recordTime() {
        // 记录用户使用应用的阅读时间
        Long mCurrentTimeMillis = System.currentTimeMillis();
        // Example: an entry at 10,000 ms and a pause at 75,500 ms give 65,500 ms, which integer
        // division turns into 65 seconds; fractions of a second are dropped.
        Long mRunTime = mCurrentTimeMillis - Config.CURRENTTIMEMILLIS;
        Long mRunTimeSeconds = mRunTime / 1000;    // 使用时间 单位s
        // 与服务器相互传递参数
        Map<String, String> params = new HashMap<>();
        params.put("runTime", mRunTimeSeconds + "");
        params.put("userId", UserHelper.getUserId());
        params.put("articleId", mArticleId);

        // 上报用户的使用时间
        DataManager.getInstance().recordRunAppTime(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, params);
    }
	//设置webview html中img可以点击事件
    private void setWebImageClick(WebView view) {
        // The script loops over all img elements and sets each onclick to pass this.src, the URL
        // the browser resolved, to the Java bridge.
        mWebView.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.jsCallJavaObj.saveImg(this.src);}}})()");

    }
	//点击调用的接口
    private interface JsCallJavaObj {
        /**
         * js调用保存图片后java执行的方法
         * @param imgUrl 图片url地址
         */
        void saveImg(String imgUrl);
    }
	//下载到本地
  private  void donwloadImg(){
      // Each tap's thread keeps its own path and waits for the one before it, as filePath and
      // mBitmap are shared.
      final String path = filePath;
      new Thread(() -> { synchronized (saveFileRunnable) { filePath = path; saveFileRunnable.run(); } }).start();
  }
	//保存到相册
   private  void saveFile(Bitmap bm) throws IOException {
       // Takes the last path segment and replaces its extension with .jpg. For example,
       // ".../a/pic.png" gives "pic.jpg". A name without a '.' is kept whole.
       String s=filePath.substring(filePath.lastIndexOf('/')+1);
       String temp=(s.lastIndexOf('.') >= 0 ? s.substring(0,s.lastIndexOf('.')) : s)+".jpg";

       // The file goes to DCIM/Camera on external storage; two images that share a base name map
       // to the same file.
       File imageFile=new File(Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+temp);

       // If the file already exists, the downloaded bitmap is not written and the existing file is
       // shown instead.
       if(!imageFile.exists()){
           // A null bitmap (data that did not decode) is not written, so no empty file is left.
           if (bm == null) throw new IOException("Image could not be downloaded or decoded");

           imageFile=new File(Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+temp);
           BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));

           // JPEG at quality 80; the stream is closed even when the write fails.
           try {
               bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
               bos.flush();
           } finally {
               bos.close();
           }
           // The media scanner broadcast makes the new file visible to gallery apps.
           Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
           uri = Uri.fromFile(imageFile);
           intent.setData(uri);
           sendBroadcast(intent);
           Bundle bundle = new Bundle();
           bundle.putParcelable(ZoomActivity.IMAGE_URL, uri);
           // ZoomActivity reads this Uri in initView.
           gotoActivity(ZoomActivity.class, false, bundle);
       }
       else{
           // An existing file is opened directly, without rewriting or rescanning it.
           uri = Uri.fromFile(imageFile);
           Bundle bundle = new Bundle();
           bundle.putParcelable(ZoomActivity.IMAGE_URL, uri);
           gotoActivity(ZoomActivity.class, false, bundle);
       }


   }
	//获取图片URL地址的bitmap
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
         try{
             if (!TextUtils.isEmpty(filePath)) {
                 URL url = new URL(filePath);
                 String protocol = url.getProtocol();
                 // Only http and https are fetched; a src with another scheme, such as file, ends
                 // in the failure toast.
                 if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                     throw new IOException("Unsupported protocol: " + protocol);
                 }
                 InputStream inputStream = url.openStream();
                 // decodeStream returns null when the bytes are not an image; saveFile then throws
                 // before creating a file.
                 mBitmap = BitmapFactory.decodeStream(inputStream);
                 inputStream.close();
             }
             // This step is also reached when filePath is empty. In that case it passes the bitmap
             // left over from an earlier run, or null.
             saveFile(mBitmap);


             }catch(IOException e){
                 e.printStackTrace();
                 // The toast is posted to the UI thread because this code runs on the download
                 // thread.
                 runOnUiThread(() -> ToastUtil.showToast("图片保存失败"));
             }catch(Exception e){
                 e.printStackTrace();
                 runOnUiThread(() -> ToastUtil.showToast("图片保存失败"));
             }
            // 通知主线程下载完成
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };
	//下载完毕后回调
    private static Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

        }
    };
}
