/*
 * Helpers for the app's video player. It supplies an auto-play policy that, once registered with
 * the player manager, allows auto-play only on Wi-Fi after the mobile-data warning has been
 * accepted. It also links a tiny player view to height changes of a pull-refresh header, closes
 * the floating tiny player with a shrink animation, and sizes video containers to the screen width
 * at 16:9.
 */
package com.galnonia.newsapp.util.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.smartrefresh.header.PaperClassicsHeader;
import com.galnonia.newsapp.ui.dialog.video.Warning4GFragment;
import com.bratetia.player.AutoPlayPolicy;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.MediaPlayerManager;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;
import com.bratetia.player.view.PPAutoTinyView;

import display.DisplayUtils;

public class VideoTinyUtils {
    /**
     * Zero means the height has not been computed yet. It is filled on first use and then never
     * recomputed, even if the screen width changes.
     */
    private static int cachedVideoHeight;

    /**
     * Takes effect only after registerPlayerListener installs it. isAutoPlayClosed always answers
     * false, so only canAutoPlay gates auto-play.
     */
    public static final AutoPlayPolicy playerStateListener = new AutoPlayPolicy() {
        @Override
        public boolean isAutoPlayClosed() {
            return false;
        }

        @Override
        public boolean canAutoPlay() {
            return Warning4GFragment.isWarningAccepted && NetUtils.isWifiConnected();
        }

        @Override
        public boolean interceptDialog(IPlayerView playerView) {
            // A null player view never intercepts. Otherwise the 4G warning fragment decides
            // whether to show its dialog and block playback.
            return playerView != null && Warning4GFragment.showIfNeeded(playerView);
        }
    };

    /**
     * Climbs the ancestor chain recursively. At each level it scans the direct children of pps for
     * a PaperClassicsHeader and subscribes playerView to that header's height changes. It stops at
     * the first match, so only one header is ever bound per call. If the chain reaches null or a
     * non-ViewGroup parent before any header is found, it returns without binding.
     */
    public static void attachTinyViewToHeader(ViewParent pps, final PPAutoTinyView playerView) {
        if (pps == null || !(pps instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) pps;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View chv = parent.getChildAt(i);
            if (chv instanceof PaperClassicsHeader) {
                ((PaperClassicsHeader) chv).addHeightChangeListener(playerView::onHeaderHeightChanged);
                return;
            }
        }
        attachTinyViewToHeader(parent.getParent(), playerView);
    }


    /**
     * Returns true as soon as a visible tiny container is found; the player cleanup runs later,
     * when the shrink animation ends. The container's tag is cast to View as the origin to shrink
     * into, so a tag of any other type throws ClassCastException.
     */
    public static boolean closeTinyVideo(Context context) {
        View rootView = PlayerUtils.getContentView(context);
        View tinyView = rootView.findViewById(R.id.tiny_video_container);
        if (tinyView != null && tinyView.getVisibility() == View.VISIBLE) {
            PPVideoView videoView = tinyView.findViewById(R.id.tiny_video_view);
            View originParent = (View) tinyView.getTag();
            ViewAnimations.shrinkIntoOrigin(originParent, tinyView, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The cleanup is deferred to the end of the animation so the video stays in
                    // place while it shrinks. INVISIBLE keeps the container in layout, which lets
                    // the visibility check above treat it as closed.
                    videoView.reset();
                    videoView.setFullscreen(false);
                    tinyView.setVisibility(View.INVISIBLE);
                    PlayerUtils.exitFullScreen(context);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return true;
        }

        return false;
    }

    public static int getVideoHeight() {
        if (cachedVideoHeight == 0) {
            // Multiplying by 9 then dividing by 16 in double math gives a 16:9 height, truncated
            // to int. For example, a width of 1080 gives 607.5, stored as 607.
            cachedVideoHeight = (int) (DisplayUtils.getScreenWidth(AppContext.getContext()) * 9. / 16.);
        }
        return cachedVideoHeight;
    }

    public static void applyVideoLayoutSize(View videoContainer) {
        // Existing params are changed in place so their subclass type and margins survive. Plain
        // ViewGroup.LayoutParams are created only when the view has none.
        ViewGroup.LayoutParams lps = videoContainer.getLayoutParams();
        if (lps == null) {
            lps = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(videoContainer.getContext()), getVideoHeight());
        } else {
            lps.width = DisplayUtils.getScreenWidth(videoContainer.getContext());
            lps.height = getVideoHeight();
        }
        videoContainer.setLayoutParams(lps);
    }

    public static void registerPlayerListener() {
        MediaPlayerManager.getInstance().setAutoPlayPolicy(playerStateListener);
    }

    public static boolean closeVideoIfShowing(Context context) {
        // The || short-circuits: the tiny player is closed only when releaseAnyVideo released
        // nothing. The result is true if either step acted.
        return PlayerUtils.releaseAnyVideo(context) || closeTinyVideo(context);
    }
}
