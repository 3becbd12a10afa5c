/*
 * Order view for a user in image-text detail pages; the three constructors chain down to the base
 * class with null attributes and style 0 where omitted, and the only customization is the layout
 * that getLayout returns.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.order.people.common.BaseCommonOrderView;

public class ImgTxtNormCommonUserOrderView extends BaseCommonOrderView {
    public ImgTxtNormCommonUserOrderView(@NonNull Context context) {
        this(context, null);
    }

    public ImgTxtNormCommonUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgTxtNormCommonUserOrderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.K;
    }
}
