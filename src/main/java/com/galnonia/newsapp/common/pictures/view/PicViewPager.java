package com.galnonia.newsapp.common.pictures.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.HackyViewPager;

/**
 * The pager of a picture gallery; a multi-touch zoom that confuses the pager's drag is ignored (HackyViewPager).
 */
public class PicViewPager extends HackyViewPager {

    public PicViewPager(Context context) {
        super(context);
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
