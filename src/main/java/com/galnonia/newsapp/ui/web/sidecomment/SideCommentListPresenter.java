/*
 * Loads comment pages for one content id. The constructor parses the string id into a long.
 * doSubscribe starts the first load through loadComments, which fetches with no next URL, gives
 * the list to the view and sets the loading, loaded and error states. Refresh requests use the
 * next URL taken from the last response by extractCacheKey, together with the same id. Every
 * subscription is added to the shared mCompositeDisposable.
 */
package com.galnonia.newsapp.ui.web.sidecomment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.CommentListData;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;
import com.galnonia.newsapp.util.StringUtils;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SideCommentListPresenter extends RecyclerListPresenter<CommentList, SideCommentContract.SideCommentView>
        implements SideCommentContract.SideCommentPresenter {

    /**
     * Set once in the constructor; every request uses it.
     */
    private long contentId;

    @Override
    public void doSubscribe() {
        loadComments(String.valueOf(contentId));
    }

    @Override
    protected Observable<CommentList> createRefreshObservable(String url) {
        // url is the next-page link stored from an earlier response; responses are observed on the
        // main thread.
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getCommentListNextUrl(url, contentId)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<CommentList> createLoadMoreObservable() {
        // Passing null as the second argument requests the list without a next-page link, which is
        // what the initial load uses.
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getCommentList(contentId,null)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected String extractCacheKey(CommentList o) {
        CommentListData commentListData = o.getData();
        // A response with no data gives a null key, with no further link to follow.
        return commentListData != null ? commentListData.getNextUrl() : null;
    }

    @Override
    protected boolean isEmpty(CommentList o) {
        CommentListData commentListData = o.getData();
        // Treats missing data, a missing list and an empty list alike as empty.
        return (commentListData == null || commentListData.getCommentList() == null ||
                commentListData.getCommentList().isEmpty());
    }

    protected void loadComments(String contId) {
        SideCommentListPresenter.this.createLoadMoreObservable()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CommentList>() {
                    @Override
                    public void doNext(CommentList commentList) {
                        // Stores the key before updating the view, so the next refresh follows
                        // this response's next URL.
                        cacheKey = updateCacheKey(commentList, false);
                        viewCall(view -> applyComments(commentList, view));
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // The view gets state 5 for errors where isApi() is true and state 2
                        // otherwise, with the exception passed along.
                        SideCommentListPresenter.this.viewCall(view -> applyException(e, view));
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            // Registers the subscription with the presenter's composite so it is
                            // disposed together with the others; a null disposable is skipped.
                            mCompositeDisposable.add(d);
                        }
                        // The loading state 1 is set before the request runs, and doNext later
                        // replaces it with state 4.
                        SideCommentListPresenter.this.viewCall(view -> applyLoading(view));
                    }

                    // These helpers take the view as a parameter instead of capturing it, which
                    // lets them be static.
                    private static void applyComments(CommentList commentList, SideCommentContract.SideCommentView view) {
                        view.setupAdapter(commentList);
                        view.switchState(4);
                    }

                    private static void applyLoading(SideCommentContract.SideCommentView view) {
                        view.switchState(1);
                    }

                    private static void applyException(ApiException e, SideCommentContract.SideCommentView view) {
                        view.switchState(e.isApi() ? 5 : 2, e);
                    }

                });
    }

    public SideCommentListPresenter(SideCommentContract.SideCommentView view, String contId) {
        super(view);
        // The id arrives as a string from the fragment arguments and is converted once here.
        contentId = StringUtils.parseLongOrZero(contId);
    }
}
