/*
 * Collects a feedback message, a phone number and an optional picture, and submits them through
 * DataManager. initData asks for an upload token first. Tapping the picture requests storage and
 * camera permissions and opens a single-image picker with a square crop. onActivityResult passes
 * the chosen file path to uploadImg, which sends the file with the Qiniu UploadManager and records
 * its URL in uploadImageUrl. feedback attaches that URL when present; on success it hides the form
 * and shows a result panel whose confirm button closes the page.
 */
package com.prireto.fc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.bean.TokenBean;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.http.DefaultSingleObserver;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.http.manager.DataManager;
import com.prireto.fc.http.request.FeedbackBean;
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

import org.json.JSONObject;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.tv_title_text)
  TextView mTitleText;

  @BindView(R.id.tv_feedback_result_affirm)
  TextView mFeedbackResultAffirm;

  @BindView(R.id.tv_feedbakc_submit)
  TextView mFeedbackSubmit;

  @BindView(R.id.et_feedback_content)
  EditText mFeedbackContent;

  @BindView(R.id.et_user_mobile)
  EditText mUserMobile;

  @BindView(R.id.iv_feedback)
  ImageView mFeedbackIcon;

  @BindView(R.id.ll_feedback_container)
  LinearLayout mFeedbackContainer;

  @BindView(R.id.rl_feedback_result_container)
  RelativeLayout mFeedbackResultContainer;

  /**
   * Filled in asynchronously by getQiNiuToken and null until that request succeeds; uploadImg will
   * not upload while it is null.
   */
  private TokenBean mTokenBean;
  /**
   * Set only by a successful upload; while null or empty, feedback sends no image.
   */
  private String uploadImageUrl;

  @Override
  public int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  public void initView() {
    mTitleText.setText("意见反馈");
  }

  @Override
  public void initData() {
    // Requests the token up front, so a later upload does not first have to wait for it.
    getQiNiuToken();
  }

  @Override
  public void initListener() {

  }

  @OnClick({R.id.iv_title_back,R.id.tv_feedbakc_submit,
    R.id.tv_feedback_result_affirm,R.id.iv_feedback})
  public void onClick(View v){
    switch (v.getId()){
      case R.id.iv_title_back:
        finish();
        break;
      case R.id.tv_feedbakc_submit:
        feedback();
        break;
      // The result panel's confirm button closes the page just as the back icon does.
      case R.id.tv_feedback_result_affirm:
        finish();
        break;
      case R.id.iv_feedback:
        pickImage();
        break;
        default:
          break;
    }
  }

  private void feedback() {
    String mobile = mUserMobile.getText().toString().trim();
    String content = mFeedbackContent.getText().toString().trim();
    // Both inputs are trimmed, so whitespace-only text counts as empty. The phone number is
    // checked first, so with both fields empty only the phone prompt appears.
    if (TextUtils.isEmpty(mobile)){
      ToastUtil.showToast("请输入电话号码");
      return;
    }
    if (TextUtils.isEmpty(content)){
      ToastUtil.showToast("请输入反馈内容");
      return;
    }

    FeedbackBean feedbackBean = new FeedbackBean();
    feedbackBean.setContent(content);
    feedbackBean.setUserPhone(mobile);
    if (!TextUtils.isEmpty(uploadImageUrl)){
      feedbackBean.setImage(uploadImageUrl);
    }

    DataManager.getInstance().feedback(new DefaultSingleObserver<Object>() {
      @Override
      public void onSuccess(Object baseBean) {
        // Swaps the form and submit button for the result panel and its confirm button.
        super.onSuccess(baseBean);
        mFeedbackContainer.setVisibility(View.GONE);
        mFeedbackSubmit.setVisibility(View.GONE);
        mFeedbackResultContainer.setVisibility(View.VISIBLE);
        mFeedbackResultAffirm.setVisibility(View.VISIBLE);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // An error still counts as submitted when the shared ApiException instance reports
        // success; otherwise the form stays visible so the user can submit again.
        if (ApiException.getInstance().isSuccess()){
          mFeedbackContainer.setVisibility(View.GONE);
          mFeedbackSubmit.setVisibility(View.GONE);
          mFeedbackResultContainer.setVisibility(View.VISIBLE);
          mFeedbackResultAffirm.setVisibility(View.VISIBLE);
        }
      }
    }, feedbackBean);
  }

  /**
   * 选择要上传的图片
   */
  @SuppressLint("CheckResult")
  public void pickImage() {
    RxPermissions rxPermissions = new RxPermissions(this);
    // requestEach emits one Permission per name, so accept runs once for each. The picker opens
    // only on the granted CAMERA result, whatever the storage result was.
    rxPermissions.requestEach(
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA)
      .subscribe(new Consumer<Permission>() {
        @Override
        public void accept(Permission permission) throws Exception {
          if (permission.granted && Manifest.permission.CAMERA.equals(permission.name)) {
            // Allows one image or a new photo and crops it to a 1:1 ratio at 300 by 300. The
            // request code 0x32 must match the one checked in onActivityResult.
            new ImagePicker()
              .pickType(ImagePickType.SINGLE)
              .maxNum(1)
              .needCamera(true)
              .displayer(new GlideImagePickerDisplayer())
              .doCrop(1, 1, 300, 300)
              .start(FeedbackActivity.this, 0x32);
          }
        }
      });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 0x32) {
        if (data != null) {
          Bundle bundle = data.getExtras();
          // The picker returns its selection under the ImageBeans key; only the first entry is
          // uploaded.
          List<ImageBean> imageBeanList = bundle.getParcelableArrayList("ImageBeans");
          if (imageBeanList != null) {
            if (imageBeanList.size() > 0) {
              uploadImg(imageBeanList.get(0).getImagePath()) ;
            }
          }
        }
      }
    }
  }

  /**
   * The parameter is a single file path. While mTokenBean is null (the token
   * request failed or has not answered) the token is asked for again and the user picks again.
   */
  private void uploadImg(String imagePath) {
    if (mTokenBean == null) {
      getQiNiuToken();
      ToastUtil.showToast("图片上传失败，请重试");
      return;
    }
    // The upload host comes from the qiniu_up_host string resource rather than being chosen per
    // upload.
    UploadManager uploadManager = new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{getString(R.string.qiniu_up_host)})).build());

    // The object key is the current time in milliseconds as a decimal string; the final null
    // passes no extra upload options.
    uploadManager.put(imagePath, System.currentTimeMillis() + "", mTokenBean.getToken(),
      new UpCompletionHandler() {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
          // If the upload fails, nothing changes: any earlier uploadImageUrl is kept and no
          // message appears.
          if (info.isOK()) {
            // Joins the token's domain and the key with a slash, so domain d and key k give d/k;
            // the picture view then shows that URL.
            uploadImageUrl = mTokenBean.getDomain_url() + "/" + key;
            GlideUtils.getInstances().loadNormalImg(FeedbackActivity.this, mFeedbackIcon, uploadImageUrl);
          }
        }
      }, null);
  }

  private void getQiNiuToken(){
    // Only success is handled, so a failed request leaves mTokenBean as it was.
    DataManager.getInstance().getQiNiuToken(new DefaultSingleObserver<TokenBean>() {
      @Override
      public void onSuccess(TokenBean tokenBean) {
        mTokenBean = tokenBean;
      }
    });
  }
}
