/*
 * Nested list that can stop the nearest enclosing RecyclerView from intercepting its touches, and
 * that always lays out as a vertical list. setInterceptTouch sets the flag that dispatchTouchEvent
 * checks on every event.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;

public class EmptyChildRecyclerView extends RecyclerView {

    public boolean mInterceptTouch;

    public EmptyChildRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyChildRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mInterceptTouch) {
            // Walks up the parent chain and sends the disallow request only to the first
            // RecyclerView ancestor. If there is none, the walk ends at the root without
            // requesting anything.
            ViewParent p = this;
            while (p.getParent() != null) {
                p = p.getParent();
                if (p instanceof RecyclerView) {
                    p.requestDisallowInterceptTouchEvent(true);
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Every call installs a new vertical, non-reversed LinearLayoutManager before attaching
        // the adapter, so any layout manager set earlier is replaced.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        super.setAdapter(adapter);
    }

    public void setInterceptTouch(boolean intercept) {
        mInterceptTouch = intercept;
    }
}
