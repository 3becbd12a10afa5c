/*
 * Video card that adds a title and a thin progress bar to PaperVideoViewCard. setCardData stores
 * the CardBody and ShareCallback that enterFullscreen passes to the portrait transition. The card
 * keeps the inherited autoPlayOnPrepare, so when preparation ends it enters fullscreen through its
 * own enterFullscreen, unless it already is fullscreen or playback is at its end. Playback
 * callbacks keep the start button's selected state and visibility in step with the player.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.video.PPVideoView;

import share.ShareCallback;

public class PaperVideoViewCardMep extends PaperVideoViewCard {

	private ShareCallback shareCallback;
	private CardBody cardBody;

    ProgressBar progressBar;
    TextView titleView;


    public PaperVideoViewCardMep(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCardMep(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCardMep(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCardMep(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean fullscreen) {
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
        // layout and the instanceof check in copyStateTo passes.
        return new PaperVideoViewCardMep(context, null, 0, true);
    }

    @Override
    public void updateProgress(long secProgress, long currentProgress) {
        super.updateProgress(secProgress, currentProgress);
        // Mirrors the seek bar's value onto the thin bar, whose max is 10000 (5000 fills half).
        progressBar.setProgress(seekBar.getProgress());
    }

    @Override
    public PPVideoView enterFullscreen() {
        // At the end of playback the base fullscreen is used instead of the portrait transition
        // from the card.
        if (isProgressAtEnd()) {
            return super.enterFullscreen();
        }
        return FullscreenTransitionHelper.enterFullscreenPortraitFromCard(this, cardBody, shareCallback);
    }


    @Override
    public void copyStateTo(PPVideoView pvv) {
        super.copyStateTo(pvv);
        if (pvv instanceof PaperVideoViewCardMep) {
            PaperVideoViewCardMep fpvv = (PaperVideoViewCardMep) pvv;
            // Only the title is carried to the target view beyond what the base copy moves.
            fpvv.titleView.setText(titleView.getText());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        progressBar = findViewById(R.id.pd);
        titleView = findViewById(R.id.xd);

        progressBar.setMax(10000);
    }

    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        // The start button reappears after buffering only while the bottom controls are showing.
        if (isBottomVisible()) {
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
        // The control layout is visible only in fullscreen with visibility true; an inline card
        // keeps it hidden either way.
        controlLayout.setVisibility(!isFullscreen() || !visibility ? View.GONE : View.VISIBLE);
    }

    public void setCardData(CardBody contObject, boolean autoStart, String prop, String mark, ShareCallback shareCallback) {
        cardBody = contObject;
        // Both values are kept for enterFullscreen; until this runs they are null.
        this.shareCallback = shareCallback;
        titleView.setText(contObject.getName());
        PPVideoObject video = new PPVideoObject();
        // prop and mark come from the caller rather than being fixed values.
        super.setUpCard(video, contObject.getName(), autoStart, prop, mark);
    }

    @Override
    protected void hideAllViews() {
        super.hideAllViews();
        progressBar.setVisibility(View.GONE);
    }
}
