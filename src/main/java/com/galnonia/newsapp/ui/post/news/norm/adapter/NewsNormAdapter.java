/*
 * Adapts a news detail body to the shared norm-details adapter, passing the superclass the body,
 * the content id read from that same body, and the coroutine scope.
 */
package com.galnonia.newsapp.ui.post.news.norm.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.galnonia.newsapp.body.NewsDetailBody;
import com.galnonia.newsapp.ui.post.news.base.adapter.NormDetailsAdapter;

public class NewsNormAdapter extends NormDetailsAdapter {

    public NewsNormAdapter(@NonNull Context context, @NonNull NewsDetailBody detailBody,
                           LifecycleCoroutineScope lifecycleScope) {
        super(detailBody, detailBody.getContId(), lifecycleScope);
    }
}
