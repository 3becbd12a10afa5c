/*
 * Supplies the reply-message list hooks of the recycler list base. They build paged requests, pull
 * the next-page URL out of each response and judge whether a page is empty. Each request is
 * composed with the io-to-main transformer.
 */
package com.galnonia.newsapp.ui.mine.message;

import com.galnonia.newsapp.bean.ReplyMsgListResponse;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;

public class ReplyMsgListPresenter extends RecyclerListPresenter<ReplyMsgListResponse, ReplyMsgContract.ReplyMsgView> implements ReplyMsgContract.ReplyMsgPresenter {
    @Override
    protected String extractCacheKey(ReplyMsgListResponse replyMsgListResponse) {
        // Next-page URL from the response, or an empty string when the response or its data is
        // null.
        if (replyMsgListResponse != null && replyMsgListResponse.getData() != null) {
            return replyMsgListResponse.getData().getNextUrl();
        } else {
            return "";
        }
    }

    @Override
    protected Observable<ReplyMsgListResponse> createRefreshObservable(String nextUrl) {
        // Requests the page at the given URL.
        return ApiClient.getInstance().getGsonService(PaperService.class).getReplyMsgListNextUrl(nextUrl).compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<ReplyMsgListResponse> createLoadMoreObservable() {
        // Requests the list with no URL or arguments.
        return ApiClient.getInstance().getGsonService(PaperService.class).getReplyMsgList().compose(RxCacheHelper.ioToMainTransformer());
    }


    public ReplyMsgListPresenter(ReplyMsgContract.ReplyMsgView baseView) {
        super(baseView);
    }

    @Override
    public void doSubscribe() {
        super.doSubscribe();
    }

    @Override
    protected boolean isEmpty(ReplyMsgListResponse replyMsgListResponse) {
        // A null response, null data, a null list or zero items all count as empty.
        return null == replyMsgListResponse || null == replyMsgListResponse.getData() || null == replyMsgListResponse.getData().getReplyMsgList() || replyMsgListResponse.getData().getReplyMsgList().size() == 0;
    }
}
