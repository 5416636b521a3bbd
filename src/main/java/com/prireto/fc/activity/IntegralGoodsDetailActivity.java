/*
 * Shows one goods item. It fetches the item by the "id" extra, renders the item's HTML detail in a
 * WebView, and lets the user open a quantity dialog that leads to IntegralConfirmOrderActivity.
 * The fetched IntegralBean is kept in integralBean, which gates the confirm button and is also
 * passed on to the order screen. When that screen returns RESULT_OK for request code 1, this
 * activity closes too.
 */
package com.prireto.fc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.IntegralBean;
import com.prireto.fc.utils.WebViewUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.view.widgets.dialog.ShopProductTypeDialog;


public class IntegralGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.webView)
    WebView webView;
    IntegralBean integralBean;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_goods_detail;
    }

    @Override
    public void initView() {
        tvTitleText.setText("商品详情");
        //初始化webView
        WebViewUtil.setWebView(webView, this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Requires the launching intent to carry extras with an "id" string; getExtras() returns
        // null when there are none, and this line would then throw.
        id = getIntent().getExtras().getString("id");
        getData();
    }

    private void getData() {
        DataManager.getInstance().billGoodsDetail(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean o) {
                super.onSuccess(o);
                integralBean = o;
                // An empty or null detail leaves the WebView unloaded instead of loading a blank
                // page.
                if (!TextUtils.isEmpty(o.getDetail())) {
                    WebViewUtil.loadHtml(webView, o.getDetail());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁WebView
        WebViewUtil.destroyWebView(webView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when starting IntegralConfirmOrderActivity in onClick, so
        // a confirmed order also closes this detail page.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_confirm_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_confirm_address:
                // Ignores taps until getData has stored a bean, because the dialog needs its price
                // and the next screen needs the bean itself.
                if (integralBean == null) {
                    return;
                }
                ShopProductTypeDialog shopProductTypeDialog = new ShopProductTypeDialog(this,
                        amount -> {
                            Intent intent = new Intent(IntegralGoodsDetailActivity.this, IntegralConfirmOrderActivity.class);
                            intent.putExtra("integralBean", integralBean);
                            intent.putExtra("amount", amount);
                            startActivityForResult(intent, 1);
                        }, integralBean.getPrice());
                shopProductTypeDialog.show();
                break;
            default:
                break;
        }
    }
}
