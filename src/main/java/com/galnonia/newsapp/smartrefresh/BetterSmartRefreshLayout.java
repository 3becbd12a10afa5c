/*
 * Refresh layout subclass that turns auto load-more off for both constructors and exposes the
 * inherited load-more flag.
 */
package com.galnonia.newsapp.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BetterSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Delegates with null attributes, so setEnableAutoLoadMore(false) runs for every constructor.
     */
    public BetterSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public BetterSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableAutoLoadMore(false);
    }

    /**
     * Returns mEnableLoadMore, the inherited load-more setting.
     */
    public boolean isStuckEnabled() {
        return mEnableLoadMore;
    }
}
