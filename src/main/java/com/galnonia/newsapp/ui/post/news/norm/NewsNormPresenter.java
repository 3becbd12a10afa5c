/*
 * Comment presenter that passes the view callback, content id and report object to
 * BaseCommentPresenter, fixing the last constructor argument at 1.
 */
package com.galnonia.newsapp.ui.post.news.norm;

import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.ui.post.news.base.BaseCommentPresenter;
import com.galnonia.newsapp.ui.post.news.base.NormDetailsCallbacks;

public class NewsNormPresenter extends BaseCommentPresenter {
    public NewsNormPresenter(NormDetailsCallbacks.NormCommentViewCallback view, Long contId, ReportObject reportObject) {
        super(view, contId, reportObject, 1);
    }
}
