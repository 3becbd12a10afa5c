/*
 * Live pager adapter whose hall tab is a VideoHallFragment; the comment tab and all paging
 * behaviour come from LivePagerAdapter.
 */
package com.galnonia.newsapp.ui.post.live.tab.adpter.content.video;

import androidx.fragment.app.FragmentManager;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.ui.post.live.tab.adpter.LivePagerAdapter;
import com.galnonia.newsapp.ui.post.live.tab.hall.content.video.VideoHallFragment;

public class VideoPagerAdapter extends LivePagerAdapter<VideoHallFragment> {

    public VideoPagerAdapter(FragmentManager fragmentManager, String contId, CommentList commentList) {
        super(fragmentManager, contId, commentList);
    }

    @Override
    protected VideoHallFragment createHallFragment(String contId, LiveDetailPage detailPage) {
        return VideoHallFragment.newInstance(contId, detailPage);
    }

}
