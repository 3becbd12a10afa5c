/*
 * A scrolling container that turns two-finger pinches into one-step changes of the app's stored
 * font size index. Touches go through a touch listener to a ScaleGestureDetector, whose final
 * callbacks pass to overridable onChild hooks, and onChildScale compares the pinch span with a
 * baseline. Each step saves the new index in AppPrefs and posts its label resource id on the
 * default EventBus; the span baselines are shared between the scale and end hooks and cleared when
 * a pinch ends.
 */
package androidx.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.common.TextStyles;
import com.galnonia.newsapp.ui.post.news.base.event.ResIdEvent;

import app.prefs.AppPrefs;

import org.greenrobot.eventbus.EventBus;

public class FontSizeNestedScrollView extends BetterNestedScrollView implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Checked on every touch; when false, pinches fall through to normal scrolling and no size
     * change happens.
     */
    protected boolean mEnableScaleGesture = true;
    protected boolean mInScale;
    protected ScaleGestureDetector mScaleGestureDetector;
    private Toast mToast;
    /**
     * Span baselines for the current pinch; 0 means none taken yet, so the next onChildScale
     * adopts the current spans.
     */
    private float mPrevSpan = 0.0f;
    private float mPrevSpanX = 0.0f;
    private float mPrevSpanY = 0.0f;

    private void showTextSizeChangeNotify(int sizeIndex) {
        // The font size index is used directly as the label position, so sizeIndex must be a valid
        // index into fontSizeLabelIds.
        EventBus.getDefault().post(new ResIdEvent(TextStyles.FontSizeTable.fontSizeLabelIds.get(sizeIndex).intValue()));
    }

    private void updateTextSize(boolean bigger) {
        int fontSize = AppPrefs.getFontSize();
        int step = 1;
        // At the smallest or largest size only the current size is shown again
        if ((bigger || fontSize != 1) && (!bigger || fontSize != TextStyles.FontSizeTable.fontSizeLabelIds.size() - 1)) {
            if (!bigger) {
                step = -1;
            }
            // Example: index 2 while pinching outward gives 3, which is announced and saved; the
            // lowest index this path reaches is 1.
            int newSize = fontSize + step;
            if (newSize != 0) {
                showTextSizeChangeNotify(newSize);
                AppPrefs.setFontSize(newSize);
                return;
            }
            return;
        }
        showTextSizeChangeNotify(fontSize);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 stops the view from scrolling to bring a focused or requested child
        // rectangle into view.
        return 0;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return onChildScale(scaleGestureDetector);
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.mInScale = true;
        return onChildScaleBegin(scaleGestureDetector);
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        this.mInScale = false;
        onChildScaleEnd(scaleGestureDetector);
    }

    public FontSizeNestedScrollView(Context context) {
        super(context);
        init();
    }

    public FontSizeNestedScrollView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public FontSizeNestedScrollView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    @SuppressLint({"ShowToast", "ClickableViewAccessibility"})
    protected void init() {
        this.mScaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return FontSizeNestedScrollView.this.handleScaleTouch(view, motionEvent);
            }
        });
    }

    // Multi-touch events go to the scale detector and are consumed while scaling is enabled
    private boolean handleScaleTouch(View view, MotionEvent motionEvent) {
        int pointerCount = motionEvent.getPointerCount();
        if (this.mEnableScaleGesture && pointerCount >= 2) {
            this.mScaleGestureDetector.onTouchEvent(motionEvent);
        }
        // Returning true consumes the event, so the scroll view does not scroll during a pinch;
        // single-finger touches return false and scroll normally.
        return this.mEnableScaleGesture && pointerCount >= 2;
    }

    public void setEnableScaleGesture(boolean enableScaleGesture) {
        this.mEnableScaleGesture = enableScaleGesture;
    }

    public boolean onChildScale(ScaleGestureDetector scaleGestureDetector) {
        float currentSpan = scaleGestureDetector.getCurrentSpan();
        float currentSpanX = scaleGestureDetector.getCurrentSpanX();
        float currentSpanY = scaleGestureDetector.getCurrentSpanY();
        if (this.mPrevSpan == 0.0f) {
            this.mPrevSpan = currentSpan;
        }
        if (this.mPrevSpanX == 0.0f) {
            this.mPrevSpanX = currentSpanX;
        }
        if (this.mPrevSpanY == 0.0f) {
            this.mPrevSpanY = currentSpanY;
        }
        // Example: baseline span 300 and current 420 give a delta of 120, past the 100 pixel
        // threshold, so the size grows one step.
        float spanDelta = currentSpan - this.mPrevSpan;
        float spanDeltaX = currentSpanX - this.mPrevSpanX;
        float spanDeltaY = currentSpanY - this.mPrevSpanY;
        // Change the text size one step once the pinch has moved far enough
        if (Math.abs(spanDelta) > 100.0f || Math.abs(spanDeltaX) > 100.0f || Math.abs(spanDeltaY) > 100.0f) {
            // Any positive axis delta counts as enlarging, even if another axis shrank; moving the
            // baselines means the pinch must travel another 100 pixels before the next step.
            updateTextSize(spanDelta > 0.0f || spanDeltaX > 0.0f || spanDeltaY > 0.0f);
            this.mPrevSpan = currentSpan;
            this.mPrevSpanX = currentSpanX;
            this.mPrevSpanY = currentSpanY;
        }
        return true;
    }

    public void onChildScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        // Lets parents intercept touches again, then clears the baselines so the next pinch starts
        // fresh.
        requestDisallowInterceptTouchEvent(false);
        this.mPrevSpan = 0.0f;
        this.mPrevSpanX = 0.0f;
        this.mPrevSpanY = 0.0f;
    }

    public boolean onChildScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Keeps parent views from intercepting touches while the pinch lasts; returning true lets
        // the detector continue the gesture.
        requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
