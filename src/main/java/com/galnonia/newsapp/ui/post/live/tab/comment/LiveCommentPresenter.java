/*
 * Presenter for the live comment tab. It is built with an initial CommentList, which the first
 * doSubscribe shows directly before dropping it. Later subscriptions, and a missing initial list,
 * go to loadFirstPage. Requests go through the Gson PaperService using the parsed content id and
 * the next URL, and each page's next URL is used as the cache key.
 */
package com.galnonia.newsapp.ui.post.live.tab.comment;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;
import com.galnonia.newsapp.ui.post.live.tab.comment.LiveCommentContract.LiveCommentPresenterContract;
import com.galnonia.newsapp.ui.post.live.tab.comment.LiveCommentContract.LiveCommentViewContract;
import com.galnonia.newsapp.util.StringUtils;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;

import java.util.ArrayList;

class LiveCommentPresenter extends RecyclerListPresenter<CommentList, LiveCommentViewContract> implements LiveCommentPresenterContract {

    /**
     * Holds the initial list only until the first doSubscribe.
     */
    private CommentList pendingData;

    /**
     * The content id, sent with every refresh and load-more request.
     */
    private final long lastId;

    public LiveCommentPresenter(LiveCommentViewContract view, String contId, CommentList commentList) {
        super(view);
        pendingData = commentList;
        // Parsed once here, so every request uses the same numeric id.
        lastId = StringUtils.parseLongOrZero(contId);
    }

    @Override
    public void doSubscribe() {
        if (pendingData != null) {
            // The key is set from the seeded data, so the next request continues from that data's
            // next URL.
            cacheKey = updateCacheKey(pendingData, false);
            // refreshView reads pendingData, which is cleared right after this call.
            viewCall(liveCommentViewContract -> LiveCommentPresenter.this.refreshView(liveCommentViewContract));
            pendingData = null;
        } else {
            loadFirstPage();
        }
    }

    @Override
    protected Observable<CommentList> createLoadMoreObservable() {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getCommentList(lastId, null)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<CommentList> createRefreshObservable(String nextUrl) {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getCommentListNextUrl(nextUrl, lastId)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected boolean isEmpty(CommentList data) {
        // Assumes data.getData() is non-null; a null or zero-size comment list counts as empty.
        ArrayList<CommentObject> commentObjects = data.getData().getCommentList();
        if (commentObjects == null)
            return true;
        return commentObjects.size() == 0;
    }

    @Override
    protected String extractCacheKey(CommentList data) {
        // The next URL taken from the response serves as the key for the following request.
        return data.getData().getNextUrl();
    }

    private void refreshView(LiveCommentViewContract liveCommentViewContract) {
        dispatchData(true, pendingData, liveCommentViewContract);
    }

}
