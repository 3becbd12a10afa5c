/*
 * Default PlayerListener for player views of type T that only logs each playback event under the
 * Media3 tag. Each callback is marked CallSuper, so a subclass overriding one must call super to
 * keep its log line. The player argument is never read here, so null is accepted everywhere.
 */
package app.player;

import androidx.annotation.CallSuper;

import cn.bratetia.android.logger.Logger;

import com.bratetia.player.IPlayerView;

import androidx.annotation.Nullable;

import playback.PlayerListener;

/**
 * 音視頻播放器事件監聽器默認實現
 */
public class SimplePlayListener<T extends IPlayerView> implements PlayerListener<T> {

    /**
     * Writes one log line naming the event, with nothing else done.
     */
    @CallSuper
    @Override
    public void onPlayError(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayError");
    }

    @CallSuper
    @Override
    public void onPlayNormal(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayNormal");
    }

    @CallSuper
    @Override
    public void onPlayPause(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayPause");
    }

    @CallSuper
    @Override
    public void onPlayBuffering(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayBuffering");
    }

    @CallSuper
    @Override
    public void onPlayReset(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayReset");
    }

    @CallSuper
    @Override
    public void onPlayStart(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayStart");
    }

    @CallSuper
    @Override
    public void onPlayPrepare(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayPrepare");
    }

    @CallSuper
    @Override
    public void onPlayCompleted(@Nullable T player) {
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，onPlayCompleted");
    }

    @CallSuper
    @Override
    public void onBeforeStart(@Nullable T player) {
        // The logged text reads beforeStart, unlike the other callbacks, which log their own
        // method names.
        Logger.INSTANCE.tag("Media3").log("SimplePlayListener，beforeStart");
    }

}
