/*
 * Stretches a header or footer strip while the list is dragged and springs it back on release, on
 * top of a RecyclerView that passes single header and footer views to a RecyclerWrapAdapter.
 * initView builds one header and one white footer, each kept in a one-element list, and
 * setWrapAdapter hands those lists to the adapter before attaching it. onTouchEvent turns each
 * finger move into a damped delta that grows one strip and shrinks the other. Any other action
 * starts a Scroller, and computeScroll reads it on each frame and writes the animated height back.
 */
package com.galnonia.newsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.module.newspaper.anotherRecyclerView.RecyclerViewHeader;

import java.util.ArrayList;

public class SpringRecyclerView extends RecyclerView {

    /**
     * Holds at most one view, because addHeaderView clears it before adding; this same list object
     * is what gets passed to the adapter.
     */
    private ArrayList<View> mHeaderViews = new ArrayList<>();
    private ArrayList<View> mFootViews = new ArrayList<>();
    /**
     * Null until setWrapAdapter runs; until then addHeaderView and addFootView only update the
     * local lists.
     */
    private RecyclerWrapAdapter mAdapter;

    /**
     * Built in initView and resized by touch; its state is 1 while it shows any height and 0
     * otherwise.
     */
    private RecyclerViewHeader mHeaderView;
    /**
     * Still resized by every drag even after a later addFootView puts another view in its place in
     * mFootViews.
     */
    private RecyclerViewHeader mFooterView;

    private Scroller mScroller;

    /**
     * -1 means no tracked position; onTouchEvent seeds it from the first event it sees, so a move
     * that arrives without a down starts from a zero delta.
     */
    private float mLastY = -1; // save event y

    public Context mContext;

    /**
     * Selects which strip computeScroll animates; it is set just before each startScroll.
     */
    private int mScrollBack;
    private final static int SCROLLBACK_HEADER = 0;
    private final static int SCROLLBACK_FOOTER = 1;
    /**
     * Finger travel is divided by this, so a 30 px drag changes a strip by 20 px.
     */
    private static final float OFFSET_RADIO = 1.5f;
    public static final int SCROLL_DURATION = 200;

    public SpringRecyclerView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SpringRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SpringRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }



    public ArrayList<View> getHeaderViews() {
        return mHeaderViews;
    }

    /**
     * Swaps the list object itself without telling the adapter; the new list only reaches it on a
     * later setWrapAdapter or add call.
     */
    public void setHeaderViews(ArrayList<View> headers) {
        mHeaderViews = headers;
    }



    /**
     * Runs from every constructor, so mScroller exists before any touch. No adapter is set yet, so
     * the header and footer are only stored in the lists here.
     */
    private void initView() {
        // init header view
        mScroller = new Scroller(mContext, new DecelerateInterpolator());
        mHeaderView = new RecyclerViewHeader(mContext);
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addHeaderView(mHeaderView);

        // init footer view
        mFooterView = new RecyclerViewHeader(mContext);
        mFooterView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mFooterView.setBackground(Color.WHITE);
        mFooterView.setBaseHeightDp(110);
        addFootView(mFooterView);
    }

    public void removeHeaderView() {
        mHeaderViews.clear();
        if (mAdapter != null) {
            if (!(mAdapter instanceof RecyclerWrapAdapter)) {
                mAdapter.getHeaderViews().clear();
                mAdapter.addView(mHeaderViews, mFootViews, mAdapter);
            }
        }
    }

    /**
     * Keeps only v as the header; with an adapter attached, its header list is cleared and
     * refilled from both lists.
     */
    public void addHeaderView(View v) {
        mHeaderViews.clear();
        mHeaderViews.add(v);
        if (mAdapter != null) {
            if (mAdapter instanceof RecyclerWrapAdapter) {
                mAdapter.getHeaderViews().clear();
                mAdapter.addView(mHeaderViews, mFootViews, mAdapter);
            }
        }
    }

    /**
     * Keeps only v as the footer, the same way addHeaderView does for headers.
     */
    public void addFootView(View v) {
        mFootViews.clear();
        mFootViews.add(v);
        if (mAdapter != null) {
            if (mAdapter instanceof RecyclerWrapAdapter) {
                mAdapter.getFootViews().clear();
                mAdapter.addView(mHeaderViews, mFootViews, mAdapter);
            }
        }
    }

    /**
     * Passes the stored lists to the adapter before attaching it, and skips addView when both are
     * empty. Keeping the adapter lets later add calls update it.
     */
    public void setWrapAdapter(RecyclerWrapAdapter adapter) {
        if (!mHeaderViews.isEmpty() || !mFootViews.isEmpty()) {
            adapter.addView(mHeaderViews, mFootViews, adapter);
        }
        this.mAdapter = adapter;
        setAdapter(adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        // Stays NaN except on ACTION_MOVE, which marks the event as a drag the strips handle.
        float deltaY = Float.NaN;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curY = ev.getRawY();
                deltaY = curY - mLastY;
                mLastY = curY;
                // Example: moving down 15 px gives 10, so the header grows by 10 and the footer
                // changes by -10; moving up does the reverse.
                float dampedDelta = deltaY / OFFSET_RADIO;
                //修改表头和表尾
                updateHeaderHeight(dampedDelta);
                updateFooterHeight(-1 * dampedDelta);
                break;
            default:
                // Up, cancel and every other action end the drag: tracking resets, the header
                // state returns to 0, and a strip animates back to zero.
                mLastY = -1; // reset
                mHeaderView.setState(0);
                resetHeaderHeight();
                break;
        }
        // The cast needs a LinearLayoutManager; the call returns -1 when no item is completely
        // visible.
        int firstViewVisible = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // A move reaches RecyclerView's own scrolling only while the first completely visible item
        // is past position 0. At the top, or when none is completely visible, it only resizes the
        // strips. Non-move events always pass through, and the event is reported as consumed
        // either way.
        if (firstViewVisible > 0 || Float.isNaN(deltaY)) {
            super.onTouchEvent(ev);
        }
        return true;
    }

    /**
     * The (int) cast truncates toward zero, so a damped delta of 0.6 px leaves the height
     * unchanged.
     */
    private void updateHeaderHeight(float delta) {
        mHeaderView.setVisibleHeight((int) delta
                + mHeaderView.getVisibleHeight());
        if (mHeaderView.getVisibleHeight() > 0) {
            mHeaderView.setState(1);
        } else {
            mHeaderView.setState(0);
        }
        smoothScrollBy(0, 0);
    }

    private void updateFooterHeight(float delta) {
        mFooterView.setVisibleHeight((int)delta + mFooterView.getVisibleHeight());
        if (mFooterView.getVisibleHeight() > 0) {
            mFooterView.setState(1);
        } else {
            mFooterView.setState(0);
        }
        smoothScrollBy(0, 0);
    }

    /**
     * Animates one strip back to zero over SCROLL_DURATION ms: the header if it shows any height,
     * otherwise the footer, and nothing when both are zero. Example: a header at 90 starts a
     * scroll from 90 to 0, which computeScroll then walks down frame by frame.
     */
    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        if (height == 0) { // not visible.
            int footerHeight = mFooterView.getVisibleHeight();
            if (footerHeight == 0)
                return;
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, footerHeight, 0, -footerHeight, SCROLL_DURATION);
            // Schedules a draw, so computeScroll runs and the animation begins.
            invalidate();
            return;
        }
        if (height > mHeaderView.getRealityHeight()) {
            mHeaderView.getRealityHeight();
        }
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, -height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while the Scroller runs; postInvalidate asks for the next frame, so the loop ends
        // when the animation finishes.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
                // The footer is given the negated header height, matching how a drag moves the two
                // strips in opposite directions.
                mFooterView.setVisibleHeight(mScroller.getCurrY() * -1);
            } else if (mScrollBack == SCROLLBACK_FOOTER) {
                mFooterView.setVisibleHeight(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * True when a child is attached and the last visible position is the final adapter position.
     * The child count check covers an empty adapter, where both sides would be -1.
     */
    public boolean isVisBottom(RecyclerView recyclerView){
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        if(visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 ){
            return true;
        }else {
            return false;
        }
    }
}
