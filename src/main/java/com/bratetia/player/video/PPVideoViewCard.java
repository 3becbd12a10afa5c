/*
 * Runs a video inside a RecyclerView card and reacts to scrolling, app bar offsets and one
 * preference key. On attach it finds and caches the enclosing RecyclerView and AppBarLayout and
 * registers scroll, adapter, offset and preference listeners; on detach it removes them. Scroll
 * events are sorted by the visible rect: fully visible when idle leads to onScrollSettled, nearly
 * hidden to onHidden, and partly visible to onPartialVisible. When the app bar leaves too little
 * of the view on screen, playback is paused and resumeOnVisible remembers it for
 * updatePlayback(true). setUpCard must run before attach, because the preference listener is
 * registered only in onAttachedToWindow.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.PlayerUtils;

import visibility.ViewVisibility;

public class PPVideoViewCard extends PPVideoView implements SharedPreferences.OnSharedPreferenceChangeListener {
    protected boolean dataChanged;
    protected boolean scrollAutoPlay;
    protected AppBarLayout appBarLayout;
    protected String prefKey;
    public boolean resumeOnVisible;
    protected RecyclerView recyclerView;
    protected SharedPreferences preferences;
    protected AppBarLayout.OnOffsetChangedListener offsetListener = this::onAppBarOffsetChanged;
    /**
     * Only a whole-dataset change notification reaches onChanged; range notifications do not set
     * the flag.
     */
    protected RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
        }
    };
    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isFullyVisible()) {
                    onScrollSettled();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Nearly hidden is checked first, so a rect that fits both checks counts as hidden.
            if (isNearlyHidden()) {
                onHidden();
            } else if (isPartlyVisible()) {
                onPartialVisible();
            }
        }
    };

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (!isVisibleEnough()) {
            updatePlayback(false);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        coverLayout.setBackgroundResource(R.drawable.W2);
    }

    /**
     * Fully visible means the unclipped part is at least as tall as the view: with height 600 and
     * rect 0..600 it passes, with 0..599 it fails.
     */
    public boolean isFullyVisible() {
        Rect localRect = new Rect();
        getLocalVisibleRect(localRect);
        boolean isVisibleWithinParent = isShown() && localRect.bottom > 0;
        boolean isFullyVisible = (localRect.bottom - localRect.top) >= getHeight();
        return isVisibleWithinParent && isFullyVisible;
    }

    protected boolean isPartlyVisible() {
        Rect localRect = new Rect();
        getLocalVisibleRect(localRect);
        // The rect must touch the top or bottom edge, meaning the view is clipped on one side
        // only. The size test uses integer division: height 600 gives a 100 px threshold.
        boolean nextVisible = isShown() && localRect.bottom > 0 && (localRect.top == 0 || localRect.bottom == getHeight());
        boolean partlyVisible = (localRect.bottom - localRect.top) > (getHeight() / 6);
        return nextVisible && partlyVisible && ViewVisibility.isVisibleOnScreen(this);
    }

    protected boolean isNearlyHidden() {
        Rect localRect = new Rect();
        getLocalVisibleRect(localRect);
        boolean nextVisible = isShown() && localRect.bottom > 0 && (localRect.top == 0 || localRect.bottom == getHeight());
        // The opposite size test to isPartlyVisible with the same 100 px threshold for height 600,
        // but without the on-screen check.
        boolean partlyVisible = (localRect.bottom - localRect.top) <= (getHeight() / 6);
        return nextVisible && partlyVisible;
    }

    public boolean isVisibleEnough() {
        Rect localRect = new Rect();
        // Uses the window rect rather than the local one, so the app bar covering the view also
        // counts. The threshold for height 600 is (int)(600 / 5f) = 120 px.
        getGlobalVisibleRect(localRect);
        boolean nextVisible = isShown() && localRect.bottom > 0;
        boolean partlyVisible = (localRect.bottom - localRect.top) >= (int) (getHeight() * 1 / 5f);
        return nextVisible && partlyVisible;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looked up only while nothing is cached yet, so a view reattached elsewhere keeps the
        // first RecyclerView found.
        if (recyclerView == null) recyclerView = PlayerUtils.findRecyclerView(this);
        if (recyclerView != null) recyclerView.addOnScrollListener(scrollListener);
        if (recyclerView != null && recyclerView.getAdapter() != null)
            recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        // Cleared so that only adapter changes while attached decide what detach does.
        dataChanged = false;
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
        if (appBarLayout == null) appBarLayout = PlayerUtils.findAppBarLayout(this);
        if (appBarLayout != null) appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detach caused by scrolling away releases the card, while a detach during a
        // whole-dataset refresh skips onHidden.
        if (!dataChanged) {
            onHidden();
        }
        dataChanged = false;
        super.onDetachedFromWindow();
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        if (recyclerView != null && recyclerView.getAdapter() != null)
            recyclerView.getAdapter().unregisterAdapterDataObserver(dataObserver);
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        if (appBarLayout != null) appBarLayout.removeOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences shared, String key) {
        // 监听的键变化时切换自动播放状态
        if (TextUtils.equals(prefKey, key)) {
            // Flips the flag on each notification for prefKey without reading the stored value.
            scrollAutoPlay ^= true;
        }
    }

    public void updatePlayback(boolean visible) {
        if (visible) {
            // Resumes only playback that this method paused before. If the view is still the
            // manager's current one, playback continues; otherwise it starts again from the
            // beginning.
            if (resumeOnVisible) {
                resumeOnVisible = false;
                if (this == mMediaPlayerManager.getCurrentView()) continuePlay();
                else start();
            }
        } else {
            // Only a started or preparing view is paused and marked to resume; an idle one is left
            // alone.
            if (isStart() || isPrepare()) {
                resumeOnVisible = true;
                mMediaPlayerManager.pause(this);
            }
        }
    }

    protected void onHidden() {
        // Detaching from the RecyclerView happens only while scroll autoplay is on.
        if (recyclerView != null && scrollAutoPlay) {
            PlayerUtils.detachCard(this, recyclerView);
        }
    }

    public PPVideoViewCard(@NonNull Context context) {
        super(context);
    }

    public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean enable4GTip) {
        super(context, attrs, defStyleAttr, enable4GTip);
    }

    @Override
    protected boolean shouldShowToast() {
        return false;
    }

    @Override
    protected boolean shouldResumeOnFocus() {
        // Resumes on focus only while the window has no focus.
        return !hasWindowFocus();
    }

    @Nullable
    public String getTitle() {
        // Returns an empty string rather than null when no video object is set.
        return videoObject != null ? videoObject.getTitle() : "";
    }

    protected void onPartialVisible() {
        if (recyclerView != null && scrollAutoPlay) {
            PlayerUtils.attachCard(this, recyclerView);
        }
    }

    protected void onScrollSettled() {

    }

    public void setUpCard(PPVideoObject object, String title, boolean autoPlay, String prefName, String key) {
        super.setUp(object);
        // The title is written into the given object, so it changes for every holder of that
        // object.
        if (object != null) object.setTitle(title);
        scrollAutoPlay = autoPlay;
        prefKey = key;
        // Opening the preferences alone registers nothing; the listener is added on the next
        // attach.
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
