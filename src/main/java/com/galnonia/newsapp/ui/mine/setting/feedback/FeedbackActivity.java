/*
 * Hosts a UserFeedbackFragment built from the launching intent and blocks the swipe-back gesture.
 * While started, it listens to the swipe layout and cancels a swipe as soon as dragging begins.
 */
package com.galnonia.newsapp.ui.mine.setting.feedback;

import androidx.customview.widget.ViewDragHelper;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/feedback/FeedbackActivity")
public class FeedbackActivity extends SingleFragmentActivity<UserFeedbackFragment> implements SwipeBackLayout.OnSwipeListener {

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is added in onStart and removed in onStop, so it is attached only while the
        // activity is started.
        getSwipeBackLayout().addSwipeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSwipeBackLayout().removeSwipeListener(this);
    }

    @Override
    protected Class<UserFeedbackFragment> getFragmentClass() {
        return UserFeedbackFragment.class;
    }

    @Override
    protected UserFeedbackFragment createFragmentInstance() {
        return UserFeedbackFragment.newInstance(getIntent());
    }

    @Override
    public void onDragScrolled(float v) {

    }

    @Override
    public void onEdgeTouch(int i) {

    }

    @Override
    public void onDragStateChange(int state) {
        // Cancelling at STATE_DRAGGING stops the swipe before the page can be dragged away; the
        // other two callbacks do nothing.
        if (state == ViewDragHelper.STATE_DRAGGING) {
            getSwipeBackLayout().cancelSwipe();
        }
    }
}
