/*
 * Two callback contracts for a news detail screen: a view contract over the CommentList recycler
 * list view that receives the detail page and comments, and a presenter contract that adds load
 * start and finish signals.
 */
package com.galnonia.newsapp.ui.post.news.base;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

public interface NormDetailsCallbacks {

    /**
     * 上层视图Callbacks
     */
    interface NormCommentViewCallback extends RecyclerContract.RecyclerListView<CommentList> {
        // 内容加载成功
        void onDetailLoaded(ContDetailPage data);

        // 评论加载成功
        void onCommentsLoaded(CommentList data);
    }

    /**
     * 视图Callbacks
     */
    interface NormDetailsViewCallback extends RecyclerContract.RecyclerPresenter {
        /** 加载开始 */
        void onLoadStart();

        /** 加载结束 */
        void onLoadFinish();
    }
}
