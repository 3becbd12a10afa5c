/*
 * Backs a two-page ViewPager for a live post: a hall page at position 0 and a comment page at
 * position 1. Both fragments are created once in the constructor, and getItem hands those same
 * instances back. The adapter also remembers which page is currently primary, so the screen can
 * forward pause and resume calls to it.
 */
package com.galnonia.newsapp.ui.post.live.tab.adpter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.ui.base.ListStateCallback;
import com.galnonia.newsapp.ui.post.live.tab.comment.LiveCommentFragment;
import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallFragment;

public abstract class LivePagerAdapter<H extends LiveHallFragment> extends FragmentStatePagerAdapter {

    /**
     * Built by the subclass through createHallFragment while this class's constructor is still
     * running.
     */
    protected H hallFragment;
    protected LiveCommentFragment commentFragment;

    /**
     * Last primary page that implements ListStateCallback; it stays null until the ViewPager makes
     * such a page primary.
     */
    private ListStateCallback currentPage;

    /**
     * createHallFragment runs before the subclass constructor body, so overrides must not read
     * subclass instance fields, which are still unset here.
     */
    public LivePagerAdapter(FragmentManager fragmentManager, String contId, CommentList commentList) {
        super(fragmentManager);
        hallFragment = createHallFragment(contId, commentList.getLiveDetailPage());
        commentFragment = createCommentFragment(contId, commentList);
    }

    /**
     * Does nothing before any page has become primary.
     */
    public void pauseCurrentPage() {
        if (currentPage != null) {
            currentPage.onLoadFailed();
        }
    }

    public void resumeCurrentPage() {
        if (currentPage != null) {
            currentPage.onLoadSuccess();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // A primary page that is not a ListStateCallback leaves the previously tracked page in
        // place.
        if (object instanceof ListStateCallback) {
            currentPage = (ListStateCallback) object;
        }
    }

    protected abstract H createHallFragment(String contId, LiveDetailPage detailPage);

    protected LiveCommentFragment createCommentFragment(String contId, CommentList commentList) {
        return LiveCommentFragment.newInstance(contId, commentList);
    }

    public LiveCommentFragment getCommentFragment() {
        return commentFragment;
    }

    public LiveHallFragment getHallFragment() {
        return hallFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 maps to the comment fragment, matching the count of 2.
        return position == 0 ? hallFragment : commentFragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the ViewPager to drop and rebuild every page on notifyDataSetChanged
        // instead of keeping them.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same mapping as getItem: position 0 gets the hall title and every other
        // position gets the comment title.
        return AppContext.getContext().getString(position == 0 ? R.string.h3 : R.string.R5);
    }

}
