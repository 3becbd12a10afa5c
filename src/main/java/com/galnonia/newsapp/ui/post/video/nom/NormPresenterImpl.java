/*
 * Binds the base video presenter to this screen's view type, forwarding view, content id and
 * report object, with the final base argument fixed at 1.
 */
package com.galnonia.newsapp.ui.post.video.nom;

import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.ui.post.video.base.VideoBasePresenterImpl;

public class NormPresenterImpl extends VideoBasePresenterImpl<NormContract.NormView> implements NormContract.NormPresenter {

    public NormPresenterImpl(NormContract.NormView view, long contId, ReportObject reportObject) {
        super(view, contId, reportObject, 1);
    }
}
