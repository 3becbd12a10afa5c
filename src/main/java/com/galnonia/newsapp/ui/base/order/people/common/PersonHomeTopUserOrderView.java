/*
 * Supplies R.layout.x7 for the base class to inflate in its constructor; all state and behaviour
 * are inherited. The layout has to hold the three child order views and the container with the ids
 * bindViews looks up.
 */
package com.galnonia.newsapp.ui.base.order.people.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;

/**
 * 个人主页顶部的headerview
 */
public class PersonHomeTopUserOrderView extends BaseCommonOrderView {
    public PersonHomeTopUserOrderView(@NonNull Context context) {
        this(context, null);
    }

    public PersonHomeTopUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonHomeTopUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.x7;
    }

}
