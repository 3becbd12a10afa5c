/*
 * Adapts the base video player for vertical playback. It restyles the loading indicator and the
 * start icon, keeps the bottom bar, cover and start button hidden, and turns clicks on one overlay
 * view into play/pause toggles. It also adds helpers that start playback, stop the progress task
 * and seek by percentage, and it turns off the mobile-data tip.
 */
package com.galnonia.newsapp.ui.verticalvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.bratetia.player.video.PPVideoView;

/**************************************************
 * <p>
 * 竖屏视频
 */
public class VerticalVideoView extends PPVideoView {

    public VerticalVideoView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();

        // The base layout's loading bar is resized to wrap its content, so the custom
        // indeterminate drawable set next draws at its own size.
        ViewGroup.LayoutParams params = loadingBar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loadingBar.setLayoutParams(params);

        loadingBar.setIndeterminateDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ud, null));
        View videoVerticalLoading = findViewById(R.id.cd);
        // The overlay may be absent from the layout, so it is made transparent only when it is
        // found.
        if (null != videoVerticalLoading) {
            videoVerticalLoading.setBackgroundColor(Color.TRANSPARENT);
        }
        startButton.setImageResource(R.drawable.F8);
    }

    @Override
    public void updateProgress(long duration, long currentDuration) {
        super.updateProgress(duration, currentDuration);
    }

    @Override
    public void setBottomVisibility(boolean value) {
        super.setBottomVisibility(value);
        // This runs after super, so these three views stay INVISIBLE whatever value is passed;
        // INVISIBLE keeps their layout space, unlike GONE.
        bottomBar.setVisibility(INVISIBLE);
        coverLayout.setVisibility(INVISIBLE);
        startButton.setVisibility(INVISIBLE);
    }

    public void startPlayback() {
        super.clickStart();
    }

    public void stopProgress() {
        cancelProgressTask();
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    public void seekTo(int progress) {
        // Restarts the progress updates that stopProgress may have cancelled, then seeks by
        // percentage.
        startProgressTask();
        mMediaPlayerManager.seekToPercent(this, progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick(v)) { // throttle click
            return;
        }
        // Clicks on any view other than the overlay go to the base handler; an overlay click
        // toggles playback and shows the start button only while paused.
        if (v.getId() != R.id.cd) {
            super.onClick(v);
        } else {
            clickStart();
            if (isPause()) {
                startButton.setVisibility(VISIBLE);
            } else {
                startButton.setVisibility(GONE);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public boolean enableShow4GTip() {
        // 竖屏播放，关闭4G提示
        return false;
    }
}
