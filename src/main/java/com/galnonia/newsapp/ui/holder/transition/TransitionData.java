/*
 * Carries the video's start position, size and thumbnail URL from the launching activity to the
 * started one, and holds the temporary player and snapshot view in static fields between them. The
 * launcher builds it from numbers and writes it with toBundle. The receiver rebuilds it from the
 * intent extras, where any missing int reads as -1 and a missing thumbnail as an empty string.
 * isInvalid checks both sources: the extras must be complete and the static temps must still be
 * set.
 */
package com.galnonia.newsapp.ui.holder.transition;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratetia.player.video.PPVideoView;

import java.lang.ref.WeakReference;

/**
 * Transition结果数据。
 */
public class TransitionData {

    /**
     * 传递Transition数据的Bundle Key Prefix.
     */
    public static final String KEY_PREFIX = "com.galnonia.newsapp";
    /**
     * Transition数据topOffset后的后辍。
     */
    public static final String SUFFIX_TOP = ".top";
    /**
     * Transition数据leftOffset后的后辍。
     */
    public static final String SUFFIX_LEFT = ".left";
    /**
     * Transition数据width后的后辍。
     */
    public static final String SUFFIX_WIDTH = ".width";
    /**
     * Transition数据height后的后辍。
     */
    public static final String SUFFIX_HEIGHT = ".height";
    /**
     * Transition数据播放器封面后的后辍。
     */
    public static final String SUFFIX_THUMB = ".thumb";

    /**
     * Static so the started activity can reach the player the launching one created; clearTemp
     * resets it.
     */
    private static PPVideoView tempPlayer;

    /**
     * Weak, so the snapshot can be collected once its view is dropped, which also makes isInvalid
     * return true.
     */
    private static WeakReference<ImageView> tempImageRef;
    private final String thumb;
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    /**
     * transition提供的数据。
     */
    public TransitionData(Context context, int left, int top, int width, int height, String thumb) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.thumb = thumb;
    }

    /**
     * 清除临时快照和播放器，防止多余的View残留在画面上。
     */
    public static void clearTemp() {
        // A snapshot that is still alive is taken out of its parent view. Both slots are then
        // reset, so later isInvalid calls return true.
        if (tempImageRef != null && tempImageRef.get() != null) {
            ((ViewGroup) tempImageRef.get().getParent()).removeView(tempImageRef.get());
        }
        tempImageRef = null;
        tempPlayer = null;
    }

    /**
     * 关于Transition内容的Bundle。
     *
     * @return Bundle
     */
    public Bundle toBundle() {
        Bundle data = new Bundle();
        // Keys are KEY_PREFIX plus a suffix, for example "com.galnonia.newsapp.top".
        data.putInt(KEY_PREFIX + SUFFIX_LEFT, left);
        data.putInt(KEY_PREFIX + SUFFIX_TOP, top);
        data.putInt(KEY_PREFIX + SUFFIX_WIDTH, width);
        data.putInt(KEY_PREFIX + SUFFIX_HEIGHT, height);
        data.putString(KEY_PREFIX + SUFFIX_THUMB, thumb);
        return data;
    }

    /**
     * 是否不存在合理的Transition.
     *
     * @return 数据不完整或没有临时播放器、快照时为true
     */
    public boolean isInvalid() {
        // -1 is the default that the Bundle constructor uses, so any missing key counts as
        // invalid. For example, extras without .width give width -1 and a true result.
        return left == -1 || top == -1 || width == -1 || height == -1 || tempPlayer == null || tempImageRef == null || tempImageRef.get() == null;
    }

    /**
     * 从Bundle读取Transition数据，缺失的值为-1。
     */
    public TransitionData(Context context, Bundle extras) {
        top = extras.getInt(KEY_PREFIX + SUFFIX_TOP, -1);
        left = extras.getInt(KEY_PREFIX + SUFFIX_LEFT, -1);
        width = extras.getInt(KEY_PREFIX + SUFFIX_WIDTH, -1);
        height = extras.getInt(KEY_PREFIX + SUFFIX_HEIGHT, -1);
        // A missing thumbnail becomes an empty string, which VideoTransitionHelper skips when
        // loading.
        thumb = extras.getString(KEY_PREFIX + SUFFIX_THUMB, "");
    }

    /**
     * 本地画面快照。
     *
     * @return 快照ImageView
     */
    public static ImageView getTempImage() {
        // Throws if setTempImage was never called or clearTemp has already run, and returns null
        // once the view is collected, so check isInvalid first.
        return tempImageRef.get();
    }

    /**
     * 当前的临时播放器。
     *
     * @return 播放器
     */
    public static PPVideoView getTempPlayer() {
        return tempPlayer;
    }

    /**
     * 本地画面快照。
     *
     * @param imageView ImageView
     */
    public static void setTempImage(ImageView imageView) {
        tempImageRef = new WeakReference<>(imageView);
    }

    /**
     * 设置本地播放器。
     *
     * @param videoView 播放器
     */
    public static void setTempPlayer(PPVideoView videoView) {
        tempPlayer = videoView;
    }

    /**
     * 播放器高度
     *
     * @return 播放器高度
     */
    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    /**
     * 播放封面URL
     *
     * @return 封面URL
     */
    public String getThumb() {
        return thumb;
    }

    /**
     * 播放器距离画面顶部的位置。
     *
     * @return top
     */
    public int getTop() {
        return top;
    }

    /**
     * 播放器宽度。
     *
     * @return 播放器宽度
     */
    public int getWidth() {
        return width;
    }
}
