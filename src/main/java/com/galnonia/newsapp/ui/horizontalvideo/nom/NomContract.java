package com.galnonia.newsapp.ui.horizontalvideo.nom;

import com.galnonia.newsapp.ui.horizontalvideo.base.BaseVideoContract;

/**
 * Marker contracts; neither adds anything to the base video view or presenter.
 */
public interface NomContract {

    interface NomView extends BaseVideoContract.BaseView {
    }

    interface NomPresenter extends BaseVideoContract.BasePresenter {
    }
}
