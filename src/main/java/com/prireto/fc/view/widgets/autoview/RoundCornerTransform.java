/*
 * Glide transformation that redraws the source at its own size as a rounded rectangle with
 * transparent corners. The radius is part of its identity: equals, hashCode and the disk-cache key
 * all include it, so an image cached with one radius is not reused for another.
 */
package com.prireto.fc.view.widgets.autoview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by a radius in pixels.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private static final String ID = "com.prireto.fc.view.widgets.autoview.RoundCornerTransform";
    /**
     * Corner radius in bitmap pixels, not dp. It is applied at the source's size, so the on-screen
     * corner grows or shrinks if the view scales the bitmap.
     */
    private final float radius;

    public RoundCornerTransform(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result has the same size as the source; outWidth and outHeight are not used.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the floats exactly, so 8f and 8.0001f count as different transformations.
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Adding the radius's bits keeps equal transformations on equal hash codes, since equals
        // compares the radius.
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Adds the radius as four big-endian bytes after the ID, so each radius gets its own
        // disk-cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
