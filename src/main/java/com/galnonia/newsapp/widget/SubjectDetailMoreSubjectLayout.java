/*
 * Posts an EventBus TickEvent on each scroll of its enclosing RecyclerView while this layout's
 * bottom edge is on screen. The nearest ancestor RecyclerView is found on first attach and cached.
 * The scroll listener is added on attach and removed on detach.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.logger.Logger;

import com.galnonia.newsapp.event.TickEvent;

import org.greenrobot.eventbus.EventBus;

public class SubjectDetailMoreSubjectLayout extends LinearLayout {
    public static final String TAG = "SubjectDetailMoreSubjectLayout";

    private RecyclerView recyclerView;

    public SubjectDetailMoreSubjectLayout(Context context) {
        super(context);
    }

    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // No state is kept between calls, so every scroll callback while the bottom stays
            // visible posts another TickEvent.
            if (isBottomVisible()) {
                TickEvent event = new TickEvent();
                EventBus.getDefault().post(event);
            }
        }
    };

    /**
     * The local visible rect's bottom equals the height only when the bottom edge is not clipped.
     * For example, with height 300, a bottom of 300 gives true and a bottom of 250 gives false.
     * Each call also writes a log line.
     */
    public boolean isBottomVisible() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        boolean isAllVisibleAtList = this.isShown() && rect.bottom > 0;
        boolean isShowBottom = rect.bottom == getHeight();
        Logger.log("isAllVisibleAtList, bottom=" + rect.bottom + ",getHeight=" + getHeight() + "isShow:" + isAllVisibleAtList);
        return isAllVisibleAtList && isShowBottom;
    }

    /**
     * Returns the nearest RecyclerView among the ancestors, or null when there is none; in that
     * case attach adds no listener.
     */
    public static RecyclerView findRecyclerView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView == null) {
            // The lookup runs only while the field is null, so the first RecyclerView found stays
            // in use for later attaches.
            recyclerView = findRecyclerView(this);
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    public SubjectDetailMoreSubjectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectDetailMoreSubjectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
