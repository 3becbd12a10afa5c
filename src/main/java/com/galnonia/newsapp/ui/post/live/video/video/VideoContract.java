/*
 * Names the video screen's view and presenter as plain extensions of the shared live video
 * contracts.
 */
package com.galnonia.newsapp.ui.post.live.video.video;

import com.galnonia.newsapp.ui.post.live.video.base.LiveVideoContract;

interface VideoContract {
    interface View2 extends LiveVideoContract.View2 {
    }

    interface Presenter extends LiveVideoContract.Presenter {
    }
}
