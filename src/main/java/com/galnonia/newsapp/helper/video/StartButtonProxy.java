/*
 * Puts a trigger view in place of the player's start button while on a mobile network, and puts
 * the start button back on Wi-Fi. The arguments are the player and the trigger view. The
 * constructor registers this object as a player listener and routes trigger clicks to the start
 * button. Playback state callbacks set the trigger GONE, after which update leaves it alone,
 * because its second branch needs the trigger to be VISIBLE.
 */
package com.galnonia.newsapp.helper.video;

import android.text.TextUtils;
import android.view.View;

import com.galnonia.newsapp.lib.network.NetUtils;
import com.bratetia.player.video.PPVideoView;
import playback.PlayerListener;

public class StartButtonProxy implements NetChangeHelper.Proxy, PlayerListener<PPVideoView> {
    private final PPVideoView player;
    private final View triggerView;

    StartButtonProxy(Object... vs) {
        player = (PPVideoView) vs[0];
        triggerView = (View) vs[1];
        player.removePlayListener(this);
        player.addPlayListener(this);
        // A tap on the trigger runs the start button's own click handling, so both paths start
        // playback the same way.
        triggerView.setOnClickListener(this::onViewClick);
    }

    @Override
    public void update() {
        // This branch runs only while the player is idle: the start button is visible and playback
        // is neither started nor paused. On mobile the trigger takes the button's place and the
        // button becomes INVISIBLE.
        if (player.getStartButton().getVisibility() == View.VISIBLE && !player.isStart() && !player.isPause()) {
            boolean isMobileNet = NetUtils.isMobileConnected();
            triggerView.setVisibility(isMobileNet ? View.VISIBLE : View.INVISIBLE);
            player.getStartButton().setVisibility(isMobileNet ? View.INVISIBLE : View.VISIBLE);
        } else if (triggerView.getVisibility() == View.VISIBLE) {
            boolean isWifiNet = NetUtils.isWifiConnected();
            player.getStartButton().setVisibility(isWifiNet ? View.VISIBLE : View.INVISIBLE);
            triggerView.setVisibility(isWifiNet ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * update runs again only when the player reports a size. With an empty size, both views keep
     * their current state.
     */
    @Override
    public void onPlayStart(PPVideoView playerView) {
        if (!TextUtils.isEmpty(playerView.getVideoSize())) {
            update();
        }
    }

    @Override
    public void onBeforeStart(PPVideoView playerView) {
        if (!TextUtils.isEmpty(playerView.getVideoSize())) {
            update();
        }
    }

    private void onViewClick(View v) {
        player.getStartButton().performClick();
    }

    /**
     * Completion and prepare leave the trigger as it is.
     */
    @Override
    public void onPlayCompleted(PPVideoView playerView) {

    }

    @Override
    public void onPlayPause(PPVideoView playerView) {
        // GONE, not INVISIBLE, so the trigger also drops out of layout.
        triggerView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayNormal(PPVideoView playerView) {
        triggerView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayReset(PPVideoView playerView) {
        triggerView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayError(PPVideoView playerView) {
        triggerView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayPrepare(PPVideoView playerView) {

    }

    @Override
    public void onPlayBuffering(PPVideoView playerView) {
        triggerView.setVisibility(View.GONE);
    }
}
