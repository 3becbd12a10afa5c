/*
 * A callback interface with one argument-less event method.
 */
package com.galnonia.newsapp.lib.video;

public interface VideoEventListener {
    /**
     * 视频事件监听
     */
    void onEvent();
}
