/*
 * Subclasses FalsifyHeader without overriding anything; both constructors only pass through, so
 * this header behaves exactly as FalsifyHeader does.
 */
package com.galnonia.newsapp.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.FalsifyHeader;

/**
 * 空白header，有下拉没回调的
 */
public class EmptyHeaderView extends FalsifyHeader {

    public EmptyHeaderView(Context context) {
        super(context);
    }

    public EmptyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
