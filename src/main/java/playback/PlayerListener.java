package playback;

import com.bratetia.player.IPlayerView;

/**
 * Play state changes of a player view, one method per {@link com.bratetia.player.PlayState}.
 */
public interface PlayerListener<T extends IPlayerView> {

    void onPlayNormal(T player);

    void onBeforeStart(T player);

    void onPlayPrepare(T player);

    void onPlayStart(T player);

    void onPlayPause(T player);

    void onPlayReset(T player);

    void onPlayBuffering(T player);

    void onPlayError(T player);

    void onPlayCompleted(T player);
}
