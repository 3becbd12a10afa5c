/*
 * Presenter that passes its view, current content id and report object to the shared video comment
 * presenter, with a fixed last argument of 1, and adds nothing else.
 */
package com.galnonia.newsapp.ui.horizontalvideo.nom;

import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.ui.horizontalvideo.base.VideoCommentPresenter;

public class NomPresenterImpl extends VideoCommentPresenter<NomContract.NomView> implements NomContract.NomPresenter {

    public NomPresenterImpl(NomContract.NomView view, long currentContId, ReportObject reportObject) {
        super(view, currentContId, reportObject, 1);

    }
}
