/*
 * On each network refresh, calls updateNextButton on the player passed as the first constructor
 * argument.
 */
package com.galnonia.newsapp.helper.video;

import com.bratetia.player.video.PPVideoViewNext;

public class NextVideoProxy implements NetChangeHelper.Proxy {
    private final PPVideoViewNext nextV;

    NextVideoProxy(Object... vs) {
        nextV = (PPVideoViewNext) vs[0];
    }

    @Override
    public void update() {
        nextV.updateNextButton();
    }
}
