/*
 * Lets the user edit the order remark, prefilled from the "remark" extra, and returns it under the
 * same key with RESULT_OK when the title's right-hand action is tapped. The back button closes
 * without a result, so the caller keeps its old text.
 */
package com.prireto.fc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;

public class IntegralConfirmOrderRemarkActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @Override
    public void initView() {
        tvTitleText.setText("留言");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");

        String remark = getIntent().getStringExtra("remark");
        // A null or empty extra leaves the field at its layout default.
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent();
                intent.putExtra("remark", etRemark.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_confirm_order_remark_layout;
    }
}
