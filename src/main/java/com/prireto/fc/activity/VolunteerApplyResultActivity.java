/*
 * Shows the outcome of a volunteer application: the applicant's name and phone, plus a QR code
 * made from the invite code. initView reads the ActionApplyBean from the APPLY_RESULT extra, and
 * initData then renders it. The back arrow and the visible title-bar button both simply close the
 * screen.
 */
package com.prireto.fc.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ActionApplyBean;
import com.prireto.fc.utils.RxQRCode;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class VolunteerApplyResultActivity extends BaseActivity {

    /**
     * VolunteerApplyActivity uses this key to store the ActionApplyBean, and initView uses it to
     * read the bean back.
     */
    public static final String APPLY_RESULT = "apply_result";

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTitleRight;
    @BindView(R.id.tv_user_real_name)
    TextView mRealName;
    @BindView(R.id.tv_user_mobile)
    TextView mMobile;
    @BindView(R.id.iv_qr_code)
    ImageView mCode;

    private ActionApplyBean mActionApplyBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_apply_result;
    }

    @Override
    public void initView() {
        mTitleText.setText("义工申请结果");
        mTitleRight.setVisibility(View.VISIBLE);
        mTitleRight.setText("完成");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mActionApplyBean = (ActionApplyBean) bundle.getSerializable(APPLY_RESULT);
        }
    }

    @Override
    public void initData() {
        setData(mActionApplyBean);
    }

    @Override
    public void initListener() {

    }

    private void setData(ActionApplyBean actionApplyBean) {

        // If no result was passed, the views stay as laid out and no QR code is drawn.
        if (actionApplyBean == null) return;

        mRealName.setText(actionApplyBean.getRealName());
        mMobile.setText(actionApplyBean.getPhone());
        // The 183 dp side is converted to pixels so the code keeps the same physical size on every
        // screen, for example about 366 px at density 2.0.
        RxQRCode.builder(actionApplyBean.getInviteCode())
                .backColor(Color.WHITE)
                .codeColor(Color.BLACK)
                .codeSide(DensityUtil.dp2px(183))
                .into(mCode);
    }


    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
            // The two cases fall through, so the back arrow and the title-bar button both just
            // finish.
            case R.id.tv_title_right:
                finish();
                break;
            default:
                break;
        }
    }
}
