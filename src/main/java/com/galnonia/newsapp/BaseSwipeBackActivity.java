package com.galnonia.newsapp;

import android.os.Bundle;

import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * A BaseActivity that closes when its page is swiped to the right.
 */
public class BaseSwipeBackActivity extends BaseActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mSwipeBackLayout == null) {
            mSwipeBackLayout = new SwipeBackLayout(this);
            mSwipeBackLayout.attachToActivity(this);
        }
    }
}
