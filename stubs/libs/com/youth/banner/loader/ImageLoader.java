// Stand-in for youth banner 1.4.x (com.youth.banner): fills one banner page's image from an item.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
