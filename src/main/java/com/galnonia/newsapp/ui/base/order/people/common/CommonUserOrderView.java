/*
 * An order view shown on ordinary posts. It supplies R.layout.J, which BaseCommonOrderView
 * inflates in its constructor. The base class then looks up the three child order views and the
 * container by id, so this layout must provide them.
 */
package com.galnonia.newsapp.ui.base.order.people.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;

/**
 * 普通帖子上面的关注状态View
 */

public class CommonUserOrderView extends BaseCommonOrderView {
    public CommonUserOrderView(@NonNull Context context) {
        this(context, null);
    }

    public CommonUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.J;
    }
}
