package r4;

/**
 * Playback statistics; each report says whether the current media is a video.
 */
public interface PlayStatistics {

    void reportPrepared(boolean isVideo);

    void reportPause(boolean isVideo);

    void reportComplete(boolean isVideo);

    void reportError(boolean isVideo);
}
