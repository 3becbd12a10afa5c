/*
 * Live hall fragment for video that supplies a VideoHallPresenter to LiveHallFragment. Unlike
 * NewsHallFragment it does not override createAdapter, so it uses the inherited adapter.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.content.video;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallFragment;

public class VideoHallFragment
        extends LiveHallFragment<VideoHallContract.VideoHallPresenterContract>
        implements VideoHallContract.VideoHallView {

    public static VideoHallFragment newInstance(@NonNull String contId, @NonNull LiveDetailPage liveDetailPage) {
        Bundle args = new Bundle();
        // Uses the same key_cont_id and key_cont_data keys as NewsHallFragment.
        args.putString("key_cont_id", contId);
        args.putParcelable("key_cont_data", liveDetailPage);
        VideoHallFragment fragment = new VideoHallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VideoHallContract.VideoHallPresenterContract createPresenter(String contId, LiveDetailPage liveDetailPage) {
        return new VideoHallPresenter(this, contId, liveDetailPage);
    }

}
