/*
 * A ViewPager that can refuse horizontal drags in one direction. While m_allScrollEnable is false,
 * dispatchTouchEvent measures each move from the last accepted touch point. It swallows a mostly
 * horizontal move whose direction is disabled and can show a toast; everything else goes to
 * ViewPager. The flags are read on every touch event, so a change applies from the next move.
 */
package com.galnonia.newsapp.module.newspaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import cn.bratetia.android.toast.ToastUtil;

/**
 * 可按方向禁止左右拖动的ViewPager（与tablayout配合），禁止时默认弹出提示吐司
 */
public class EnabledViewPager extends ViewPager {
    public EnabledViewPager(Context context) {
        super(context);
    }

    public EnabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While true, every touch reaches ViewPager and the two direction flags are not consulted.
     */
    public boolean m_allScrollEnable = true;
    public boolean m_leftScrollEnable = true;
    public boolean m_rightScrollEnable = true;




    /**
     * Counts a direction as allowed when either its own flag or the all flag is set.
     */
    public Boolean getLeftScrollEnable() {
        return m_leftScrollEnable || m_allScrollEnable;
    }

    public Boolean getRightScrollEnable() {
        return m_rightScrollEnable || m_allScrollEnable;
    }
    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setLeftScrollEnable(Boolean a) {
        m_leftScrollEnable = a;
    }

    public void setRightScrollEnable(Boolean a) {
        m_rightScrollEnable = a;
    }

    public Boolean getAllScrollEnable() {
        return m_allScrollEnable;
    }

    public void setAllScrollEnable(Boolean a) {
        m_allScrollEnable = a;
    }


    /**
     * Reference point for move distances: set on ACTION_DOWN and advanced only after a move that
     * is let through.
     */
    private float beforeX;
    private float beforeY;
    private Boolean m_defaultToastOn = true;

    public void setToastOn(Boolean on) {
        m_defaultToastOn = on;
    }

    //手指水平移动方向被禁止时拦截该事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (m_allScrollEnable) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = ev.getX() - beforeX;
                float disY = ev.getY() - beforeY;
                // disX < 0 is a leftward finger move, and returning true without calling super
                // hides it from the pager. Because beforeX/Y are not advanced, the distance keeps
                // growing from the last accepted point. Example: down at (100, 50), move to (80,
                // 55) gives disX = -20, disY = 5, so the move is blocked when left scrolling is
                // off.
                if (disX < 0 && !m_leftScrollEnable && Math.abs(disX) > Math.abs(disY)) {
                    if (m_defaultToastOn) {
                        ToastUtil.showToast("已经是最后一页了");
                    }
                    return true;
                }
                if (disX > 0 && !m_rightScrollEnable && Math.abs(disX) > Math.abs(disY)) {
                    if (m_defaultToastOn) {
                        ToastUtil.showToast("已经是第一页了");
                    }
                    return true;
                }
                beforeX = ev.getX();
                beforeY = ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
