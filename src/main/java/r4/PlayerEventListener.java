package r4;

/**
 * Events of the core player, as the manager and the player views receive them.
 */
public interface PlayerEventListener {

    void onNormal();

    void onPrepare();

    void onPrepareEnd();

    void onStart();

    void onPause();

    void onBuffering();

    void onBufferEnd();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onComplete();

    void onError();
}
