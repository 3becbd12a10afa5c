package com.galnonia.newsapp.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import e5.e_2;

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
        // Open once b reaches the view height. For example, with height 1600 and b 1600 this
        // returns true.
        return this.b >= getHeight();
    }

    // 按当前状态计算并移动头部/底部的位置
    @Override
    protected void E0(float spinner) {
        if (E1 && !P && spinner < 0 && !V1.b()) {
            spinner = 0;
        }
        // The warning shows at most once, because the tag set below blocks it afterwards. Any
        // other non-null tag also suppresses it.
        if (spinner > g * 5 && getTag() == null) {
            Toast.makeText(getContext(), "你这么死拉，臣妾做不到啊！", Toast.LENGTH_SHORT).show();
            setTag("你这么死拉，臣妾做不到啊！");
        }
        if (Z1 == RefreshState.TwoLevel && spinner > 0) {
            Y1.h(Math.min((int) spinner, getMeasuredHeight()), true);
        } else if (Z1 == RefreshState.Refreshing && spinner >= 0) {
            if (spinner < I1) {
                Y1.h((int) spinner, true);
            } else {
                // Damped past I1: moved approaches M and never exceeds y. With I1=200, O1=2.5 and
                // H=1400, M is 300. Then y=140 gives 300*(1-100^-0.1)≈110.7, so h gets 310.
                double M = (O1 - 1) * I1;
                int H = Math.max(g * 4 / 3, getHeight()) - I1;
                // Guards the division when the height equals I1.
                double x = H == 0 ? 1 : H;
                double y = Math.max(0, (spinner - I1) * l);
                double moved = Math.min(M * (1 - Math.pow(100, -y / x)), y);
                Y1.h((int) moved + I1, true);
            }
        } else if (spinner < 0 && (Z1 == RefreshState.Loading
                || (H && T && U && C0(C))
                || (L && !T && C0(C)))) {
            if (spinner > -K1) {
                Y1.h((int) spinner, true);
            } else {
                // Mirrors the refreshing branch for negative spinner, so results stay at or below
                // -K1.
                double M = (P1 - 1) * K1;
                int H = Math.max(g * 4 / 3, getHeight()) - K1;
                double x = H == 0 ? 1 : H;
                double y = -Math.min(0, (K1 + spinner) * l);
                double moved = -Math.min(M * (1 - Math.pow(100, -y / x)), y);
                Y1.h((int) moved - K1, true);
            }
        } else if (spinner >= 0) {
            // Linear l*spinner, clamped to 0..O1*I1. With l=0.5, spinner 300, O1=2.5 and I1=200,
            // this gives 150.
            double M = O1 * I1;
            Math.max(g / 2, getHeight());
            double x = Math.min(M, Math.max(0, l * spinner));

            Y1.h((int) x, true);
        } else {
            double M = P1 * K1;
            Math.max(g / 2, getHeight());
            double x = -Math.min(M, -Math.min(0, l * spinner));

            Y1.h((int) x, true);
        }

        // A pull below zero with L set, T unset and C0(C) true switches to loading, unless
        // refreshing, loading or finished. After delay f it notifies p1 and q1. With neither set,
        // D(2000) runs.
        if (L && !T && C0(C) && (spinner) < 0 && Z1 != RefreshState.Refreshing && Z1 != RefreshState.Loading && Z1 != RefreshState.LoadFinish) {
            if (S) {
                n2 = null;
                Y1.c(-K1);
            }
            setStateDirectLoading(false);
            X1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (p1 == null) {
                        if (q1 == null) {
                            D(2000);
                        }
                    } else {
                        p1.f(FloorSmartRefreshLayout.this);
                    }
                    if (q1 != null) {
                        q1.f(FloorSmartRefreshLayout.this);
                    }
                }
            }, f);
        }

    }

    /**
     * 拖动结束时判断是否展开或收回楼层，否则交给默认处理
     */
    @Override
    protected void G0() {
        boolean moveFloor = false;
        // Floor handling applies only to pull-down states and not while an auto-open animation
        // runs.
        if (!floorAnimating && (Z1 == RefreshState.ReleaseToRefresh || Z1 == RefreshState.PullDownToRefresh)) {
            if (this.d == 0) { // 判断楼层浮动阈值
                // Threshold is one third of the height, e.g. 533.3 for 1600.
                float overHeight = getHeight() * 1f / 3;
                if (this.b > overHeight) {
                    // 移动到楼层刷新状态
                    Y1.c(I1 * 2 + getHeight());
                    moveFloor = true;
                }
            } else if (this.d == getHeight()) {
                if (this.b >= getHeight()) {
                    Y1.c(getHeight());

                } else {
                    Y1.c(0);
                }
                moveFloor = true;
            }
        }
        if (!moveFloor) {
            super.G0();
        }

        // Both flags reset after every release, whether the floor or the default path handled it.
        touchInFloor = false;
        floorAnimating = false;
    }

    @Override
    public boolean v(int delayed, final int duration, final float dragRate, final boolean animationOnly) {

        // Only from None with C0(B). At full height it closes to 0 and reports true. Otherwise
        // floorAnimating stops G0 from treating this as a floor drag.
        if (Z1 == RefreshState.None && C0(B)) {
            if (this.b == getHeight()) {
                Y1.c(0);
                return true;
            }
            floorAnimating = true;
            return super.v(delayed, duration, dragRate, animationOnly);
        }
        return false;
    }

    /**
     * 获取头部的最大拖动比率
     */
    public float getHeaderMaxDragRate() {
        return O1;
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
                && n) {
            // When n is set, the focus jump caused by a pointer change is added to i.
            this.i += focusY - k;
        }
        this.j = focusX;
        this.k = focusY;

        // Near full height, a down touch is kept only inside the band from height-I1 to height.
        // Touches elsewhere return false and are not dispatched.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && this.b >= getHeight() - I1) { // 楼层显示
            if (e.getY() < getHeight() && e.getY() > getHeight() - I1) {
                touchInFloor = e.getY() <= getHeight() && e.getY() >= getHeight() - I1;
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
        Y1 = new FloorRefreshKernel();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, h=1600 and I1=200 pass 8 to j0.
        j0(h * 1f / I1);
        final int currentLayoutHeight = this.b;
        // Keeps the floor open across resizes. b=1600 with an old height of 1600 and a new height
        // of 1800 moves to 1800.
        if (currentLayoutHeight != 0 && currentLayoutHeight == oldh) { // 保持楼层状态和整体高度的一致性
            Y1.c(currentLayoutHeight + h - oldh);
        }
    }

    public class FloorRefreshKernel extends SmartRefreshLayout.m_2 {

        @Override
        public e_2 h(final int spinner, final boolean isDragging) {
            final int currentLayoutHeight = FloorSmartRefreshLayout.this.b;
            // An unchanged spinner below full height is skipped unless T1 or U1 reports m() as
            // true.
            if (currentLayoutHeight == spinner && currentLayoutHeight != FloorSmartRefreshLayout.this.getHeight()) {
                if ((FloorSmartRefreshLayout.this.T1 == null || !FloorSmartRefreshLayout.this.T1.m())
                        && (FloorSmartRefreshLayout.this.U1 == null || !FloorSmartRefreshLayout.this.U1.m())
                ) {
                    return this;
                }
            }

            return super.h(spinner, isDragging);
        }

        @Override
        public e_2 o(@NonNull RefreshState newState) {
            // A touch that began in the floor band downgrades ReleaseToRefresh to
            // PullDownToRefresh. F0 applies it when not opening and C0(B) is true; otherwise
            // setViceState does.
            if (newState == RefreshState.ReleaseToRefresh) {
                if (FloorSmartRefreshLayout.this.touchInFloor) {
                    if (!FloorSmartRefreshLayout.this.Z1.isOpening
                            && FloorSmartRefreshLayout.this.C0(FloorSmartRefreshLayout.this.B)) {
                        FloorSmartRefreshLayout.this.F0(RefreshState.PullDownToRefresh);
                    } else {
                        FloorSmartRefreshLayout.this.setViceState(RefreshState.PullDownToRefresh);
                    }
                } else {
                    if (!FloorSmartRefreshLayout.this.Z1.isOpening
                            && FloorSmartRefreshLayout.this.C0(FloorSmartRefreshLayout.this.B)) {
                        FloorSmartRefreshLayout.this.F0(newState);
                    } else {
                        FloorSmartRefreshLayout.this.setViceState(newState);
                    }
                }
            } else {
                super.o(newState);
            }
            return null;
        }
    }
}
