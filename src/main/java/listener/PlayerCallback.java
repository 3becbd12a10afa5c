package listener;

/**
 * The player manager's screen-mode and network callbacks, without the live page's danmaku events.
 */
public interface PlayerCallback extends r4.PlayerCallback {

    @Override
    default void onDanmakuOpened() {
    }

    @Override
    default void onDanmakuClosed() {
    }
}
