package com.bratetia.player.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetia.player.util.PlayerUtils;

/**
 * An empty view put into a popup or dialog over an activity. While the window holding it is on
 * top, its window focus changes are handed on to the activity's video views.
 */
public class VideoFocusView extends View {
    private final Activity activity;
    private final boolean enterTiny;

    public VideoFocusView(Context context, Activity activity) {
        this(context, activity, false);
    }

    public VideoFocusView(Context context, Activity activity, boolean enterTiny) {
        super(context);
        this.activity = activity;
        this.enterTiny = enterTiny;
    }

    public void attach(View view) {
        View root = view.getRootView();
        ViewGroup group = (ViewGroup) (root instanceof ViewGroup ? root : view);
        group.addView(this, 0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The popup's own window has the focus while it is shown, so the videos below keep
        // playing; they pause when the popup's window loses it too.
        if (hasWindowFocus) {
            PlayerUtils.blurActivityVideos(activity, enterTiny);
        } else {
            PlayerUtils.focusActivityVideos(activity, enterTiny);
        }
    }
}
