/*
 * Toolbar that by default refuses its own touch events so they fall through to whatever lies
 * beneath it; setPassTouchEnable(false) restores normal Toolbar touch handling.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * passTouchEnabled 为 true 时不消费触摸事件，交给下层处理
 */

public class PassTouchToolbar extends Toolbar {
    protected boolean passTouchEnabled = false;

    public PassTouchToolbar(Context context) {
        super(context);
        enablePassTouch();
    }

    public PassTouchToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        enablePassTouch();
    }

    public PassTouchToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enablePassTouch();
    }

    protected void enablePassTouch() {
        this.passTouchEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // With passing on, super is never called and false is returned, so the event is left
        // unconsumed for the parent or the views behind. With it off, the Toolbar's own result is
        // returned.
        return !this.passTouchEnabled && super.onTouchEvent(motionEvent);
    }
    public void setPassTouchEnable(boolean enable) {
        this.passTouchEnabled = enable;
    }
}
