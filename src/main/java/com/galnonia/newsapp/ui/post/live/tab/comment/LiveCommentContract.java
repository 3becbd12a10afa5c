/*
 * Binds the live comment view, which renders CommentList pages, to a recycler presenter that has
 * no extra methods.
 */
package com.galnonia.newsapp.ui.post.live.tab.comment;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract.RecyclerListView;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract.RecyclerPresenter;

interface LiveCommentContract {

    interface LiveCommentViewContract extends RecyclerListView<CommentList> {}

    interface LiveCommentPresenterContract extends RecyclerPresenter {}

}
