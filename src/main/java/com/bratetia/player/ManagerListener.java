/*
 * Adds seek-start and release callbacks to the player event listener contract.
 */
package com.bratetia.player;

import r4.PlayerEventListener;

public interface ManagerListener extends PlayerEventListener {


    /**
     * 开始拖动进度。
     */
    void onSeekStart();

    /**
     * 当播放器被释放。
     */
    void onRelease();
}
