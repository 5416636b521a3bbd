/*
 * Shows the user's point balance. initData requests it once from DataManager, and on success the
 * amount is written into tvMyIntegral. An error or a null response leaves the text as the layout
 * set it. The back button closes the screen.
 */
package com.prireto.fc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.IntegralBean;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.manager.DataManager;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;

    @Override
    public void initView() {
        tvTitleText.setText("我的积分");
    }

    @Override
    public void initData() {
        billUsable();
    }

    /**
     * 获取积分
     */
    private void billUsable() {
        DataManager.getInstance().billUsable(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean integralBean) {
                super.onSuccess(integralBean);
                // A null body is skipped, so the text view keeps its previous content.
                if (null != integralBean){
                    tvMyIntegral.setText(integralBean.getAmount());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }



    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_integral_layout;
    }

    /**
     * Nothing to register here; the only listener, the back click, is bound by annotation.
     */
    @Override
    public void initListener() {

    }
}
