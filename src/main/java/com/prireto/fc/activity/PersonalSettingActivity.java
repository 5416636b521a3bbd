/*
 * Shows the user's profile settings and lets them change avatar, nickname and sex, open the
 * password and about screens, dial the service center, or log out. Profile data arrives as a
 * Serializable UserInfoBean in the intent extras and fills the avatar, name and sex views. An
 * avatar change runs in order: a permission request, the image picker with a square crop, an
 * upload of the cropped file to Qiniu using a token fetched at startup, then an updateUserInfo
 * call carrying the resulting URL. Sex and avatar changes update the views and ShareUtil only
 * after the server accepts them. Nickname editing happens in another activity, whose result is
 * read back in onActivityResult.
 */
package com.prireto.fc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.TokenBean;
import com.prireto.fc.bean.UserInfoBean;
import com.prireto.fc.common.utils.CallPhoneUtil;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.eventbus.ClearUserInfoEvent;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.UpdateUserInfo;
import com.prireto.fc.utils.DialogUtils;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.ShareUtil;
import com.prireto.fc.utils.UserHelper;
import com.prireto.fc.view.widgets.circleimageview.CircleImageView;
import com.prireto.fc.view.widgets.dialog.BaseDialog;
import com.prireto.fc.view.widgets.dialog.ConfirmDialog;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人设置页面
 */
@SuppressLint("CheckResult")
public class PersonalSettingActivity extends BaseActivity {
    /**
     * Title bar text, set to a fixed label in initView.
     */
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    /**
     * Shows 男 or 女; written by setUserInfo and again by updateSex after a successful save.
     */
    @BindView(R.id.tv_user_sex)
    TextView mSexText;
    /**
     * Loaded through GlideUtils from the profile's header URL, and again from uploadImageUrl once
     * updateUserImage succeeds.
     */
    @BindView(R.id.iv_user_avatar)
    CircleImageView mAvatar;
    /**
     * Nickname label; refreshed from the user_name extra returned by ModifyNicknameActivity.
     */
    @BindView(R.id.tv_user_name)
    TextView mName;


    /**
     * Request code for ModifyNicknameActivity; onActivityResult tells it apart from the image
     * picker's request code 50.
     */
    private static final int MODIFYNICKNAME = 0x001;

    /**
     * Extras key under which the opener puts a Serializable UserInfoBean; initView reads it back.
     */
    public static final String USER_INFO = "user_info";
    /**
     * 用户信息实体
     */
    private UserInfoBean mUserInfoBean;
    /**
     * 七牛云TOKEN
     */
    private TokenBean mTokenBean;
    /**
     * 上传成功后的图片链接
     */
    private String uploadImageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initView() {
        mTitleText.setText("个人设置");
        // Without extras, or without that key, mUserInfoBean stays null and setUserInfo leaves the
        // views unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserInfoBean = (UserInfoBean) bundle.getSerializable(USER_INFO);
        }
    }

    @Override
    public void initData() {
        setUserInfo();
        // The upload token is fetched here in the background; a crop that finishes before this
        // request succeeds asks for it again in uploadImg.
        getQiNiuToken();
    }

    /**
     * 设置用户数据
     */
    private void setUserInfo() {
        // Null when the intent carried no profile; the views then keep their layout defaults.
        if (mUserInfoBean == null) {
            return;
        }
        GlideUtils.getInstances().loadUserAvatar(this, mAvatar, mUserInfoBean.getUserHeader());
        mName.setText(mUserInfoBean.getUserName());
        // The server keeps sex as "1"/"2"; shown as 男/女 like the sex choice below.
        mSexText.setText("1".equals(mUserInfoBean.getSex()) || "男".equals(mUserInfoBean.getSex()) ? "男" : "女");
    }

    @Override
    public void initListener() {
    }

    /**
     * One click entry for nine views bound through ButterKnife; each view id maps to exactly one
     * action in the switch.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_avatar, R.id.rl_nickname, R.id.rl_sex, R.id.rl_password,
            R.id.rl_call_center, R.id.rl_about_us, R.id.rl_version_code, R.id.tv_exit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:    //返回
                finish();
                break;
            case R.id.rl_avatar:    //修改头像
                avatar();
                break;
            case R.id.rl_nickname:      //修改昵称
                modifyNickname();
                break;
            case R.id.rl_sex:   //修改性别
                modifySex();
                break;
            case R.id.rl_password:  //修改密码
                gotoActivity(ModifyPasswordActivity.class);
                break;
            case R.id.rl_call_center:   //客服中心
                showCallCenterDialog();
                break;
            case R.id.rl_about_us:  //关于我们
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.rl_version_code:   //版本号
                ToastUtil.showToast("版本号");
                break;
            case R.id.tv_exit_login:  //退出登录
                exitLogin();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        // Runs only on confirm: ClearUserInfoEvent goes to EventBus subscribers, ShareUtil drops
        // the stored login, and the JPush alias is deleted with sequence number 1000 before the
        // login screen opens with source exit_login.
        dialog.setYesOnclickListener("确定", new BaseDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                EventBus.getDefault().post(new ClearUserInfoEvent());
                ShareUtil.getInstance().exitLogin();
                JPushInterface.deleteAlias(PersonalSettingActivity.this, 1000);
                Intent intent = new Intent(PersonalSettingActivity.this, LoginActivity.class);
                intent.putExtra("source", "exit_login");
                startActivity(intent);
                finishAll();
            }
        });
        dialog.setCancelText("取消");
        dialog.setTitle("提示");
        dialog.setMessage("确定退出吗");
        dialog.show();
    }

    /**
     * 修改昵称
     */
    private void modifyNickname() {
        Intent intent = new Intent(this, ModifyNicknameActivity.class);
        // The new nickname comes back as the user_name extra and is shown in onActivityResult.
        startActivityForResult(intent, MODIFYNICKNAME);
    }


    /**
     * 客服中心
     */

    private void showCallCenterDialog() {
        DialogUtils.showCallCenterDialog(this, new DialogUtils.OnClickDialogListener() {
            @Override
            public void onClick(View view) {
                // Starts empty, so a click on any other view in the dialog reaches callPhone with
                // no number, and callPhone's empty check dials nothing.
                String phoneNum = "";
                if (view.getId() == R.id.call_center_phone1) {
                    phoneNum = "0000-00000001";
                } else if (view.getId() == R.id.call_center_phone2) {
                    phoneNum = "0000-00000002";
                }
                callPhone(phoneNum);
            }
        });
    }


    /**
     * 打开电话拨号
     */
    private void callPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        CallPhoneUtil.diallPhone(this, phoneNum);
    }


    /**
     * 修改用户头像
     */
    public void avatar() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so accept runs separately for
        // storage and for camera. Only a granted camera result opens the picker; the storage
        // result never does, granted or not.
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (Manifest.permission.CAMERA.equals(permission.name)) {
                        // Single pick with a camera entry in the grid, cropped square to a 300 by
                        // 300 output; the result returns under request code 50.
                        ImagePicker imagePicker = new ImagePicker()
                                .pickType(ImagePickType.SINGLE) //设置选取类型(拍照、单选、多选)
                                .maxNum(1) //最大选择数量
                                .needCamera(true) //是否需要在界面中显示相机入口(类似微信)
                                .displayer(new GlideImagePickerDisplayer())
                                .doCrop(1, 1, 300, 300);
                        imagePicker.start(PersonalSettingActivity.this, 50);
                    }
                }
            }
        });

    }

    /**
     * 修改性别
     */
    private void modifySex() {
        DialogUtils.showSexDialog(this, new DialogUtils.OnCheckSexListener() {
            @Override
            public void onClick(View view) {
                // The label changes only once the server has taken the new value (updateSex).
                if (view.getId() == R.id.man) {
                    // Server codes are 1 for 男 and 2 for 女, the same mapping setUserInfo and
                    // updateSex read back.
                    updateSex("1");
                } else if (view.getId() == R.id.woman) {
                    updateSex("2");
                }
            }
        });
    }


    /***
     * 上传修改后的性别
     */

    private void updateSex(final String sex) {
        // Sends only id and sex; the load dialog opened here is closed in both callbacks.
        UpdateUserInfo info = new UpdateUserInfo();
        info.setSex(sex);
        info.setId(UserHelper.getUserId());
        showLoadDialog();
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                // Example: sex "2" shows 女 and stores "2" under user_sex, so the stored value
                // keeps the server code rather than the label.
                mSexText.setText("1".equals(sex) ? "男" : "女");
                ShareUtil.getInstance().save("user_sex", sex);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dissLoadDialog();
                // An error still counts as saved when ApiException reports success; the same view
                // and storage updates as onSuccess then apply, plus a toast.
                if (ApiException.getInstance().isSuccess()) {
                    mSexText.setText("1".equals(sex) ? "男" : "女");
                    ShareUtil.getInstance().save("user_sex", sex);
                    ToastUtil.showToast("修改成功");
                }
            }
        }, info);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker result needs RESULT_OK, request code 50 and data. Only the first ImageBean's path
        // is uploaded, since the picker allows one image.
        if (resultCode == Activity.RESULT_OK && requestCode == 50 && data != null) { //修改头像
            Bundle bundle = data.getExtras();
            List<ImageBean> listBeans = bundle.getParcelableArrayList("ImageBeans");
            if (listBeans != null && listBeans.size() > 0) {
                ImageBean bean = listBeans.get(0);
                uploadImg(bean.getImagePath());
            }
        } else if (requestCode == MODIFYNICKNAME && data != null) {   //修改用户昵称
            String userNickname = data.getStringExtra("user_name");
            if (!TextUtils.isEmpty(userNickname)) {
                mName.setText(userNickname);
            }
        }
    }

    /***
     * 上传图片到七牛云
     */
    private void uploadImg(String path) {
        // Without a token the upload is not attempted; a new token request starts and the user is
        // asked to retry.
        if (mTokenBean == null) {
            getQiNiuToken();
            ToastUtil.showToast("图片上传失败，请重试");
            return;
        }
        // The upload host comes from the qiniu_up_host string resource and is the only host in the
        // fixed zone.
        UploadManager uploadManager = new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{getString(R.string.qiniu_up_host)})).build());
        // The object key is the current time in milliseconds as text; the trailing null passes no
        // extra upload options.
        uploadManager.put(path, System.currentTimeMillis() + "", mTokenBean.getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    // Example: key 123 with domain_url d gives d/123, which becomes both
                    // uploadImageUrl and the new userHeader sent to the server.
                    uploadImageUrl = mTokenBean.getDomain_url() + "/" + key;
                    updateUserImage(uploadImageUrl);
                } else {
                    // On failure only a log line is written; the avatar and the server profile
                    // stay as they were.
                    LogUtil.e("tea", "Upload Fail");
                }
            }
        }, null);
    }

    /**
     * 修改用户头像
     */
    private void updateUserImage(final String path) {
        // Sends only id and userHeader. On success the URL is stored under user_head and the
        // avatar reloads from uploadImageUrl, which holds the same value as path.
        UpdateUserInfo info = new UpdateUserInfo();
        info.setUserHeader(path);
        info.setId(UserHelper.getUserId());
        showLoadDialog();
        showLoadDialog();
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                ToastUtil.showToast("修改成功");
                ShareUtil.getInstance().save("user_head", path);
                GlideUtils.getInstances().loadUserAvatar(PersonalSettingActivity.this,mAvatar, uploadImageUrl);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dissLoadDialog();
                // Same success-on-error rule as updateSex.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("修改成功");
                    ShareUtil.getInstance().save("user_head", path);
                    GlideUtils.getInstances().loadUserAvatar(PersonalSettingActivity.this,mAvatar, uploadImageUrl);
                }
            }
        }, info);
    }


    /**
     * 获取七牛云的token
     */
    private void getQiNiuToken() {
        // Runs from initData, and again from uploadImg whenever no token is held; each success
        // replaces mTokenBean.
        DataManager.getInstance().getQiNiuToken(new DefaultSingleObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean bean) {
                // A failed request leaves mTokenBean null; uploadImg then asks again.
                mTokenBean = bean;
            }
        });
    }
}
