/*
 * Builds the home tab: a two-column list of accident articles that pages in from the server,
 * topped by an inflated header that holds a banner, menu tiles, the reading-time line and a list
 * of recommended articles. initView has to run first, because initRecyclerView creates mAdapter
 * and initHeadView fills the header fields that setHomeRecommendData, onResume and onStop use. The
 * header data is fetched on resume and on pull-to-refresh. The accident list is fetched from
 * initData, refresh and load-more, and all of its callbacks share mPage. A scan icon opens a QR
 * scanner, a sign-in code it returns is sent to the server, and MainActivity.isScan keeps onResume
 * from reloading the header in the meantime.
 */
package com.prireto.fc.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prireto.fc.R;
import com.prireto.fc.activity.ArticleDetailActivity;
import com.prireto.fc.activity.IndustrialSafetyActivity;
import com.prireto.fc.activity.IntegralSigninActivity;
import com.prireto.fc.activity.KnowledgeContestActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.NewsOrderActivity;
import com.prireto.fc.activity.OnlineExamActivity;
import com.prireto.fc.activity.PublicSafetyActivity;
import com.prireto.fc.activity.RecommendReadActivity;
import com.prireto.fc.activity.TypicalAccidentActivity;
import com.prireto.fc.activity.VolunteerActionActivity;
import com.prireto.fc.adapter.ArticleMultipleAdapter;
import com.prireto.fc.adapter.HomeAccidentAdapter;
import com.prireto.fc.base.BaseFragment;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.bean.HomeAccidentDataBean;
import com.prireto.fc.bean.HomeRecommendBean;
import com.prireto.fc.bean.SingInBean;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.SignInBean;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.UIUtils;
import com.prireto.fc.view.widgets.imageloader.GlideImageLoader;
import com.prireto.fc.view.widgets.recycleviewdivider.CustomDividerItemDecoration_NoLast;
import com.prireto.fc.view.widgets.recycleviewdivider.RecycleViewDivider_Home;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both views are filled by HomeFragment_ViewBinding from the layout that getLayoutId names.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Adapter of the recommended list inside the header; it starts on mRecommendList, and
     * setNewData replaces its whole list.
     */
    private ArticleMultipleAdapter mHeaderAdapter;//推荐阅读
    /**
     * Adapter of the main two-column grid, which also carries mHeaderView as its header row.
     */
    private HomeAccidentAdapter mAdapter;
    private List<ArticleBean> mRecommendList = new ArrayList<>();

    private Banner mBanner;
    private List<String> images = new ArrayList<>();
    private View mHeaderView;
    private TextView mReadTime;
    /**
     * Minutes read today as sent by the server; AutoUpdateReadTime adds one to it on each tick.
     */
    private int mRunTime;//今日阅读时间

    /**
     * 初始化
     */
    protected void initView() {
        // The grid and its header have to exist before any reply arrives, because both reply
        // handlers write into them.
        initRecyclerView();
    }

    /**
     * 获取数据
     */
    protected void initData() {
        // Only the accident list is requested here; the header data is requested from onResume and
        // from pull-to-refresh.
        getHomeAccidentData();
    }

    /**
     * 获取头部推荐数据
     */
    private void getHomeRecommendData() {
        // A reply replaces the banner, contest icon, reading time and recommended list together.
        // Errors go only to DefaultSingleObserver, so the header keeps what it already showed.
        DataManager.getInstance().getHomeRecommendData(new DefaultSingleObserver<HomeRecommendBean>() {
            @Override
            public void onSuccess(HomeRecommendBean data) {
                super.onSuccess(data);
                // A reply that arrives after the screen was left has no view to show in.
                if (getView() == null) return;
                setHomeRecommendData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 设置头部推荐数据
     *
     * @param data
     */
    private void setHomeRecommendData(HomeRecommendBean data) {
        // A null body leaves the header as it was.
        if(data==null){
            return;
        }
        //轮播图
        mBanner.setImages(data.getBanner()).setImageLoader(new GlideImageLoader()).start();
        //知识竞赛图标
        if ("Y".equals(data.getHasContest())) {
            // The highlighted icon is used only for the exact string "Y"; any other value, null
            // included, selects the plain one.
            mKnowledgeContest.setImageResource(R.mipmap.home_zhishijingshai_h);
        } else {
            mKnowledgeContest.setImageResource(R.mipmap.home_zhishijingshai_n);
        }
        //更新阅读时长
        mRunTime = data.getRunTime();
        // The server value is kept in mRunTime so AutoUpdateReadTime can count on from it, and the
        // text is formatted through UIUtils.getLearnTime.
        mReadTime.setText("今日阅读：" + UIUtils.getLearnTime(data.getRunTime()) + "分钟");
        //推荐资讯列表
        mHeaderAdapter.setNewData(data.getRecommend());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Page number of the accident list, starting at 1: refresh resets it, load-more raises it, and
     * a failed later page lowers it again.
     */
    private int mPage = 1;
    /**
     * Number of records asked for per page.
     */
    private int mPageSize = 10;

    /**
     * 事故案例数据
     */
    private void getHomeAccidentData() {
        // Paging values go as strings, so page 2 of size 10 is sent as current "2" and size "10".
        Map<String, String> map = new HashMap<>();
        map.put("current", mPage + "");
        map.put("size", mPageSize + "");
        DataManager.getInstance().getHomeAccidentData(new DefaultSingleObserver<HomeAccidentDataBean>() {
            @Override
            public void onSuccess(HomeAccidentDataBean data) {
                super.onSuccess(data);
                // A reply that arrives after the screen was left has no view to show in.
                if (getView() == null) return;
                setHomeAccidentData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                // The refresh or load-more spinner is ended, and a failed next page is asked for
                // again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // For example, a failed page 3 leaves mPage at 2, so the next pull asks for page 3
                // again; page 1 is never lowered to 0.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setHomeAccidentData(HomeAccidentDataBean data) {
        // When the body or its records are null, only the refresh or load-more spinner is
        // finished.
        if(data==null||data.getRecords()==null){
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 replaces the list and re-enables load-more, and later pages are appended. With 3
        // pages, page 1 resets the no-more flag because 1 differs from 3, pages 2 and 3 are
        // appended, and at page 3 the layout is told nothing more is left.
        if (mPage <= 1) {
            mAdapter.setNewData(data.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
            // With a single page (mPage 1 and pages 1) the flag is not reset, and the check below
            // marks the end at once.
            if (mPage != data.getPages()) mRefreshLayout.resetNoMoreData();

        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data.getRecords());
        }
        // This uses >=, as IntegralOrderFragment does, so a total of 0 pages still counts as the
        // end after page 1.
        if (mPage >= data.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }


    /**
     * 点击
     */
    protected void initListener() {
        // Pull-to-refresh clears the no-more flag, starts again at page 1 and reloads the header
        // and the list together.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getHomeRecommendData();
                getHomeAccidentData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request; a failed request lowers it again.
                mPage++;
                getHomeAccidentData();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Two columns; the header added by initHeadView sits above the items of this grid.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        // Both spacings are given in dp (10 and 20) and converted to pixels.
        mRecyclerView.addItemDecoration(new RecycleViewDivider_Home(DensityUtil.dp2px(10), DensityUtil.dp2px(20)));
        mAdapter = new HomeAccidentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are read as ArticleBean, and only the id is passed on, under the key
                // "article_id".
                ArticleBean itemBean = (ArticleBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("article_id", itemBean.getId());
                gotoActivity(ArticleDetailActivity.class, false, bundle);
            }
        });
        // This is called last because it attaches the header to mAdapter, which is created above.
        initHeadView();
    }

    /**
     * Contest icon in the header; setHomeRecommendData switches it between two images.
     */
    private ImageView mKnowledgeContest;

    /**
     * 初始化头布局
     */
    private void initHeadView() {
        // Inflated with no parent; addHeaderView below places it in the grid.
        mHeaderView = View.inflate(getActivity(), R.layout.layout_home_head_view, null);
        mBanner = mHeaderView.findViewById(R.id.banner);//轮播图
        RelativeLayout llIndustrialSafety = mHeaderView.findViewById(R.id.layout_industrial_safety);
        RelativeLayout llPublicSafety = mHeaderView.findViewById(R.id.layout_public_safety);
        RelativeLayout llNewsOrder = mHeaderView.findViewById(R.id.layout_news_order);
        RelativeLayout llTypicalAccident = mHeaderView.findViewById(R.id.layout_typical_accident);
        RelativeLayout llVolunteerActivity = mHeaderView.findViewById(R.id.layout_volunteer_activity);
        RelativeLayout llOnlineExamination = mHeaderView.findViewById(R.id.layout_online_examination);
        mKnowledgeContest = mHeaderView.findViewById(R.id.iv_home_menu_knowledge_contest);
        RelativeLayout llKnowledgeContest = mHeaderView.findViewById(R.id.layout_knowledge_contest);
        RelativeLayout llIntegralSignin = mHeaderView.findViewById(R.id.layout_integral_signin);
        mReadTime = mHeaderView.findViewById(R.id.tv_read_time);

        // All eight tiles share this fragment's onClick, which dispatches on the view id.
        llIndustrialSafety.setOnClickListener(this);
        llPublicSafety.setOnClickListener(this);
        llNewsOrder.setOnClickListener(this);
        llTypicalAccident.setOnClickListener(this);
        llVolunteerActivity.setOnClickListener(this);
        llOnlineExamination.setOnClickListener(this);
        llKnowledgeContest.setOnClickListener(this);
        llIntegralSignin.setOnClickListener(this);

        //推荐阅读
        RecyclerView noscroolRecyclerView = mHeaderView.findViewById(R.id.noscrool_recyclerview);
        // Vertical list of recommended articles inside the header, with a divider between rows.
        noscroolRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        noscroolRecyclerView.addItemDecoration(new CustomDividerItemDecoration_NoLast(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f4f4f4_5));
        mHeaderAdapter = new ArticleMultipleAdapter(getActivity(), mRecommendList);
        noscroolRecyclerView.setAdapter(mHeaderAdapter);
        mHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleBean itemBean = (ArticleBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("article_id", itemBean.getId());
                gotoActivity(ArticleDetailActivity.class, false, bundle);
            }
        });
        // From here on the header is the grid's first row, above the accident items.
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    public void onClick(View view) {
        // Each tile id opens its own screen, and any other id does nothing.
        switch (view.getId()) {
            case R.id.layout_industrial_safety://工业安全
                gotoActivity(IndustrialSafetyActivity.class);
                break;
            case R.id.layout_public_safety://公共安全
                gotoActivity(PublicSafetyActivity.class);
                break;
            case R.id.layout_news_order://新闻快报
                gotoActivity(NewsOrderActivity.class);
                break;
            case R.id.layout_typical_accident://典型事故案例
                gotoActivity(TypicalAccidentActivity.class);
                break;
            case R.id.layout_volunteer_activity://志愿者活动
                gotoActivity(VolunteerActionActivity.class);
                break;
            case R.id.layout_online_examination://在线考试
                gotoActivity(OnlineExamActivity.class);
                break;
            case R.id.layout_knowledge_contest://知识竞赛
                gotoActivity(KnowledgeContestActivity.class);
                break;
            case R.id.layout_integral_signin://积分签到
                gotoActivity(IntegralSigninActivity.class);
                break;
            case R.id.tv_read_time://更多推荐阅读
                gotoActivity(RecommendReadActivity.class);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.iv_scan})
    public void onViewClick(View view) {
        // The only id bound to this method is iv_scan, which HomeFragment_ViewBinding attaches.
        switch (view.getId()) {
            case R.id.iv_scan:
                startScan();
                break;
            default:
                break;
        }
    }

    /**
     * Sets MainActivity.isScan before the scanner opens, so the onResume that follows its return
     * skips the header reload. The cast needs the host activity to be MainActivity, and the
     * scanner is started with request code 111.
     */
    private void startScan() {
        ((MainActivity)getActivity()).isScan = true;
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        //ZxingConfig 配置扫描界面
        ZxingConfig config = new ZxingConfig();
        // Both colors are passed as resource ids.
        config.setReactColor(R.color.my_color_00aaed);  //设置扫描框四个角的颜色
        config.setScanLineColor(R.color.my_color_FABB48);   //设置扫描线的颜色
        intent.putExtra("zxingConfig", config);
        config.setShowbottomLayout(false);
        // The scanned text comes back through onActivityResult below.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is read for "codedContent". Content holding the sign-in path goes to
        // actionSignIn, other non-empty content shows the invalid-code dialog, and empty content
        // shows nothing.
        if (data != null) {
            String content = data.getStringExtra("codedContent");
            LogUtil.e("tea", "======" + content);
            if(!TextUtils.isEmpty(content)){
                if (content.contains("app-business/v1.0/activities/signIn?registionId")) {
                    actionSignIn(content);
                    // Returns before isScan is cleared; the callbacks in actionSignIn clear it
                    // once the server answers.
                    return;
                }else{
                    showScanResulDialog("无效二维码");
                }
            }
        }
        // No sign-in request follows, so the home tab reloads again on resume.
        ((MainActivity)getActivity()).isScan = false;
    }

    /**
     * 根据扫描的code 给服务器发送请求
     */
    private void actionSignIn(String content) {
        SignInBean params = new SignInBean();
        // The id is everything after the first '=', so for content ending in
        // "signIn?registionId=42" it is "42".
        String id = content.substring(content.indexOf("=") + 1);
        params.setRegistionId(id);
        DataManager.getInstance().actionSingin(new DefaultSingleObserver<SingInBean>() {
            @Override
            public void onSuccess(SingInBean data) {
                super.onSuccess(data);
                if (getView() == null) return;
                // The dialog shows the key field of the reply.
                String userName = data.getKey();
                showScanResulDialog(userName);
                ((MainActivity)getActivity()).isScan = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                ((MainActivity)getActivity()).isScan = false;
                // The fixed message appears only when the shared ApiException instance reports
                // isSuccess; otherwise the error is left to DefaultSingleObserver.
                if(ApiException.getInstance().isSuccess()){
                    showScanResulDialog("您不是发起人！不能确认签到！");
                }
            }
        }, params);
    }

    /**
     * 显示二维码扫描结果
     *
     * @param message
     */
    private void showScanResulDialog(String message) {
        // The dialog's click listener is empty, so closing the dialog does nothing more.
        DialogUtils.showScanResultDialog(getActivity(), message, new DialogUtils.OnClickDialogListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Ticks the reading time once a minute. start posts this task after 1 × 60 × 1000 = 60000 ms,
     * and run adds one to mRunTime, shows it and posts itself again, so it repeats until stop
     * removes it. run shows the raw count, while setHomeRecommendData formats the time through
     * UIUtils.getLearnTime.
     */
    public class AutoUpdateReadTime implements Runnable {

        public void start() {
            UIUtils.postDelayed(this, 1 * 60 * 1000);
        }

        public void stop() {
            UIUtils.removeTask(this);
        }

        @Override
        public void run() {
            mReadTime.setText("今日阅读：" + (++mRunTime) + "分钟");
            start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This skips the reload while a scan result is still pending, so a return from
        // CaptureActivity with a sign-in code does not refresh the header.
        if(!((MainActivity)getActivity()).isScan){
            getHomeRecommendData();
        }
        // The banner plays only between onResume and onStop, where it is stopped again.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

}
