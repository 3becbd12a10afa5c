/*
 * Video live page at route /post/VideoLiveActivity, a single-fragment activity whose
 * VideoLiveFragment is created from the launching intent.
 */
package com.galnonia.newsapp.ui.post.live.video.video;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 视频直播Activity
 */
@Route(path = "/post/VideoLiveActivity")
public class VideoLiveActivity extends SingleFragmentActivity<VideoLiveFragment> {

    @Override
    protected Class<VideoLiveFragment> getFragmentClass() {
        return VideoLiveFragment.class;
    }

    @Override
    protected VideoLiveFragment createFragmentInstance() {
        // The fragment reads key_cont_id from the launching intent's extras.
        return VideoLiveFragment.newInstance(getIntent());
    }
}
