package com.galnonia.newsapp.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class FloorSmartRefreshLayout extends BetterSmartRefreshLayout {

    protected boolean touchInFloor;

    protected boolean floorAnimating;


    public FloorSmartRefreshLayout(Context context) {
        super(context);
    }

    public FloorSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @description 当前是否楼层浮动状态
     */
    public boolean isFloorOpen() {
        // Open once mSpinner reaches the view height. For example, with height 1600 and mSpinner 1600 this
        // returns true.
        return this.mSpinner >= getHeight();
    }

    // 按当前状态计算并移动头部/底部的位置
    @Override
    protected void moveSpinnerInfinitely(float spinner) {
        if (mNestedInProgress && !mEnableLoadMoreWhenContentNotFull && spinner < 0 && !mRefreshContent.canLoadMore()) {
            spinner = 0;
        }
        // The warning shows at most once, because the tag set below blocks it afterwards. Any
        // other non-null tag also suppresses it.
        if (spinner > mScreenHeightPixels * 5 && getTag() == null) {
            Toast.makeText(getContext(), "你这么死拉，臣妾做不到啊！", Toast.LENGTH_SHORT).show();
            setTag("你这么死拉，臣妾做不到啊！");
        }
        if (mState == RefreshState.TwoLevel && spinner > 0) {
            mKernel.moveSpinner(Math.min((int) spinner, getMeasuredHeight()), true);
        } else if (mState == RefreshState.Refreshing && spinner >= 0) {
            if (spinner < mHeaderHeight) {
                mKernel.moveSpinner((int) spinner, true);
            } else {
                // Damped past mHeaderHeight: moved approaches M and never exceeds y. With mHeaderHeight=200, mHeaderMaxDragRate=2.5 and
                // H=1400, M is 300. Then y=140 gives 300*(1-100^-0.1)≈110.7, so moveSpinner gets 310.
                double M = (mHeaderMaxDragRate - 1) * mHeaderHeight;
                int H = Math.max(mScreenHeightPixels * 4 / 3, getHeight()) - mHeaderHeight;
                // Guards the division when the height equals mHeaderHeight.
                double x = H == 0 ? 1 : H;
                double y = Math.max(0, (spinner - mHeaderHeight) * mDragRate);
                double moved = Math.min(M * (1 - Math.pow(100, -y / x)), y);
                mKernel.moveSpinner((int) moved + mHeaderHeight, true);
            }
        } else if (spinner < 0 && (mState == RefreshState.Loading
                || (mEnableFooterFollowWhenNoMoreData && mFooterNoMoreData && mFooterNoMoreDataEffective && isEnableRefreshOrLoadMore(mEnableLoadMore))
                || (mEnableAutoLoadMore && !mFooterNoMoreData && isEnableRefreshOrLoadMore(mEnableLoadMore)))) {
            if (spinner > -mFooterHeight) {
                mKernel.moveSpinner((int) spinner, true);
            } else {
                // Mirrors the refreshing branch for negative spinner, so results stay at or below
                // -mFooterHeight.
                double M = (mFooterMaxDragRate - 1) * mFooterHeight;
                int H = Math.max(mScreenHeightPixels * 4 / 3, getHeight()) - mFooterHeight;
                double x = H == 0 ? 1 : H;
                double y = -Math.min(0, (mFooterHeight + spinner) * mDragRate);
                double moved = -Math.min(M * (1 - Math.pow(100, -y / x)), y);
                mKernel.moveSpinner((int) moved - mFooterHeight, true);
            }
        } else if (spinner >= 0) {
            // Linear mDragRate*spinner, clamped to 0..mHeaderMaxDragRate*mHeaderHeight. With mDragRate=0.5, spinner 300,
            // this gives 150.
            double M = mHeaderMaxDragRate * mHeaderHeight;
            Math.max(mScreenHeightPixels / 2, getHeight());
            double x = Math.min(M, Math.max(0, mDragRate * spinner));

            mKernel.moveSpinner((int) x, true);
        } else {
            double M = mFooterMaxDragRate * mFooterHeight;
            Math.max(mScreenHeightPixels / 2, getHeight());
            double x = -Math.min(M, -Math.min(0, mDragRate * spinner));

            mKernel.moveSpinner((int) x, true);
        }

        // A pull below zero with mEnableAutoLoadMore set, mFooterNoMoreData unset and load more enabled switches to loading, unless
        // refreshing, loading or finished. After mReboundDuration it notifies mLoadMoreListener and mOnMultiListener. With neither set,
        // finishLoadMore(2000) runs.
        if (mEnableAutoLoadMore && !mFooterNoMoreData && isEnableRefreshOrLoadMore(mEnableLoadMore) && (spinner) < 0 && mState != RefreshState.Refreshing && mState != RefreshState.Loading && mState != RefreshState.LoadFinish) {
            if (mDisableContentWhenLoading) {
                animationRunnable = null;
                mKernel.animSpinner(-mFooterHeight);
            }
            setStateDirectLoading(false);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener == null) {
                        if (mOnMultiListener == null) {
                            finishLoadMore(2000);
                        }
                    } else {
                        mLoadMoreListener.onLoadMore(FloorSmartRefreshLayout.this);
                    }
                    if (mOnMultiListener != null) {
                        mOnMultiListener.onLoadMore(FloorSmartRefreshLayout.this);
                    }
                }
            }, mReboundDuration);
        }

    }

    /**
     * 拖动结束时判断是否展开或收回楼层，否则交给默认处理
     */
    @Override
    protected void overSpinner() {
        boolean moveFloor = false;
        // Floor handling applies only to pull-down states and not while an auto-open animation
        // runs.
        if (!floorAnimating && (mState == RefreshState.ReleaseToRefresh || mState == RefreshState.PullDownToRefresh)) {
            if (this.mTouchSpinner == 0) { // 判断楼层浮动阈值
                // Threshold is one third of the height, e.g. 533.3 for 1600.
                float overHeight = getHeight() * 1f / 3;
                if (this.mSpinner > overHeight) {
                    // 移动到楼层刷新状态
                    mKernel.animSpinner(mHeaderHeight * 2 + getHeight());
                    moveFloor = true;
                }
            } else if (this.mTouchSpinner == getHeight()) {
                if (this.mSpinner >= getHeight()) {
                    mKernel.animSpinner(getHeight());

                } else {
                    mKernel.animSpinner(0);
                }
                moveFloor = true;
            }
        }
        if (!moveFloor) {
            super.overSpinner();
        }

        // Both flags reset after every release, whether the floor or the default path handled it.
        touchInFloor = false;
        floorAnimating = false;
    }

    @Override
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {

        // Only from None with refresh enabled. At full height it closes to 0 and reports true. Otherwise
        // floorAnimating stops overSpinner from treating this as a floor drag.
        if (mState == RefreshState.None && isEnableRefreshOrLoadMore(mEnableRefresh)) {
            if (this.mSpinner == getHeight()) {
                mKernel.animSpinner(0);
                return true;
            }
            floorAnimating = true;
            return super.autoRefresh(delayed, duration, dragRate, animationOnly);
        }
        return false;
    }

    /**
     * 获取头部的最大拖动比率
     */
    public float getHeaderMaxDragRate() {
        return mHeaderMaxDragRate;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The focus averages all pointers, skipping the one lifting on POINTER_UP. For example,
        // pointers at y=100 and y=300 give 200, and lifting the second gives 100.
        final boolean isPointerUp = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
        final int skipIndex = isPointerUp ? e.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        final int count = e.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += e.getX(i);
            sumY += e.getY(i);
        }
        int div = isPointerUp ? count - 1 : count;
        float focusX = sumX / div;
        float focusY = sumY / div;
        if ((e.getActionMasked() == MotionEvent.ACTION_POINTER_UP || e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)
                && mIsBeingDragged) {
            // When mIsBeingDragged is set, the focus jump caused by a pointer change is added to mTouchY.
            this.mTouchY += focusY - mLastTouchY;
        }
        this.mLastTouchX = focusX;
        this.mLastTouchY = focusY;

        // Near full height, a down touch is kept only inside the band from height-mHeaderHeight to height.
        // Touches elsewhere return false and are not dispatched.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && this.mSpinner >= getHeight() - mHeaderHeight) { // 楼层显示
            if (e.getY() < getHeight() && e.getY() > getHeight() - mHeaderHeight) {
                touchInFloor = e.getY() <= getHeight() && e.getY() >= getHeight() - mHeaderHeight;
            } else {
                touchInFloor = false;
                return false;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The kernel is replaced after inflation so the floor overrides below take effect.
        mKernel = new FloorRefreshKernel();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, h=1600 and mHeaderHeight=200 pass 8 to setHeaderMaxDragRate.
        setHeaderMaxDragRate(h * 1f / mHeaderHeight);
        final int currentLayoutHeight = this.mSpinner;
        // Keeps the floor open across resizes. mSpinner=1600 with an old height of 1600 and a new height
        // of 1800 moves to 1800.
        if (currentLayoutHeight != 0 && currentLayoutHeight == oldh) { // 保持楼层状态和整体高度的一致性
            mKernel.animSpinner(currentLayoutHeight + h - oldh);
        }
    }

    public class FloorRefreshKernel extends SmartRefreshLayout.RefreshKernelImpl {

        @Override
        public RefreshKernel moveSpinner(final int spinner, final boolean isDragging) {
            final int currentLayoutHeight = FloorSmartRefreshLayout.this.mSpinner;
            // An unchanged spinner below full height is skipped unless mRefreshHeader or mRefreshFooter reports isSupportHorizontalDrag() as
            // true.
            if (currentLayoutHeight == spinner && currentLayoutHeight != FloorSmartRefreshLayout.this.getHeight()) {
                if ((FloorSmartRefreshLayout.this.mRefreshHeader == null || !FloorSmartRefreshLayout.this.mRefreshHeader.isSupportHorizontalDrag())
                        && (FloorSmartRefreshLayout.this.mRefreshFooter == null || !FloorSmartRefreshLayout.this.mRefreshFooter.isSupportHorizontalDrag())
                ) {
                    return this;
                }
            }

            return super.moveSpinner(spinner, isDragging);
        }

        @Override
        public RefreshKernel setState(@NonNull RefreshState newState) {
            // A touch that began in the floor band downgrades ReleaseToRefresh to
            // PullDownToRefresh. notifyStateChanged applies it when not opening and refresh is enabled; otherwise
            // setViceState does.
            if (newState == RefreshState.ReleaseToRefresh) {
                if (FloorSmartRefreshLayout.this.touchInFloor) {
                    if (!FloorSmartRefreshLayout.this.mState.isOpening
                            && FloorSmartRefreshLayout.this.isEnableRefreshOrLoadMore(FloorSmartRefreshLayout.this.mEnableRefresh)) {
                        FloorSmartRefreshLayout.this.notifyStateChanged(RefreshState.PullDownToRefresh);
                    } else {
                        FloorSmartRefreshLayout.this.setViceState(RefreshState.PullDownToRefresh);
                    }
                } else {
                    if (!FloorSmartRefreshLayout.this.mState.isOpening
                            && FloorSmartRefreshLayout.this.isEnableRefreshOrLoadMore(FloorSmartRefreshLayout.this.mEnableRefresh)) {
                        FloorSmartRefreshLayout.this.notifyStateChanged(newState);
                    } else {
                        FloorSmartRefreshLayout.this.setViceState(newState);
                    }
                }
            } else {
                super.setState(newState);
            }
            return null;
        }
    }
}
