// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the registry doesn't serve.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture fits the view (per its scale type) and can then be zoomed by pinching or double
 * tapping (1x, then the mid scale, then the maximum) and moved while zoomed. Taps report where on the photo they
 * fell, or that they fell outside it.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private ScaleType fitType; // set by the XML scale type during super(), so no initializer here
    private float maximumScale = 3f;
    private boolean zoomable = true;
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsideTapListener;
    private GestureDetector.OnDoubleTapListener doubleTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // No fling is handled here, so a zoomed photo stops as soon as the finger lifts,
            // unlike PhotoView, which keeps it moving after a fling.
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (getScale() <= 1f || scaleGestures.isInProgress()) return false;
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        gestures.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e)) return true;
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (photoTapListener != null) {
                        photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                    }
                } else if (outsideTapListener != null) {
                    outsideTapListener.onOutsidePhotoTap(PhotoView.this);
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null && doubleTapListener.onDoubleTap(e)) return true;
                if (!zoomable) return false;
                // The mid scale is derived as halfway to the maximum (2 with the default 3),
                // unlike PhotoView, whose medium scale is a separate setting that defaults to
                // 1.75.
                float scale = getScale(), mid = (1f + maximumScale) / 2f;
                float target = scale < mid - 0.01f ? mid : scale < maximumScale - 0.01f ? maximumScale : 1f;
                // The zoom jumps to the target at once, while PhotoView animates double-tap zooms.
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    /**
     * While zoomed, this stub keeps the parent from intercepting even once the photo is moved to
     * its edge, unlike PhotoView, which can let the parent take the drag at an edge.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        // while zoomed in, parents (pagers) must not take the drag
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(getScale() * factor, maximumScale));
        factor = target / getScale();
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /** Keeps the zoomed photo covering the view where it can, and centred where it is smaller. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = rectOf(drawMatrix);
        if (rect != null) {
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private RectF rectOf(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) return null;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** Where the photo is drawn in the view, in pixels. */
    public RectF getDisplayRect() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        return rectOf(drawMatrix);
    }

    /** Fits the picture by fitType and zooms back to 1x. */
    private void resetMatrix() {
        baseMatrix.reset();
        zoomMatrix.reset();
        Drawable drawable = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight(), vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && vw > 0 && vh > 0) {
            float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
            float sx = vw / dw, sy = vh / dh;
            ScaleType fitType = getScaleType();
            if (fitType == ScaleType.CENTER_CROP) {
                float s = Math.max(sx, sy);
                baseMatrix.postScale(s, s);
                baseMatrix.postTranslate((vw - dw * s) / 2, (vh - dh * s) / 2);
            } else if (fitType == ScaleType.FIT_XY) {
                baseMatrix.postScale(sx, sy);
            } else if (fitType == ScaleType.CENTER) {
                baseMatrix.postTranslate((vw - dw) / 2, (vh - dh) / 2);
            } else {
                baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), fitMode());
            }
        }
        apply();
    }

    private Matrix.ScaleToFit fitMode() {
        if (getScaleType() == ScaleType.FIT_START) return Matrix.ScaleToFit.START;
        if (getScaleType() == ScaleType.FIT_END) return Matrix.ScaleToFit.END;
        return Matrix.ScaleToFit.CENTER;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix != null) resetMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is silently ignored here, while PhotoView throws IllegalStateException for it.
        if (scaleType == ScaleType.MATRIX) return;
        fitType = scaleType;
        if (baseMatrix != null) resetMatrix();
    }

    @Override
    public ScaleType getScaleType() {
        return fitType == null ? ScaleType.FIT_CENTER : fitType;
    }

    /** The zoom over the fitted picture: 1 when not zoomed. */
    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float scale) {
        // Values below 1 are clamped to 1 here, while PhotoView throws IllegalArgumentException
        // when the maximum is not above the medium scale.
        maximumScale = Math.max(1f, scale);
    }

    /** Turning zoom off also zooms back to 1x. */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) resetMatrix();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsideTapListener = listener;
    }

    /**
     * In PhotoView this listener replaces the built-in double-tap zoom; here it is asked first,
     * and the built-in zoom still runs when it returns false.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }
}
