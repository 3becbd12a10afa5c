/*
 * Video card for news lists that adds only a thin progress bar to PaperVideoViewCard. The bar
 * mirrors the seek bar and is hidden while the bottom controls show. The card keeps the inherited
 * autoPlayOnPrepare and the base enterFullscreen, and playback callbacks keep the start button's
 * selected state and visibility in step.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.bratetia.player.video.PPVideoView;

public class PaperVideoViewCardNews extends PaperVideoViewCard {

    ProgressBar progressBar;

    public PaperVideoViewCardNews(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean fullscreen) {
        super(context, attrs, defStyleAttr, fullscreen);
    }

    @Override
    protected int getLayout() {
        return isFullscreen() ? R.layout.E8 : R.layout.D8;
    }

    @Override
    protected void setFullscreenShrinkButton(PPVideoView pvv) {
        
    }

    @Override
    protected PPVideoView createNewView() {
        // A fullscreen-flagged instance of the same class, so getLayout picks the fullscreen
        // layout for it.
        return new PaperVideoViewCardNews(context, null, 0, true);
    }

    @Override
    public void updateProgress(long secProgress, long currentProgress) {
        super.updateProgress(secProgress, currentProgress);
        // Mirrors the seek bar's value onto the thin bar, whose max is 10000 (5000 fills half).
        progressBar.setProgress(seekBar.getProgress());
    }

    @Override
    protected void initView() {
        super.initView();
        progressBar = findViewById(R.id.pd);
        progressBar.setMax(10000);
    }

    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        if (isBottomVisible()) {
            // The start button reappears after buffering only while the bottom controls are
            // showing.
            startButton.setVisibility(View.VISIBLE);
        }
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
        if (!isBuffering()) {
            startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBottomVisibility(boolean visibility) {
        super.setBottomVisibility(visibility);
        if (isStart()) {
            startTasks();
        }

        coverLayout.setVisibility(View.GONE);
        // The thin progress bar and the bottom controls alternate: showing the controls hides the
        // bar, and hiding them shows it.
        progressBar.setVisibility(visibility ? View.GONE : View.VISIBLE);

        if (isStart()) {
            // While playing, the start button shows only with visible controls and no buffering;
            // visibility true while buffering keeps it hidden.
            startButton.setVisibility(visibility && !isBuffering() ? View.VISIBLE : View.GONE);
        } else {
            startButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        // The control layout is visible only in fullscreen with visibility true.
        controlLayout.setVisibility(!isFullscreen() || !visibility ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void hideAllViews() {
        super.hideAllViews();
        progressBar.setVisibility(View.GONE);
    }
}
