/*
 * Shows a local image full screen in a zoomable view. It takes the Uri under IMAGE_URL from the
 * extras, which VolunteerReportDetailActivity has already written to storage. The save button only
 * shows a success toast and closes the screen.
 */
package com.prireto.fc.activity;

import android.net.Uri;
import android.widget.ImageView;

import butterknife.BindView;

import com.prireto.fc.R;
import com.prireto.fc.base.BaseActivity;
import com.prireto.fc.common.utils.ToastUtil;
import com.prireto.fc.view.widgets.autoview.ZoomImageView;

public class ZoomActivity extends BaseActivity {

    public static final String IMAGE_URL = "imgUrl";
    @BindView(R.id.zoomImageView)
    ZoomImageView zoomImageView;
    @BindView(R.id.iv_zoom_save)
    ImageView iv_zoom_save;
    @BindView(R.id.iv_zoom_back)
    ImageView iv_zoom_back;

    @Override
    public void initView() {
        // Expects extras carrying a Uri under IMAGE_URL, as put there by
        // VolunteerReportDetailActivity.saveFile.
        Uri imgUrl = getIntent().getExtras().getParcelable(IMAGE_URL);
        zoomImageView.setImageURI(imgUrl);
    }

    @Override
    public void initListener() {
        bindClickEvent(iv_zoom_save, () -> {
            ToastUtil.showToast("图片保存相册成功");
            finish();
        });
        bindClickEvent(iv_zoom_back, () -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zoom;
    }

    @Override
    public void initData() {

    }

}
