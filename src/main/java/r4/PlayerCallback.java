package r4;

/**
 * Screen-mode and network callbacks of the player manager.
 */
public interface PlayerCallback {

    void onTinyModeChanged(boolean isTinyMode);

    void onFullScreenChanged(boolean isFullScreen);

    void onMobileNetworkChanged(boolean isPlayInMobileNetwork);

    void onPlayInMobileNetwork(boolean isPlayInMobileNetwork);

    void onDanmakuOpened();

    void onDanmakuClosed();
}
