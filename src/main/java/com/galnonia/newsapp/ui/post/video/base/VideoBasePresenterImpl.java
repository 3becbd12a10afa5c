/*
 * Fetches a content item's video detail and its comment list, and merges both into one CommentList
 * with the detail page attached. doSubscribe starts that combined load, which moves the view
 * through loading, content and error states; loadVideoDetail and loadCommentList fetch each part
 * alone and pass it to the view's own callbacks. Every subscription adds its Disposable to the
 * shared composite, so unSubscribe cancels all pending requests. The comment list's next URL is
 * kept as the cache key, and an optional report object adds a referer to the video and combined
 * comment requests.
 */
package com.galnonia.newsapp.ui.post.video.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;
import com.galnonia.newsapp.util.FlagChecks;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 基础视频
 */
public abstract class VideoBasePresenterImpl<BV extends VideoBaseContract.VideoBaseView> extends RecyclerListPresenter<CommentList, BV> implements VideoBaseContract.VideoBasePresenter {

    /**
     * Content id used by every request this class builds.
     */
    private final long contId;
    /**
     * When null, requests carry a null referer; otherwise its referer goes with the video request
     * and the combined comment request, though requestCommentList never sends it.
     */
    private final ReportObject reportObject;

    /**
     * 视频类型
     */
    private int videoType;

    public VideoBasePresenterImpl(BV view, long contId, int videoType) {
        // Delegates with no report object.
        this(view, contId, null, videoType);
    }

    public VideoBasePresenterImpl(BV view, long contId, ReportObject reportObject, int videoType) {
        super(view);
        this.contId = contId;
        this.videoType = videoType;
        this.reportObject = reportObject;
    }

    @Override
    protected String extractCacheKey(CommentList commentList) {
        // Expects getData() to be non-null on every list passed in; the next page URL of the
        // comment data becomes the cache key.
        return commentList.getData().getNextUrl();
    }

    @Override
    protected boolean isEmpty(CommentList commentList) {
        // In this class only combineVideoAndComments attaches a detail page, so a comment list
        // fetched on its own counts as empty here.
        return commentList.getContDetailPage() == null;
    }

    @Override
    public void unSubscribe() {
        // clear() disposes every pending request but leaves the composite usable for later
        // subscriptions.
        mCompositeDisposable.clear();
    }

    @Override
    public void doSubscribe() {
        //加载视频内容和评论
        loadVideoAndComments(contId, false, false);
    }

    /**
     * With isLoading false the whole page state is switched; with isLoading true and isCache false
     * a cancellable loading dialog is shown instead; with both true no loading UI appears and a
     * failure only shows a prompt. The contId parameter, not the field, is the id requested.
     */
    protected void loadVideoAndComments(final long contId, final boolean isLoading, final boolean isCache) {
        requestVideoAndComments(String.valueOf(contId))
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CommentList>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        if (!isLoading) {
                            // First load: the page switches to state 1.
                            viewCall(view -> switchLoadingState(view));
                        } else if (!isCache) {
                            // Cancelling the dialog disposes this request's subscription.
                            viewCall(view -> showLoadingWithCancel(disposable, view));
                        }
                    }

                    @Override
                    public void doNext(CommentList commentList) {
                        // Stores the next comment URL as the cache key before the view shows the
                        // content.
                        cacheKey = updateCacheKey(commentList, false);
                        viewCall(view -> showContent(commentList, view));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Uses the same condition that opened the dialog, so the dialog is hidden
                        // only when it was shown.
                        if (isLoading && !isCache) {
                            viewCall(PageView::hideLoadingDialog);
                        }
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        if (!isLoading) {
                            viewCall(view -> switchErrorState(e, view));
                        } else {
                            viewCall(view -> showErrorPrompt(e, view));
                        }
                        // Closed here as well, because a stream that errors does not reach
                        // onComplete.
                        if (isLoading && !isCache) {
                            viewCall(PageView::hideLoadingDialog);
                        }
                    }

                    private void showErrorPrompt(ApiException e, VideoBaseContract.VideoBaseView view) {
                        // API errors show the server's message; any other failure falls back to a
                        // fixed string resource.
                        final String message = e.isApi() ? e.getMessage() : getString(R.string.j4);
                        view.showPromptMsg(message);
                    }

                    private void switchErrorState(ApiException e, VideoBaseContract.VideoBaseView view) {
                        // API errors switch to state 5 and other failures to state 2, with the
                        // exception passed along.
                        final int state = e.isApi() ? 5 : 2;
                        view.switchState(state, e);
                    }

                    private void showContent(CommentList commentList, VideoBaseContract.VideoBaseView view) {
                        view.setupAdapter(commentList);
                        view.switchState(4);
                    }

                    private void showLoadingWithCancel(Disposable disposable, VideoBaseContract.VideoBaseView view) {
                        view.showLoadingDialog(() -> cancelDisposable(disposable));
                    }

                    private void cancelDisposable(Disposable disposable) {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }

                    private void switchLoadingState(VideoBaseContract.VideoBaseView view) {
                        view.switchState(1);
                    }
                });
    }

    @Override
    protected io.reactivex.Observable<CommentList> createRefreshObservable(String nextUrl) {
        // Fetches only a comment page from the given URL for this content; no video detail is
        // attached and no referer is sent.
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getCommentListNextUrl(nextUrl, contId)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    /**
     * Runs the combined video and comment request again rather than following a next URL.
     */
    @Override
    protected io.reactivex.Observable<CommentList> createLoadMoreObservable() {
        //加载视频内容和评论
        return requestVideoAndComments(String.valueOf(contId));
    }

    @Override
    public void loadVideoDetail() {
        // No loading or error state is switched here; only a successful detail reaches the view,
        // through showVideoDetail.
        requestVideoContent(String.valueOf(contId))
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<ContDetailPage>() {

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(ContDetailPage contDetailPage) {
                        viewCall(view -> showDetail(contDetailPage, view));
                    }

                    private void showDetail(ContDetailPage contDetailPage, VideoBaseContract.VideoBaseView view) {
                        view.showVideoDetail(contDetailPage);
                    }
                });
    }

    @Override
    public void loadCommentList() {
        requestCommentList()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CommentList>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(CommentList commentList) {
                        // Keeps the cache key in step with the latest comment list, as the
                        // combined load does.
                        cacheKey = updateCacheKey(commentList, false);
                        viewCall(view -> showComments(commentList, view));
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // A failed comment fetch switches the whole page to an error state, using
                        // the same 5 or 2 mapping as the combined load.
                        viewCall(view -> switchErrorState(e, view));
                    }

                    private void switchErrorState(ApiException e, VideoBaseContract.VideoBaseView view) {
                        final int state = e.isApi() ? 5 : 2;
                        view.switchState(state, e);
                    }

                    private void showComments(CommentList commentList, VideoBaseContract.VideoBaseView view) {
                        view.showComments(commentList);
                    }
                });
    }

    @Override
    public void onItemSelected(ListContObject object, boolean isFullScreen) {
        //按转发类型切换视频类型
        if (FlagChecks.isForwardTypeOne(object.getForwordType())) {
            videoType = 1;
        }
    }

    @Override
    public int getVideoType() {
        return videoType;
    }

    /**
     * 获取评论列表
     */
    protected io.reactivex.Observable<CommentList> requestCommentList() {
        // Sends a null referer whether or not a report object is set.
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getCommentList(contId, null)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    /**
     * 获取视频内容
     */
    protected io.reactivex.Observable<ContDetailPage> requestVideoContent(String contId) {
        // The request is the same either way; the report object only supplies the referer
        // argument.
        if (reportObject == null) {
            return ApiClient.getInstance().getGsonService(PaperService.class)
                    .getVideoContent(contId, null)
                    .compose(RxCacheHelper.ioToMainTransformer());
        } else {
            return ApiClient.getInstance().getGsonService(PaperService.class)
                    .getVideoContent(contId, reportObject.getReferer())
                    .compose(RxCacheHelper.ioToMainTransformer());
        }
    }

    /**
     * 获取视频内容、评论列表
     */
    protected io.reactivex.Observable<CommentList> requestVideoAndComments(String contId) {
        //视频
        final io.reactivex.Observable<ContDetailPage> video;
        if (reportObject == null) {
            video = ApiClient.getInstance().getGsonService(PaperService.class)
                    .getVideoContent(contId, null)
                    .compose(RxCacheHelper.ioToMainTransformer());
        } else {
            video = ApiClient.getInstance().getGsonService(PaperService.class)
                    .getVideoContent(contId, reportObject.getReferer())
                    .compose(RxCacheHelper.ioToMainTransformer());
        }

        //评论
        final io.reactivex.Observable<CommentList> comment;
        if (reportObject == null) {
            // Callers in this class pass String.valueOf of the long id, so parsing gives back the
            // same number; a non-numeric string would make Long.parseLong throw
            // NumberFormatException here.
            comment = ApiClient.getInstance().getGsonService(PaperService.class)
                    .getCommentList(Long.parseLong(contId), null)
                    .compose(RxCacheHelper.ioToMainTransformer());
        } else {
            comment = ApiClient.getInstance().getGsonService(PaperService.class)
                    .getCommentList(Long.parseLong(contId), reportObject.getReferer())
                    .compose(RxCacheHelper.ioToMainTransformer());
        }

        // zip waits for one item from each source and pairs them; if either request fails, the
        // combined stream fails, so the subscriber never gets half a result.
        return io.reactivex.Observable.zip(video, comment, VideoBasePresenterImpl::combineVideoAndComments);
    }

    private static CommentList combineVideoAndComments(ContDetailPage contDetailPage, CommentList commentList) throws Exception {
        // Only the video detail's response code is checked; a failing one becomes an ApiException
        // built from its code and description, which fails the zipped stream. The code string must
        // parse as an int, or Integer.parseInt throws instead.
        if (!FlagChecks.isSuccessCode(contDetailPage)) {
            throw new ApiException(Integer.parseInt(contDetailPage.getCode()), contDetailPage.getDesc());
        }
        // The detail page is carried on the comment list, which is what isEmpty checks.
        commentList.setContDetailPage(contDetailPage);
        return commentList;
    }
}
