package com.bratetia.player;

/**
 * 自动播放策略。
 */
public interface AutoPlayPolicy {


    /**
     * 是否可以自动播放，返回true时无需弹框。
     */
    boolean canAutoPlay();


    /**
     * 是否被禁用了自动播放。
     */
    boolean isAutoPlayClosed();


    /**
     * 拦截显示dialog。
     *
     * @return true 表示已拦截。
     */
    boolean interceptDialog(IPlayerView v);
}
