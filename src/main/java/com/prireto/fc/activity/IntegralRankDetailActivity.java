/*
 * Shows one ranking detail page in a WebView. The launching intent carries the page URL under
 * INTEGRAL_RANK_URL; initData has WebViewUtil configure the WebView and then loads that URL.
 * onDestroy passes the WebView back to WebViewUtil for teardown, and the back icon closes the
 * screen.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.utils.WebViewUtil;


public class IntegralRankDetailActivity extends BaseActivity {

    /**
     * Key under which the launching intent must put the URL string.
     */
    public final static String INTEGRAL_RANK_URL = "integral_rank_url";

    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.integral_rank_webview)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_rank_detail;
    }

    @Override
    public void initView() {
        tv_title_text.setText("积分排名");
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, neither setup nor loading happens, so the WebView stays empty.
        if (extras != null) {
            String url = extras.getString(IntegralRankDetailActivity.INTEGRAL_RANK_URL);
            // Settings are applied before loadUrl so they already hold for this first load.
            WebViewUtil.setWebView(webView, this);
            webView.loadUrl(url);

        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebViewUtil.destroyWebView(webView);
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

        }
    }
}
