/*
 * Integer codes for playback commands, used as Handler message what values.
 */
package com.galnonia.newsapp.lib.audio.receiver;

public class MediaEventConst {
    public static int MEDIA_PLAY_OR_PAUSE = 1, MEDIA_NEXT = 2, MEDIA_PREVIOUS = 3, MEDIA_PAUSE = 4, MEDIA_PLAY = 5;
}
