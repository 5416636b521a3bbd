package com.prireto.fc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.IntegralBean;

/**
 * Shown after an exchange; "integralBean" (goods plus billId and cost) is absent when the order
 * came back with an empty body.
 */
public class IntegralBuySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_buy_info)
    TextView mBuyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_buy_success;
    }

    @Override
    public void initView() {
        mTitleText.setText("兑换成功");
        // Any way out of this screen tells the confirm screen the order is done, so it closes too.
        setResult(RESULT_OK);
    }

    @Override
    public void initData() {
        // The extra is missing when the order came back empty. The info text then keeps its layout
        // content.
        IntegralBean integralBean = (IntegralBean) getIntent().getSerializableExtra("integralBean");
        if (integralBean != null) {
            // Three lines: goods name, points spent, order number.
            mBuyInfo.setText("商品：" + integralBean.getName() + "\n消耗积分：" + integralBean.getCost() + "\n订单号：" + integralBean.getBillId());
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_back_store, R.id.tv_look_order})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title arrow and the back-to-store button both just close. The RESULT_OK set in
            // initView is returned either way.
            case R.id.iv_title_back:
            case R.id.tv_back_store:
                finish();
                break;
            case R.id.tv_look_order:
                // Opens the order list from here.
                gotoActivity(IntegralOrderActivity.class, true);
                break;
        }
    }
}
