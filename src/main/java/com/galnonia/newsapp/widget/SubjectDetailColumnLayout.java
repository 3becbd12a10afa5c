/*
 * Posts an EventBus PositionEvent, carrying the index given to setPosition, at the moment this
 * layout scrolls into a near-top position in its enclosing RecyclerView. On attach it finds the
 * nearest ancestor RecyclerView and adds a scroll listener, which is removed on detach. Each
 * scroll runs checkNewlyShown, which compares the current visible-rect top with the top stored by
 * the previous call.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.event.PositionEvent;

import org.greenrobot.eventbus.EventBus;

public class SubjectDetailColumnLayout extends LinearLayout {
    public static final String TAG = "SubjectDetailColumnLayout";

    private RecyclerView recyclerView;
    private int position = 0;

    public SubjectDetailColumnLayout(Context context) {
        super(context);
    }

    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (checkNewlyShown()) {
                PositionEvent event = new PositionEvent(position);
                EventBus.getDefault().post(event);
            }
        }
    };

    private int lastTop = -1;

    /**
     * Fires only on a transition: the top moves from 0 to between 1 and 400 px (also capped by the
     * height), or the top returns to 0 from a previous top of 1 to 400. For example, lastTop 120
     * then top 0 gives true, and lastTop 500 then top 0 gives false. lastTop starts at -1, so the
     * first call never fires. Every call overwrites it, so an extra call can use up a transition.
     */
    public boolean checkNewlyShown() {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        boolean isShow = this.isShown() && rect.bottom > 0;
        boolean isNewlyInShow = isShow && rect.top > 0 && lastTop == 0;
        isNewlyInShow = isNewlyInShow || (isShow && rect.top == 0 && lastTop > 0);
        isNewlyInShow = isNewlyInShow && rect.top <= 400 && rect.top <= getHeight();
        isNewlyInShow = isNewlyInShow && !(rect.top == 0 && lastTop > 400);
        lastTop = rect.top;
        return isNewlyInShow;
    }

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
        // The ancestor lookup happens only while the field is null, so later attaches reuse the
        // first RecyclerView found.
        if (recyclerView == null) {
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

    public SubjectDetailColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectDetailColumnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setPosition(int position) {
        this.position = position;
    }
}
