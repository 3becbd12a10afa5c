/*
 * EditText that decides, for each touch gesture, whether its own vertical scrolling or its parent
 * keeps the drag. On touch-down it claims the gesture. On the first clearly vertical move, it
 * keeps the gesture while its text can still scroll that way, or otherwise releases it to the
 * parent. The flag and last position are reset when the gesture ends, and every event still goes
 * to the normal EditText handling.
 */
package com.galnonia.newsapp.ui.mine.leaknews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @Description: 带滚动屏幕策略的
 */

public class ScrollEditText extends AppCompatEditText {
    private float touchSlop;
    /**
     * Set once the first vertical decision of a gesture is made, so later moves never change the
     * parent's interception request; cleared on down, up and cancel.
     */
    private boolean isIntercepting;
    private float lastX = 0;
    private float lastY = 0;

    public ScrollEditText(Context context) {
        this(context, null);
    }

    private void init() {
        touchSlop = ViewConfiguration.getTouchSlop();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }


    public ScrollEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 通知父控件暂时不要拦截我的Touch事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                isIntercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from the down point, so
                // touchSlop is checked against each single move: with slop 8, a move of 3 across
                // and 20 down counts as vertical.
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                lastX = x;
                lastY = y;
                // 判断是否是上下滑动
                if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > touchSlop) {
                    // 如果是向下滑动，判断EditText是否滑动到顶部
                    if (deltaY > 0 && canScrollVertically(-1)) {
                        if (!isIntercepting) {
                            // 父控件不拦截Touch事件
                            isIntercepting = true;
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return super.dispatchTouchEvent(ev);
                    } else if (deltaY < 0 && canScrollVertically(1)) {
                        // 如果是向上滑动，判断EditText是否滑动到底部
                        if (!isIntercepting) {
                            // 父控件不拦截Touch事件
                            isIntercepting = true;
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return super.dispatchTouchEvent(ev);
                    } else {
                        // The text cannot scroll further in the drag direction, so the parent may
                        // take the gesture, for example when the text is already at its top and
                        // the finger pulls down.
                        if (!isIntercepting) {
                            // 允许父控件拦截Touch事件
                            isIntercepting = true;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return super.dispatchTouchEvent(ev);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = 0;
                lastY = 0;
                isIntercepting = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
