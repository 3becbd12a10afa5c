package com.bratetia.player.focus;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the app's audio focus for the player and tells the player when it is lost or regained.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private static volatile AudioFocusManager instance;

    private OnAudioFocusListener listener;

    private AudioFocusManager() {
    }

    public static AudioFocusManager getInstance() {
        if (instance == null) {
            synchronized (AudioFocusManager.class) {
                if (instance == null) {
                    instance = new AudioFocusManager();
                }
            }
        }
        return instance;
    }

    public boolean requestFocus(Context context, OnAudioFocusListener listener) {
        this.listener = listener;
        return getAudioManager(context).requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus(Context context, OnAudioFocusListener listener) {
        if (this.listener == listener) {
            this.listener = null;
            getAudioManager(context).abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (listener == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                listener.onFocusChangeTransient(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                listener.onFocusChangeTransient(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                listener.onFocusLoss(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                listener.onFocusLoss(false);
                break;
        }
    }

    private static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public interface OnAudioFocusListener {
        /**
         * @param isTransient true when the focus is lost for a while, false when it comes back
         */
        void onFocusChangeTransient(boolean isTransient);

        /**
         * @param canDuck true when playback may go on quietly, false when the focus is gone
         */
        void onFocusLoss(boolean canDuck);
    }
}
