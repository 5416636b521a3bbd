package com.prireto.fc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;

/**
 * 关于我们: a fixed text about the app.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        mTitleText.setText("关于我们");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
