/*
 * Live-stream player that adds a thin progress bar and its own start, expand and shrink button
 * states to the player library's live view. setUp turns a LiveBody into a URL and play mode.
 * setBottomVisibility decides visibility: the thin progress bar shows only while the bottom
 * controls are hidden, and controlLayout shows only in fullscreen with the controls visible.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.LiveBody;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.video.PPVideoViewLive;

public class PaperVideoViewLive extends PPVideoViewLive {

    public ProgressBar progressBar;

    public PaperVideoViewLive(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewLive(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewLive(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.q8;
    }

    @Override
    public void updateProgress(long currentPosition, long duration) {
        super.updateProgress(currentPosition, duration);
        // Copies the seek bar's value after super has updated it; the bar's max of 10000 is set in
        // initView.
        progressBar.setProgress(seekBar.getProgress());
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews(this);
        progressBar.setMax(10000);
    }

    public void bindViews(View v) {
        progressBar = v.findViewById(R.id.pd);
    }

    public void setUp(@androidx.annotation.NonNull LiveBody liveObject) {
        String url = liveObject.getLiveUrl();
        // Live type 1 maps to mode 0 and every other value to mode 1.
        int mode = liveObject.getLiveType() == 1 ? 0 : 1;
        super.setUpLiveUrl(url, mode, true);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        startButton.setSelected(false);
    }

    @Override
    public void onNormal() {
        super.onNormal();
        startButton.setSelected(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        startButton.setSelected(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        startButton.setSelected(true);
        if(!isBuffering()){
            startButton.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void setNormalExpandButton(PPVideoView player) {
        shrinkButton.setImageResource(R.drawable.i2);
    }

    @Override
    protected void setFullscreenShrinkButton(PPVideoView player) {
        shrinkButton.setImageResource(R.drawable.j2);
    }

    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        if (isBottomVisible()) startButton.setVisibility(VISIBLE);
    }

    @Override
    public void onError() {
        super.onError();
        // In fullscreen an error forces the control layout visible; otherwise its visibility is
        // left unchanged.
        controlLayout.setVisibility(isFullscreen() ? VISIBLE : controlLayout.getVisibility());
    }

    @Override
    public void setBottomVisibility(boolean visibility) {
        super.setBottomVisibility(visibility);
        if (isStart()) startTasks();
        // The thin bar is the opposite of the bottom controls, shown only while they are hidden.
        progressBar.setVisibility(visibility ? GONE : VISIBLE);
        if(isStart()){
            // While playing, the start button stays hidden during buffering even when the controls
            // are shown.
            startButton.setVisibility(visibility&&!isBuffering() ? VISIBLE : GONE);
        }else{
            startButton.setVisibility(visibility?VISIBLE:GONE);
        }
        controlLayout.setVisibility(isFullscreen() && visibility ? VISIBLE : GONE);
    }

    @Override
    public void hideAllViews() {
        super.hideAllViews();
        progressBar.setVisibility(GONE);
    }
}
