/*
 * Channel-list video card that adds a title, a thin progress bar, a badge and an optional
 * picture-in-picture button to PaperVideoViewCard. setCardData must run first: it stores the
 * CardBody that startPip and enterFullscreen read, sets the title and hands a video object to
 * setUpCard. The card never enters fullscreen on its own after preparing. Playback callbacks keep
 * the start button's selected state and visibility in step, and onComplete forwards to the
 * optional ChannelCardListener.
 */
package com.galnonia.newsapp.lib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.PipBody;
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper;
import com.galnonia.newsapp.ui.pip.PipManager;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.video.PPVideoView;

import cn.bratetia.android.util.AppContext;
import share.ShareCallback;

public class PaperVideoViewCardChannel extends PaperVideoViewCard {

    public interface ChannelCardListener {
        void onCompleted();
        void onChannelClick(PPVideoView ppVideoView, ContentObject item);
    }

	/**
	 * Set by setChannelListener and copied to the fullscreen view in copyStateTo; may stay null,
	 * which onComplete checks.
	 */
	private ChannelCardListener listener;
	private ShareCallback shareCallback;
	private CardBody cardBody;

    ProgressBar progressBar;
    TextView titleView;
    ImageView pipButton;
    ImageView badgeView;


    public PaperVideoViewCardChannel(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCardChannel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCardChannel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCardChannel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean fullscreen) {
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
        return new PaperVideoViewCardChannel(context, null, 0, true);
    }

    @Override
    protected void autoPlayOnPrepare() {
    }

    private void startPip(View view) {
        // nodeId falls back to 0 when the card has no node info; cardBody itself is dereferenced
        // directly, so setCardData must have run before the button is clicked.
        long nodeId = cardBody.getNodeInfo() != null ? cardBody.getNodeInfo().getNodeId() : 0;
        PipBody pipBody = new PipBody(cardBody.getContId(), nodeId, cardBody.getForwardType());
        PipManager.getInstance().openPip(AppContext.getTopActivity(), pipBody, this);
    }

    @Override
    public void updateProgress(long secProgress, long currentProgress) {
        super.updateProgress(secProgress, currentProgress);
        // Mirrors the seek bar's value onto the thin bar, whose max is 10000, so a value of 5000
        // fills half of it.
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


    public void setChannelListener(ChannelCardListener listener, ContentObject contentObject) {
        this.listener = listener;
    }

    @Override
    public void copyStateTo(PPVideoView pvv) {
        super.copyStateTo(pvv);
        if (pvv instanceof PaperVideoViewCardChannel) {
            PaperVideoViewCardChannel fpvv = (PaperVideoViewCardChannel) pvv;

            fpvv.getTag();
            fpvv.listener = listener;

            fpvv.titleView.setText(titleView.getText());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        progressBar = findViewById(R.id.pd);
        titleView = findViewById(R.id.xd);
        badgeView = findViewById(R.id.sd);

        progressBar.setMax(10000);

        pipButton = findViewById(R.id.I7);
        // The button is optional in the layout, so the click handler is wired only when it is
        // found.
        if (pipButton != null) {
            pipButton.setOnClickListener(this::startPip);
        }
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
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    public void onNormal() {
        super.onNormal();
        startButton.setSelected(false);
        // Unlike the other states, the normal state also hides the start button.
        startButton.setVisibility(View.GONE);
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
        badgeView.setVisibility(View.GONE);

        if (isStart()) {
            // While playing, the start button shows only with visible controls and no buffering;
            // for example, visibility true while buffering keeps it hidden.
            startButton.setVisibility(visibility && !isBuffering() ? View.VISIBLE : View.GONE);
        } else {
            startButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        // The control layout is visible only in fullscreen with visibility true; an inline card
        // keeps it hidden either way.
        controlLayout.setVisibility(!isFullscreen() || !visibility ? View.GONE : View.VISIBLE);
        if (pipButton != null) {
            pipButton.setVisibility(!visibility ? View.GONE : View.VISIBLE);
        }
    }

    public void setCardData(CardBody contObject, boolean autoStart) {
        cardBody = contObject;
        titleView.setText(contObject.getName());
        PPVideoObject video = new PPVideoObject();
        // The URL is copied only when the card has a video, and fixed prop and mark strings go to
        // setUpCard.
        if (contObject.getVideo() != null) {
            video.setUrl(contObject.getVideo().getUrl());
        }
        super.setUpCard(video, contObject.getName(), autoStart, "prop", "video_tiny");
    }

    @Override
    protected void hideAllViews() {
        super.hideAllViews();
        progressBar.setVisibility(View.GONE);
    }
}
