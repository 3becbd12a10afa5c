/*
 * View and presenter roles for the paged user-comment list; they reuse the shared recycler
 * contract and add no methods.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.comment;

import com.galnonia.newsapp.bean.UserCommentListData;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

/**
 * 个人中心 - 用户评论
 */
public interface UserCommentContract {

    interface UserCommentView extends RecyclerContract.RecyclerListView<UserCommentListData> {

    }

    interface UserCommentPresenter extends RecyclerContract.RecyclerPresenter {

    }
}
