/*
 * Pairs a view interface and a presenter interface, and neither adds methods to the video contract
 * type it extends.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom;

import com.galnonia.newsapp.ui.horizontalvideo.base.VideoContract;

public interface NomContract {

    interface NomView extends VideoContract.CommentView {
    }

    interface NomPresenter extends VideoContract.VideoView {
    }
}
