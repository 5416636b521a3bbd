/*
 * Keeps a single Matrix as the view's image transform. fitToView resets it to the centred fit and
 * records that scale as the floor for zooming; it runs again when the drawable or the size changes
 * and on a double tap. Pinch and drag change the same matrix by post-scaling and post-translating,
 * then applyMatrix moves the picture back to cover or centre the view before setting the matrix.
 * Touch events go to the scale detector first, and to the drag and double-tap detector only while
 * no pinch is in progress.
 */
package com.prireto.fc.view.widgets.autoview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that fits its picture to the view, zooms it with two fingers (up to 4x), drags it
 * while zoomed and goes back to the fitted size on a double tap.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix mMatrix = new Matrix();
    /**
     * Scale of the fitted picture. Zoom stays between this value and MAX_ZOOM times it, so 4x
     * means four times the fitted size.
     */
    private float mBaseScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through setImageMatrix, which every change in
        // this class relies on.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the new scale, then applies only its ratio to the current scale. For
                // example, base 0.5, current 1.8 and factor 1.2 give 2.16, which is clamped to
                // 2.0, so the matrix is scaled by 2.0/1.8 about the fingers' focus.
                float target = Math.max(mBaseScale, Math.min(mBaseScale * MAX_ZOOM, scale * factor));
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance the finger moved since the last event, opposite in
                // sign to the way the picture should move, hence the negation.
                mMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitToView();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // setImageBitmap also reaches this method, so every new picture is refitted.
        super.setImageDrawable(drawable);
        fitToView();
    }

    /** The zoom screen hands it the saved picture's file Uri. */
    @Override
    public void setImageURI(Uri uri) {
        // Decodes the file at the Uri's path at full size; decodeFile returns null when the file
        // cannot be decoded.
        setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on every size change; a drawable set before layout is skipped by fitToView until
        // a size exists.
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Drag and double tap are ignored during a pinch, so two fingers do not also pan the
        // picture.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always consumes the touch, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private void fitToView() {
        Drawable d = getDrawable();
        // With no picture, no layout yet, or no intrinsic size (a ColorDrawable reports -1), the
        // matrix is left as it is. This also covers the call from the superclass constructor for
        // an XML src, which comes before mMatrix is assigned.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales uniformly to fit inside the view and centres the result. For example,
        // 1000×500 into 500×800 gives scale 0.5 and a 275-pixel top offset.
        mMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        mBaseScale = currentScale();
        setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // The X scale entry equals the zoom, because only uniform scales and translations are ever
        // applied.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the picture covering the view where it is larger than the view, and centred where it
     * is smaller.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        // The correction is applied after each change, so every pinch or drag ends with the
        // picture inside its limits.
        mMatrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
        setImageMatrix(mMatrix);
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            // When the picture is smaller than the view, shift it to the centre. For example,
            // start 10 and end 210 in a size of 500 give 150 - 10 = 140.
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            // When the picture is larger and leaves a gap at the start, pull the start back to 0.
            return -start;
        }
        // When the picture is larger and leaves a gap at the end, push the end out to size;
        // otherwise it already covers the view.
        return end < size ? size - end : 0;
    }
}
