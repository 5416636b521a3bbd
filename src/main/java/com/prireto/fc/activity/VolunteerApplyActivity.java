/*
 * Shows one volunteer activity passed in through the intent extras, collects a real name, mobile
 * number and SMS code, and submits an application for it. initView must run before initData,
 * because initView reads the VolunteerAction from the "ACTION_INFO" extra and initData reads its
 * fields with no null check. Tapping the code button validates the number, asks DataManager for an
 * SMS code and starts a countdown on that button. Submitting checks the fields, posts an
 * ActionApply and, on success, opens VolunteerApplyResultActivity with the returned
 * ActionApplyBean. onDestroy cancels any countdown that is still running.
 */
package com.prireto.fc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.ActionApplyBean;
import com.prireto.fc.bean.VolunteerAction;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.ActionApply;
import com.prireto.fc.http.request.UserRegister;
import com.prireto.fc.utils.CountDownTimerUtils;
import com.prireto.fc.utils.RegexUtils;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;

import java.text.SimpleDateFormat;

public class VolunteerApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_volunteer_action_title)
    TextView mActionTitle;
    @BindView(R.id.tv_volunteer_action_total_num)
    TextView mActionTotalNum;
    @BindView(R.id.tv_volunteer_action_curr_num)
    TextView mActionCurrNum;
    @BindView(R.id.tv_volunteer_action_time)
    TextView mActionTime;
    @BindView(R.id.tv_volunteer_join_start_time)
    TextView mActionRemainingTime;
    @BindView(R.id.et_real_name)
    EditText mRealName;
    @BindView(R.id.et_mobile)
    EditText mMobile;
    @BindView(R.id.et_note_code)
    EditText mNoteCode;
    @BindView(R.id.tv_note_code)
    TextView mNoteCodeText;
    @BindView(R.id.cb_action_apply)
    CheckBox mActionApplyCheck;

    /**
     * Created only once an SMS code request is confirmed, so it stays null until then; onDestroy
     * checks for that.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Set in initView from the intent extras. It stays null when the activity starts without
     * extras, and submitApply checks for that.
     */
    private VolunteerAction mVolunteerAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_apply;
    }

    @Override
    public void initView() {
        mTitleText.setText("义工申请");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast assumes the caller stored a VolunteerAction under this exact key.
            mVolunteerAction = (VolunteerAction) bundle.getSerializable("ACTION_INFO");
        }
    }

    @Override
    public void initData() {
        mActionTitle.setText(mVolunteerAction.getTitle());
        mActionTotalNum.setText("所需人数：" + mVolunteerAction.getNeedNumber() + "人");
        mActionCurrNum.setText("已参加：" + mVolunteerAction.getJoinNumber() + "人");
        // The start time is taken as milliseconds and shown as year-month-day, with no time of
        // day.
        mActionTime.setText("活动时间：" + RxTimeTool.milliseconds2String(mVolunteerAction.getStartTime(), new SimpleDateFormat("yyyy-MM-dd")));
        mActionRemainingTime.setText("剩余时间：" + mVolunteerAction.getSurplusDay() + "天");
    }

    @Override
    public void initListener() {
        // Strips disallowed characters from the real name as it is typed
        mRealName.addTextChangedListener(new TextWatcher() {

            // Holds the last filtered text between callbacks; only onTextChanged reads or writes
            // it.
            String filtered;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText below fires this watcher again. On that second pass the text is
                // already filtered, so it equals its filtered form and the recursion stops after
                // one extra call.
                String data = mRealName.getText().toString();
                filtered = UIUtils.stringFilter(data);
                if (!data.equals(filtered)) {
                    mRealName.setText(filtered);
                    // Replacing the text resets the caret, so it is moved back to the end of the
                    // filtered string.
                    mRealName.setSelection(filtered.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_note_code, R.id.tv_volunteer_action_apply_submit, R.id.tv_volunteer_action_apply_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_note_code:
                getNoteCode();
                break;
            case R.id.tv_volunteer_action_apply_submit:
                submitApply();
                break;
            case R.id.tv_volunteer_action_apply_protocol:
                ToastUtil.showToast("协议");
                break;
            default:
                break;
        }
    }

    /**
     * The number must be non-empty and then pass the exact mobile check before any request is
     * sent. It is wrapped in a UserRegister because getSmsCode takes that type.
     */
    private void getNoteCode() {
        String mobile = mMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }

        UserRegister register = new UserRegister();
        register.setPhone(mobile);

        DataManager.getInstance().getSmsCode(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A 60000 ms total with 1000 ms ticks gives the code button sixty one-second
                // steps.
                mCountDownTimerUtils = new CountDownTimerUtils(VolunteerApplyActivity.this,
                        mNoteCodeText, 60000, 1000);
                mCountDownTimerUtils.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error callback can still mean the code was sent: when the shared ApiException
                // instance reports success, the user gets a confirmation toast and the same
                // countdown starts.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("已发送验证码");
                    mCountDownTimerUtils = new CountDownTimerUtils(VolunteerApplyActivity.this,
                            mNoteCodeText, 60000, 1000);
                    mCountDownTimerUtils.start();
                }
            }
        }, register);
    }

    /**
     * Checks run in the order name, mobile, format, code, agreement, so the user sees the first
     * missing field only.
     */
    private void submitApply() {
        String realName = mRealName.getText().toString().trim();
        String mobile = mMobile.getText().toString().trim();
        String noteCode = mNoteCode.getText().toString().trim();

        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }

        if (TextUtils.isEmpty(noteCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        if (!mActionApplyCheck.isChecked()) {
            ToastUtil.showToast("请阅读并同意《义工服务协议》");
            return;
        }

        // A null action ends the submit silently, after every field check has already passed.
        if (mVolunteerAction == null) return;

        // The loading dialog appears only after validation, and both callbacks below dismiss it.
        showLoadDialog();

        ActionApply actionApply = new ActionApply();
        actionApply.setActivityId(mVolunteerAction.getId());
        actionApply.setRealName(realName);
        actionApply.setPhone(mobile);
        actionApply.setCode(noteCode);

        DataManager.getInstance().actionApply(new DefaultSingleObserver<ActionApplyBean>() {
            @Override
            public void onSuccess(ActionApplyBean actionApplyBean) {
                super.onSuccess(actionApplyBean);
                dissLoadDialog();
                Bundle bundle = new Bundle();
                // The result screen reads the response from its extras under this same key.
                bundle.putSerializable(VolunteerApplyResultActivity.APPLY_RESULT, actionApplyBean);
                gotoActivity(VolunteerApplyResultActivity.class, true, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, actionApply);

    }

    @Override
    protected void onDestroy() {
        // Stops any countdown started by getNoteCode before the activity is torn down.
        if (mCountDownTimerUtils != null) mCountDownTimerUtils.cancel();
        super.onDestroy();
    }
}
