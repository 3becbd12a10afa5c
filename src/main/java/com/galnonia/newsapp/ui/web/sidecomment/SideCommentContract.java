/*
 * Pairs the side comment list view, which can also reset its comments, with a recycler presenter
 * that adds no methods of its own.
 */
package com.galnonia.newsapp.ui.web.sidecomment;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

public interface SideCommentContract {

    interface SideCommentView extends RecyclerContract.RecyclerListView<CommentList> {

        void resetComments();
    }

    interface SideCommentPresenter extends RecyclerContract.RecyclerPresenter {
    }

}
