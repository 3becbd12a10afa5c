/*
 * Footer built on FalsifyFooter that, when the user releases a pull, first lets the superclass
 * handle it and then notifies whichever callback it was built with. The two callback constructors
 * each fill one field; the plain and attribute constructors fill none, so a release then only runs
 * the superclass code.
 */
package com.galnonia.newsapp.smartrefresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;
import com.scwang.smart.refresh.header.FalsifyFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import legacy.LegacyRecyclerHost;

/**
 * 空白footer，触发空白callback
 */
public class EmptyFooterView extends FalsifyFooter {
    private RecyclerContract.RecyclerListView<? extends BaseInfo> emptyCallback;
    private LegacyRecyclerHost.LegacyEmptyCallback<? extends BaseInfo> legacyEmptyCallback;

    public EmptyFooterView(Context context) {
        super(context);
    }

    public EmptyFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 空内容专用
     */
    public EmptyFooterView(Context context, RecyclerContract.RecyclerListView<? extends BaseInfo> listView) {
        super(context);
        this.emptyCallback = listView;
    }

    public EmptyFooterView(Context context, LegacyRecyclerHost.LegacyEmptyCallback<? extends BaseInfo> callback) {
        super(context);
        this.legacyEmptyCallback = callback;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        super.onReleased(refreshLayout, height, extendHeight);
        // Null unless the list-view constructor was used; in that case a release is reported as
        // onRefreshComplete.
        if (this.emptyCallback != null) {
            this.emptyCallback.onRefreshComplete();
        }
        // Only the legacy-callback constructor sets this field, so this is the path for that
        // caller.
        if (this.legacyEmptyCallback != null) {
            this.legacyEmptyCallback.notifyEmptyFooter();
        }
    }
}
