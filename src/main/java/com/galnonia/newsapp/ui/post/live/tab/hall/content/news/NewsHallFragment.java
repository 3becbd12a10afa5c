/*
 * Live hall fragment that supplies a concrete adapter and presenter to LiveHallFragment. Instances
 * are made through newInstance, so the content id and detail page travel in the argument bundle.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.content.news;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallFragment;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.LiveHallAdapter;

public class NewsHallFragment
        extends LiveHallFragment<NewsHallContract.NewsHallPresenterContract>
        implements NewsHallContract.NewsHallView {

    public static NewsHallFragment newInstance(@NonNull String contId, @NonNull LiveDetailPage liveDetailPage) {
        Bundle args = new Bundle();
        // The keys key_cont_id and key_cont_data must match whatever reads these arguments, and
        // VideoHallFragment uses the same two keys.
        args.putString("key_cont_id", contId);
        args.putParcelable("key_cont_data", liveDetailPage);
        NewsHallFragment fragment = new NewsHallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LiveHallAdapter createAdapter(LiveDetailPage data) {
        return new LiveHallAdapter(appContext, data);
    }

    @Override
    protected NewsHallContract.NewsHallPresenterContract createPresenter(
            String contId, LiveDetailPage liveDetailPage) {
        return new NewsHallPresenter(this, contId, liveDetailPage);
    }
}
