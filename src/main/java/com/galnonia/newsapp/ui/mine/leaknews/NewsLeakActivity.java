/*
 * Screen for a news-leak report that is opened through its router path and hosts one
 * NewsLeakFragment built from the launching intent. While the screen is started it listens to the
 * swipe-back layout and cancels each drag as soon as it begins, so the screen cannot be swiped
 * closed.
 */
package com.galnonia.newsapp.ui.mine.leaknews;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import androidx.customview.widget.ViewDragHelper;

import me.yokeyword.fragmentation.SwipeBackLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ui/mine/NewsLeakActivity")
public class NewsLeakActivity extends SingleFragmentActivity<NewsLeakFragment> implements SwipeBackLayout.OnSwipeListener {

    @Override
    protected Class<NewsLeakFragment> getFragmentClass() {
        return NewsLeakFragment.class;
    }

    @Override
    protected NewsLeakFragment createFragmentInstance() {
        return NewsLeakFragment.newInstance(this.getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSwipeBackLayout().addSwipeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSwipeBackLayout().removeSwipeListener(this);
    }


    /**
     * STATE_DRAGGING arrives when a swipe starts, and cancelling it at that point keeps the page
     * open.
     */
    @Override
    public void onDragStateChange(int state) {
        if (state == ViewDragHelper.STATE_DRAGGING) {
            getSwipeBackLayout().cancelSwipe();
        }
    }

    @Override
    public void onDragScrolled(float scrollPercent){};

    @Override
    public void onEdgeTouch(int orientationEdgeFlag){};
    


}
