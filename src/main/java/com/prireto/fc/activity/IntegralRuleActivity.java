/*
 * Shows the points rules page. initData configures the WebView through WebViewUtil and then asks
 * DataManager for the rule content, and a successful reply with non-empty text is rendered into
 * the WebView as HTML. Failures and empty replies leave the page blank, and onDestroy tears down
 * the WebView.
 */
package com.prireto.fc.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.RuleBean;
import com.prireto.fc.utils.WebViewUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;


public class IntegralRuleActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;
    @BindView(R.id.integral_rule_webview)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    public void initView() {
        tv_title_text.setText("积分规则");
    }

    @Override
    public void initData() {
        // The WebView is set up before the request starts, so it is ready when the reply is
        // rendered.
        WebViewUtil.setWebView(webView, this);
        getRule();
    }

    @Override
    public void initListener() {

    }

    private void getRule() {
        DataManager.getInstance().getRule(new DefaultSingleObserver<RuleBean>(){
            @Override
            public void onSuccess(RuleBean bean) {
                super.onSuccess(bean);
                // TextUtils.isEmpty treats both null and an empty string as nothing to show, so
                // the page stays blank in either case.
                if (!TextUtils.isEmpty(bean.getValue())) {
                    WebViewUtil.loadHtml(webView, bean.getValue());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure is handled only by DefaultSingleObserver's own onError; nothing is
                // loaded here.
                super.onError(e);
            }
        });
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
