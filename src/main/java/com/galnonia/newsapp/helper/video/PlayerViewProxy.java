/*
 * Shows the video size in a text view on each network refresh, and toggles a mask view from player
 * callbacks. The arguments are the player, the mask view, the size TextView and a fallback hint
 * string, in that order. The mask appears when playback is about to begin or begins, and goes GONE
 * on pause, normal, reset, error and buffering.
 */
package com.galnonia.newsapp.helper.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnonia.newsapp.lib.network.NetUtils;
import com.bratetia.player.video.PPVideoView;
import playback.PlayerListener;

public class PlayerViewProxy implements NetChangeHelper.Proxy, PlayerListener<PPVideoView> {
    private final PPVideoView player;
    private final View maskView;
    private final TextView sizeText;
    private final String sizeHint;

    PlayerViewProxy(Object... vs) {
        player = (PPVideoView) vs[0];
        maskView = (View) vs[1];
        sizeText = (TextView) vs[2];
        sizeHint = (String) vs[3];
        player.removePlayListener(this);
        player.addPlayListener(this);
    }

    @Override
    public void update() {
        // On mobile the player's own size is shown, otherwise the hint. For example, on Wi-Fi with
        // an empty hint the text ends up GONE.
        String size = NetUtils.isMobileConnected() ? player.getVideoSize() : sizeHint;
        sizeText.setText(size);
        sizeText.setVisibility(TextUtils.isEmpty(size) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPlayStart(PPVideoView playerView) {
        maskView.setVisibility(View.VISIBLE);
        // The player's start button is hidden along with showing the mask, so the two are never on
        // screen together at the start of playback.
        playerView.getStartButton().setVisibility(View.GONE);
    }

    @Override
    public void onBeforeStart(PPVideoView playerView) {
        maskView.setVisibility(View.VISIBLE);
        playerView.getStartButton().setVisibility(View.GONE);
    }

    /**
     * Completion and prepare leave the mask as it is.
     */
    @Override
    public void onPlayCompleted(PPVideoView playerView) {

    }

    @Override
    public void onPlayPause(PPVideoView playerView) {
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayNormal(PPVideoView playerView) {
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayReset(PPVideoView playerView) {
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayError(PPVideoView playerView) {
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayPrepare(PPVideoView playerView) {

    }

    @Override
    public void onPlayBuffering(PPVideoView playerView) {
        maskView.setVisibility(View.GONE);
    }
}
