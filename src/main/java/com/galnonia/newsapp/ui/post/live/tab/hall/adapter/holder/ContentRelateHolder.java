/*
 * Holds a related-content row. bindRelate reads the item's content object and attaches a click
 * listener to relateText, and each click goes through the ClickThrottle fast-click check.
 * bindViews must run before bindRelate so that relateText is set.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.ListContItem;

public class ContentRelateHolder extends BaseHolder {

    public TextView relateText;

    public void bindRelate(ListContItem textBean) {
        textBean.getContObject();
        // The listener is replaced on every bind, so a recycled row never keeps a previous item's
        // handler.
        relateText.setOnClickListener(
                (v) -> {
                    onRelateClick(v);
                });
    }

    public ContentRelateHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        relateText = view.findViewById(R.id.h9);
    }

    private static void onRelateClick(View v) {
        ClickThrottle.isFastClick(v);
    }
}
