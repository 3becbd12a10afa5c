/*
 * Live pager adapter whose hall tab is a NewsHallFragment; all paging and comment-tab behaviour
 * comes from LivePagerAdapter.
 */
package com.galnonia.newsapp.ui.post.live.tab.adpter.content.news;

import androidx.fragment.app.FragmentManager;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.ui.post.live.tab.adpter.LivePagerAdapter;
import com.galnonia.newsapp.ui.post.live.tab.hall.content.news.NewsHallFragment;

public class NewsPagerAdapter extends LivePagerAdapter<NewsHallFragment> {

    public NewsPagerAdapter(FragmentManager fragmentManager, String contId, CommentList commentList) {
        super(fragmentManager, contId, commentList);
    }

    @Override
    protected NewsHallFragment createHallFragment(String contId, LiveDetailPage detailPage) {
        return NewsHallFragment.newInstance(contId, detailPage);
    }

}
