/*
 * A video player view for the preview that hands its touch events to its parent view, so drags on
 * the video move the surrounding container. A tap on the click area is also handled as a
 * start-button press, which restarts playback when the player is idle, finished or failed. Each
 * state callback hides the start button, loading bar and cover. The bottom bar is always shown,
 * with the control and cover layouts hidden.
 */
package com.galnonia.newsapp.lib.mediapicker.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewPreview;

@SuppressLint("ClickableViewAccessibility")
public class PreviewVideoView extends PaperVideoViewPreview {
    private GestureDetector gestureDetector;

    public PreviewVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // clickArea is already set up by the superclass constructor, so it can be styled here.
        clickArea.setBackgroundColor(ContextCompat.getColor(context, R.color.e1));
    }

    @Override
    protected int getLayout() {
        return R.layout.C6;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent's result is returned, so whether the event is consumed depends only on the
        // parent.
        return ((View) getParent()).onTouchEvent(event);
    }

    @Override
    public void clickStartBottom() {
        super.clickStartBottom();
        // The superclass handles the press first. Playback is then started again only in the
        // complete, normal or error states.
        if (isComplete() || isNormal() || isError()) {
            start();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses getContext(), since this may run while the superclass constructor is still
        // executing.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clickStartBottom();
                return clickArea.performClick();
            }
        });
        clickArea.setOnTouchListener((v, event) -> forwardTouch(v, event));
    }

    /**
     * The gesture detector sees the event first for taps. The event then goes to clickArea's
     * parent, which may not be this view.
     */
    private boolean forwardTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return ((View) v.getParent()).onTouchEvent(event);
    }

    protected void hideOverlays() {
        startButton.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
        coverLayout.setVisibility(GONE);
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        hideOverlays();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        bottomPlayButton.setSelected(false);
        thumb.setVisibility(GONE);
        hideOverlays();
        cancelProgressTask();
        // The progress task is cancelled before the seek bar is set to 10000, so the final
        // position stays in place.
        seekBar.setProgress(10000);
    }

    @Override
    public void onError() {
        // After the superclass handles the error, the view is shown in its normal state, so a
        // later tap restarts playback through clickStartBottom.
        super.onError();
        onNormal();
    }

    @Override
    public void onNormal() {
        super.onNormal();
        bottomPlayButton.setSelected(false);
        hideOverlays();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideOverlays();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        hideOverlays();
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        // Playback resumes right after every completed seek.
        continuePlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        hideOverlays();
    }

    @Override
    public void setBottomVisibility(boolean visibility) {
        super.setBottomVisibility(true);
        controlLayout.setVisibility(GONE);
        coverLayout.setVisibility(GONE);
    }
}
