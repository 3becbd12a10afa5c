/*
 * Single-fragment activity with swipe-back turned off: the parent's swipe-back setup still runs
 * first, and the gesture is then disabled.
 */
package com.galnonia.newsapp.ui.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.base.BaseFragment;

/**
 * 关闭侧滑返回的 activity
 */
public abstract class NoSwipeBackSingleFragmentActivity<FF extends BaseFragment> extends BaseSingleFragmentActivity<FF> {
    @Override
    protected void configureSwipeBack(@Nullable Bundle savedInstanceState) {
        super.configureSwipeBack(savedInstanceState);
        // This runs after super, so the parent setup cannot switch the gesture back on.
        setSwipeBackEnable(false);
    }
}
