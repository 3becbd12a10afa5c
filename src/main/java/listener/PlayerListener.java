package listener;

import com.bratetia.player.IPlayerView;

/**
 * A player view's play states under the names PlayerUtils overrides; each state heard as a
 * playback.PlayerListener goes on to the method of the same state here.
 */
public interface PlayerListener<T extends IPlayerView> extends playback.PlayerListener<T> {
    void onReset(T player);
    void onResumed(T player);
    void onBufferEnd(T player);
    void onPrepared(T player);
    void onStarted(T player);
    void onPaused(T player);
    void onBuffering(T player);
    void onCompleted(T player);
    void onError(T player);

    @Override
    default void onPlayNormal(T player) {
    }

    @Override
    default void onBeforeStart(T player) {
    }

    @Override
    default void onPlayPrepare(T player) {
        onPrepared(player);
    }

    @Override
    default void onPlayStart(T player) {
        onStarted(player);
    }

    @Override
    default void onPlayPause(T player) {
        onPaused(player);
    }

    @Override
    default void onPlayReset(T player) {
        onReset(player);
    }

    @Override
    default void onPlayBuffering(T player) {
        onBuffering(player);
    }

    @Override
    default void onPlayError(T player) {
        onError(player);
    }

    @Override
    default void onPlayCompleted(T player) {
        onCompleted(player);
    }
}
