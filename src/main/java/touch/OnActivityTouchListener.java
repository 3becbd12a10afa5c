package touch;

import android.view.MotionEvent;

/** Sees every touch event that reaches a BaseActivity, before the activity handles it. */
public interface OnActivityTouchListener {
    boolean onTouchEvent(MotionEvent event);
}
