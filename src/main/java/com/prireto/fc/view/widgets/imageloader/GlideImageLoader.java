/*
 * Banner image loader that treats each item as a BannerBean and loads its photo into the slide's
 * ImageView through Glide.
 */
package com.prireto.fc.view.widgets.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prireto.fc.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each home banner slide's photo with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast throws ClassCastException if the banner is given items of any other type; Glide
        // ties the load to the context's lifecycle.
        Glide.with(context).load(((BannerBean) path).getBannerPhoto()).into(imageView);
    }
}
