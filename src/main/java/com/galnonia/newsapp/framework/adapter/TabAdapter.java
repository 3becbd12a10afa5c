package com.galnonia.newsapp.framework.adapter;

import android.view.View;

import com.galnonia.newsapp.framework.view.SlidingTabStrip;

/**
 * Makes the tab views of a SlidingTabLayout and marks the selected one.
 */
public interface TabAdapter {
    View getView(int position);

    View getView(int position, SlidingTabStrip parent);

    void setViewChange(int position, boolean state);
}
