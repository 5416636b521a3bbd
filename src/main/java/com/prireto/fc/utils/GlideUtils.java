/*
 * Loads images into ImageViews through Glide, with a fixed placeholder, error image, priority and
 * transforms for each use case. Every loader decodes as a Bitmap and shows the placeholder while
 * loading and the same drawable on failure. Transforms then apply in order: center crop first,
 * then corner rounding or circle clipping where a loader asks for it. The instance holds no
 * per-call state, so the single lazily created instance only serves as a shared entry point. The
 * pause and resume methods act on the per-context Glide request manager that the loaders also use.
 */
package com.prireto.fc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.prireto.fc.R;
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.ScreenSizeUtil;
import com.prireto.fc.view.widgets.autoview.CircleTransform;
import com.prireto.fc.view.widgets.autoview.RoundCornerTransform;

public class GlideUtils {
    private static GlideUtils glideUtils;

    /**
     * Created on the first call and returned on every later call.
     */
    public static GlideUtils getInstances() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        return glideUtils;
    }

    /**
     * rx is a corner radius in dp, converted to pixels by ScreenSizeUtil.dp2px before
     * RoundCornerTransform gets it. CenterCrop runs first, so the image fills the view's bounds
     * before the corners are cut.
     */
    public void loadRoundCornerImg(Context context, ImageView imageView, float rx, Object model) {
        Glide.with(context).asBitmap().load(model)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default_1)
                        .error(R.mipmap.img_default_1)
                        .priority(Priority.HIGH)
                        .transforms(
                                new CenterCrop(), new RoundCornerTransform(ScreenSizeUtil.dp2px(rx))))
                .into(imageView);
    }

    /**
     * CenterCrop then CircleTransform: the bitmap is cropped to fill the view and then clipped to
     * a circle.
     */
    public void loadRoundImg(Context context, ImageView imageView, Object model) {
        Glide.with(context).asBitmap().load(model)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default_1)
                        .error(R.mipmap.img_default_1)
                        .transforms(
                                new CenterCrop(),
                                new CircleTransform()))
                .into(imageView);
    }
    /**
     * Same as the three-argument version, except that defaultImgId serves as both the placeholder
     * and the error image.
     */
    public void loadRoundImg(Context context, ImageView imageView, Object model,int defaultImgId) {
        Glide.with(context).asBitmap().load(model)
                .apply(new RequestOptions()
                        .placeholder(defaultImgId)
                        .error(defaultImgId)
                        .transforms(
                                new CenterCrop(),
                                new CircleTransform()))
                .into(imageView);
    }

    /**
     * Clipped to a circle like loadRoundImg, but with the user default icon as placeholder and
     * error image.
     */
    public void loadUserRoundImg(Context context, ImageView imageView, Object model) {
        Glide.with(context).asBitmap().load(model)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_user_default)
                        .error(R.mipmap.icon_user_default)

                        .transforms(
                                new CenterCrop(),
                                new CircleTransform()))
                .into(imageView);
    }

    /**
     * Fills the view with a center crop only, at high priority and without rounding.
     */
    public void loadNormalCenterCropImg(Context context, ImageView imageView, Object model) {
        Glide.with(context).asBitmap().load(model).apply(new RequestOptions()
                .placeholder(R.mipmap.img_default_1)
                .error(R.mipmap.img_default_1)
                .priority(Priority.HIGH)
                .transforms(new CenterCrop()))
                .into(imageView);
    }

    public void loadNormalImg(Context context, ImageView imageView, Object model) {
        // The try catches exceptions thrown while the request is being started, such as the one
        // Glide raises for a destroyed activity. In that case the image is simply not loaded and a
        // message is logged instead of a crash. Failures during the load itself show the error
        // image and never reach this catch.
        try {
            Glide.with(context).asBitmap().load(model).apply(new RequestOptions()
                    .placeholder(R.mipmap.img_default_icon)
                    .error(R.mipmap.img_default_icon)
                    .priority(Priority.LOW))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("loadNormalImg", "loadNormalImg--isDestroyed");

        }
    }
    /**
     * Uses the same request options as the three-argument loadNormalImg.
     */
    public void loadTopicNormalImg(Context context, ImageView imageView, Object model) {
        try {
            Glide.with(context).asBitmap().load(model).apply(new RequestOptions()
                    .placeholder(R.mipmap.img_default_icon)
                    .error(R.mipmap.img_default_icon)
                    .priority(Priority.LOW))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("loadNormalImg", "loadNormalImg--isDestroyed");

        }
    }

    /**
     * Variant whose placeholder and error image both come from defaultResId.
     */
    public void loadNormalImg(Context context, ImageView imageView, Object model,int defaultResId) {
        try {
            Glide.with(context).asBitmap().load(model).apply(new RequestOptions()
                    .placeholder(defaultResId)
                    .error(defaultResId)
                    .priority(Priority.LOW))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("loadNormalImg", "loadNormalImg--isDestroyed");

        }
    }


    /**
     * No transform is applied, so the ImageView's own scale type decides the layout.
     */
    public void loadUserHead(Context context, ImageView imageView, Object model) {
        Glide.with(context).asBitmap().load(model).apply(new RequestOptions()
                .placeholder(R.mipmap.img_default_1)
                .error(R.mipmap.img_default_1)
                .priority(Priority.HIGH))
                .into(imageView);
    }

    public void loadUserAvatar(Context context, ImageView imageView, Object model) {
        Glide.with(context).asBitmap().load(model).apply(new RequestOptions()
                .placeholder(R.mipmap.user_avatar_normal)
                .error(R.mipmap.user_avatar_normal)
                .priority(Priority.HIGH))
                .into(imageView);
    }

    /**
     * Same as loadRoundCornerImg, but with DiskCacheStrategy.NONE. Nothing is written to or read
     * from the disk cache, so each load goes back to the source unless Glide's memory cache
     * already holds the image.
     */
    public void loadRoundCornerImgUnCache(Context context, ImageView imageView, float rx, Object model) {
        Glide.with(context).asBitmap().load(model)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default_1)
                        .error(R.mipmap.img_default_1)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transforms(
                                new CenterCrop(), new RoundCornerTransform(ScreenSizeUtil.dp2px(rx))))
                .into(imageView);
    }


    /**
     * Resumes requests that onPauseLoad paused for this context; a null context is ignored.
     */
    public void onResumeLoadImg(Context context) {
        if (context != null) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * Holds back requests for this context's request manager until onResumeLoadImg is called.
     */
    public void onPauseLoad(Context context) {
        if (context != null) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
