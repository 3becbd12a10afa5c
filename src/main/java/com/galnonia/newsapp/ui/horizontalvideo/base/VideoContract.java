/*
 * Pairs the video screen's presenter and view interfaces: VideoView, implemented by the presenter,
 * loads the detail and the comments separately and reports the video type, while CommentView is
 * the list view that receives detail pages and comment lists.
 */
package com.galnonia.newsapp.ui.horizontalvideo.base;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

public interface VideoContract {

    interface VideoView extends RecyclerContract.RecyclerPresenter {

        void loadContent();

        void loadComments();

        int getVideoType();

        void onContentSelected(ListContObject cont, boolean isFullScreen);
    }

    interface CommentView extends RecyclerContract.RecyclerListView<CommentList> {

        void showContentDetail(ContDetailPage contDetailPage);

        void showComments(CommentList commentList);
    }
}
