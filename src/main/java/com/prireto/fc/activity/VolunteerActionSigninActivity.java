/*
 * Shows the sign-in screen for a volunteer activity. It sets the page title, reads the activity id
 * passed by the detail screen, and handles only the back button, which closes the screen.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;

/**
 * 义工活动签到
 */
public class VolunteerActionSigninActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    private int mActionId;

    @Override
    public void initView() {
        mTitleText.setText("活动签到");
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Uses the same key as the detail screen; the id stays 0 if no extras were passed.
            mActionId = bundle.getInt(VolunteerActionDetailActivity.ACTION_ID);
        }
    }

    @Override
    public void initListener() {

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
    public int getLayoutId() {
        return R.layout.activity_volunteer_action_signin;
    }
}
