/*
 * Pairs the view and presenter roles for the paged reply-message list; both build on the shared
 * recycler-list contract.
 */
package com.galnonia.newsapp.ui.mine.message;

import com.galnonia.newsapp.bean.ReplyMsgListResponse;
import com.galnonia.newsapp.ui.base.recycler.RecyclerContract;

/**
 * @Description: 回复消息列表契约类
 */

public class ReplyMsgContract {
    interface ReplyMsgView extends RecyclerContract.RecyclerListView<ReplyMsgListResponse> {

    }

    interface ReplyMsgPresenter extends RecyclerContract.RecyclerPresenter {

    }


}
