/*
 * Declares the two sides of the video page: a view that extends the recycler list view for comment
 * lists and also receives the video detail page and comments, and a presenter that loads them and
 * reports the current video type.
 */
package com.galnonia.newsapp.ui.post.video.base;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

/**
 * 视频 契约
 */
public interface VideoBaseContract {

    interface VideoBaseView extends RecyclerContract.RecyclerListView<CommentList> {

        /**
         * 显示视频
         *
         * @param contDetailPage data
         */
        void showVideoDetail(ContDetailPage contDetailPage);

        /**
         * 显示评论
         *
         * @param commentList data
         */
        void showComments(CommentList commentList);
    }

    interface VideoBasePresenter extends RecyclerContract.RecyclerPresenter {

        /**
         * 加载视频
         */
        void loadVideoDetail();

        /**
         * 加载评论
         */
        void loadCommentList();

        /**
         * 获取视频类型
         */
        int getVideoType();

        /**
         * Lets the presenter react to a selected list item, which can change what getVideoType
         * returns.
         */
        void onItemSelected(ListContObject object, boolean isFullScreen);
    }
}
