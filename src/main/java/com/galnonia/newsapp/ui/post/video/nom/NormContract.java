/*
 * Pairs view and presenter contracts for this video screen, adding nothing to the base video
 * contracts.
 */
package com.galnonia.newsapp.ui.post.video.nom;

import com.galnonia.newsapp.ui.post.video.base.VideoBaseContract;

public interface NormContract {
    interface NormView extends VideoBaseContract.VideoBaseView {

    }

    interface NormPresenter extends VideoBaseContract.VideoBasePresenter {

    }
}
