/*
 * Keeps the notification in step with this player and takes commands from its buttons. While
 * attached to a window, the view is a listener of the notification manager. Prepare, start and
 * pause each run the base handling first and then refresh the notification. Start and close events
 * act only when they name this view, and next is ignored.
 */
package com.bratetia.player.audio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app-wide audio player. Its state is shown in the notification, whose buttons act on it.
 */
public class PPAudioViewGlobal extends PPAudioView implements AudioNotificationManager.AudioNotificationListener {

    public PPAudioViewGlobal(@NonNull Context context) {
        super(context);
    }

    public PPAudioViewGlobal(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPAudioViewGlobal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AudioNotificationManager.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioNotificationManager.getInstance().removeListener(this);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // False while preparing or playing and true once paused, so the button offers play only in
        // the paused state.
        updateAudioNotification(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateAudioNotification(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateAudioNotification(true);
    }

    @Override
    public void onNotificationClickStart(PPAudioView audioView) {
        if (audioView == this) {
            clickStartBottom();
        }
    }

    @Override
    public void onNotificationNext(PPAudioView audioView) {
    }

    @Override
    public void onNotificationClose(PPAudioView audioView) {
        if (audioView == this) {
            // Both the player and the notification go: reset releases this view in the manager,
            // and then the notification is removed.
            reset();
            cancelAudioNotification();
        }
    }
}
