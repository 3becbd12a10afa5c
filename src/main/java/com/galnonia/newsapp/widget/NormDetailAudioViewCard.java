/*
 * Audio player card for a detail page that mirrors a shared AudioGlobalManager instead of driving
 * its own playback. setAudioInfo sets up the base card and builds the VoiceInfo that clicks, seeks
 * and content-ID lookups all pass to the manager. While attached to a window, the card is
 * registered as a sync listener. The manager's callbacks update the seek bar, play button and
 * loading views only when the reported audio matches this card's source and content ID. The base
 * player callbacks are overridden to keep an extra buffering view in step with the base state.
 */
package com.galnonia.newsapp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.util.StringEncoder;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.VoiceInfo;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.galnonia.newsapp.lib.audio.global.listener.IAudioSyncListener;
import com.bratetia.player.audio.PPAudioViewCard;
import com.bratetia.player.util.PlayerUtils;

public class NormDetailAudioViewCard extends PPAudioViewCard implements IAudioSyncListener {

    /**
     * This stays null until setAudioInfo runs, and getContId returns an empty string in that case.
     */
    private VoiceInfo voiceInfo;
    private View bufferingView;

    public NormDetailAudioViewCard(@NonNull Context context) {
        super(context);
    }

    public NormDetailAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormDetailAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set while the user drags the seek bar, so progress updates from the manager do not move the
     * thumb mid-drag.
     */
    private boolean userSeeking;

    @Override
    public int getLayout() {
        return R.layout.u6;
    }

    /**
     * Matches on both the source and the content ID. A null on either side never counts as the
     * current audio.
     */
    private boolean isCurrentAudio(VoiceInfo voiceInfo) {
        return this.voiceInfo != null
                && voiceInfo != null
                && TextUtils.equals(this.voiceInfo.getSrc(), voiceInfo.getSrc())
                && TextUtils.equals(this.voiceInfo.getContId(), voiceInfo.getContId());
    }

    public void setAudioInfo(String audioUrl,
                             String title,
                             String thumbImageUrl,
                             ListContObject listContObject,
                             int duration) {
        // The base card is set up before the VoiceInfo is built, and the VoiceInfo receives both
        // the encoded value and the raw URL.
        super.setUp(audioUrl, title, duration);
        String vID = StringEncoder.encode(audioUrl);
        voiceInfo = new VoiceInfo(thumbImageUrl, title, vID, audioUrl, listContObject);
    }

    @Override
    public Rect getAudioPosition() {
        Rect rect = new Rect();
        // Reports the on-screen visible bounds of the card, which may be only part of the card
        // when it is partly scrolled off.
        getGlobalVisibleRect(rect);
        return rect;
    }

    @Override
    protected void initView() {
        super.initView();
        bufferingView = findViewById(R.id.Bb);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores play, seek and loading state when the card is reattached, because events that
        // arrive while detached are not received.
        boolean isStart = AudioGlobalManager.instance().isStart(getContId());
        boolean isPause = AudioGlobalManager.instance().isPause(getContId());
        // Seeking is allowed only when this content is started or paused.
        seekBar.setEnabled(isStart || isPause);

        boolean isPlaying = AudioGlobalManager.instance().isPlaying(getContId());
        bt_start.setSelected(isPlaying);

        if (AudioGlobalManager.instance().isLoading(getContId())) {
            loading.setVisibility(VISIBLE);
            bufferingView.setVisibility(VISIBLE);
        }

        // Paired with the unregister call in onDetachedFromWindow, so callbacks arrive only while
        // the card is attached.
        AudioGlobalManager.instance().registerAudioSyncListener(this);
    }

    @Override
    public void onAudioBufferingChange(VoiceInfo voiceInfo, boolean isBuffering) {
        if (isCurrentAudio(voiceInfo)) {
            loading.setVisibility(isBuffering ? VISIBLE : GONE);
            bufferingView.setVisibility(isBuffering ? VISIBLE : GONE);
        }
    }

    @Override
    public void onAudioChange(@Nullable VoiceInfo voiceInfo) {

    }

    @Override
    public void onAudioPrepareChange(@Nullable VoiceInfo voiceInfo, boolean isPrepare) {

    }

    @Override
    public void onAudioProgressChange(VoiceInfo voiceInfo, int percent) {
        if (isCurrentAudio(voiceInfo)) {
            if (!userSeeking) {
                // percent is scaled to 10000. A duration of 200000 with a percent of 2500 gives a
                // position of 50000.
                long position = mDuration * percent / 10000;
                setProgress((int) (position), mDuration);
            }
        }
    }

    @Override
    public void onAudioStateChange(@Nullable VoiceInfo voiceInfo, boolean isPlaying) {
        // A state change for other audio resets this card to zero and disables seeking.
        if (!isCurrentAudio(voiceInfo)) {
            setProgress(0, mDuration);
            seekBar.setEnabled(false);
        }

        boolean isStart = AudioGlobalManager.instance().isStart(getContId());
        boolean isPause = AudioGlobalManager.instance().isPause(getContId());
        // Seeking is enabled only for this card's audio while it is started or paused.
        seekBar.setEnabled(isCurrentAudio(voiceInfo) && (isStart || isPause));

        boolean isPlay = voiceInfo != null && isCurrentAudio(voiceInfo) && isPlaying;
        bt_start.setSelected(isPlay);

        //控制loading
        boolean isLoading = AudioGlobalManager.instance().isLoading(getContId());
        // The loading views show only while the manager reports loading and playback is active.
        loading.setVisibility(isLoading && isPlaying ? VISIBLE : GONE);
        bufferingView.setVisibility(isLoading && isPlaying ? VISIBLE : GONE);
    }

    @Override
    public void onBufferEnd() {
        super.onBufferEnd();
        bufferingView.setVisibility(GONE);
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        bufferingView.setVisibility(VISIBLE);
        // The play button is made visible while the card is buffering or preparing.
        bt_start.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The click goes to the shared manager with this card's VoiceInfo, and the base class's
        // own click handling is not called.
        AudioGlobalManager.instance().clickAudioStart(getActivity(), this.voiceInfo);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        bufferingView.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioGlobalManager.instance().unregisterAudioSyncListener(this);
    }

    @Override
    public void onError() {
        super.onError();
        bufferingView.setVisibility(GONE);
    }

    @Override
    public void onNormal() {
        super.onNormal();
        bufferingView.setVisibility(GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        bufferingView.setVisibility(GONE);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        bufferingView.setVisibility(VISIBLE);
        bt_start.setVisibility(VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buffering view follows the base media player manager's buffering flag at the moment
        // playback starts.
        bufferingView.setVisibility(mMediaPlayerManager.isBuffering(this) ? VISIBLE : GONE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        userSeeking = false;

        // The drag flag is cleared first, then the seek bar's current progress is sent to the
        // manager.
        AudioGlobalManager.instance().seekTo(this.voiceInfo, seekBar.getProgress());
    }

    @Override
    public void reset() {
        super.reset();
        bufferingView.setVisibility(GONE);
    }

    @Override
    public void setUp(String url, String title, int duration) {
        super.setUp(url,title,duration);
    }

    @Override
    public Activity getActivity() {
        return PlayerUtils.getActivity(getContext());
    }

    @Override
    public String getContId() {
        // Returns an empty string rather than null, so the manager's lookups always receive a
        // string.
        return voiceInfo != null ? voiceInfo.getContId() : "";
    }
}
