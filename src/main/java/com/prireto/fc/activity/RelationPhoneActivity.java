/*
 * Forwards the access token and open id it was started with to BindPhoneActivity or
 * RegisterActivity, depending on which view is tapped. initData copies both strings from the
 * intent extras, and each branch of onClick builds a fresh Bundle under the same two keys.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;

public class RelationPhoneActivity extends BaseActivity {

    private String tokenStr;
    private String openStr;


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The starting intent must have extras or this throws; a missing key leaves the string
        // null, and that null is passed on unchanged.
        tokenStr = getIntent().getExtras().getString("accessToken");
        openStr = getIntent().getExtras().getString("openId");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_bind_have, R.id.tv_bind_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_bind_have:
                // The keys match the ones read in initData, so the next screen receives both
                // values under the same names.
                Bundle bundle = new Bundle();
                bundle.putString("accessToken", tokenStr);
                bundle.putString("openId", openStr);
                gotoActivity(BindPhoneActivity.class, true, bundle);
                break;
            case R.id.tv_bind_new:
                Bundle b2 = new Bundle();
                b2.putString("accessToken", tokenStr);
                b2.putString("openId", openStr);
                gotoActivity(RegisterActivity.class, true, b2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relation_phone;
    }

}
