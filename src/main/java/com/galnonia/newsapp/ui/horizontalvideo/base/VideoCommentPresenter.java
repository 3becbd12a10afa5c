/*
 * Loads a video's detail page and its comments for one content id and hands them to a CommentView,
 * using the paging support of RecyclerListPresenter. The first page zips the detail request with
 * the comment request into one CommentList that carries the detail page, and the whole load fails
 * if the detail code is not a success. Next pages go through a next-URL request whose URL is kept
 * in cacheKey. Each subscription registers its Disposable in mCompositeDisposable from
 * onPreExecute, so unSubscribe cancels every request still running.
 */
package com.galnonia.newsapp.ui.horizontalvideo.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;
import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;
import com.galnonia.newsapp.util.FlagChecks;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 处理视频详情页逻辑：
 * 1、获取内容详情；
 * 2、获取评论
 */
public abstract class VideoCommentPresenter<BV extends VideoContract.CommentView> extends RecyclerListPresenter<CommentList, BV>
        implements VideoContract.VideoView {

    /**
     * Not final because onContentSelected can switch it to 1 after construction.
     */
    private int videoType;
    private final long contId;
    /**
     * When null, detail and comment requests send null instead of a referer.
     */
    private final ReportObject reportObject;

    public VideoCommentPresenter(BV baseView, long contId, int videoType) {
        this(baseView, contId, null, videoType);
    }

    public VideoCommentPresenter(BV baseView, long contId, ReportObject reportObject, int videoType) {

        super(baseView);
        this.contId = contId;
        this.videoType = videoType;
        this.reportObject = reportObject;
    }

    /**
     * The response's next-page URL is what the paging base keeps as the key for the following
     * request.
     */
    @Override
    protected String extractCacheKey(CommentList data) {

        return data.getData().getNextUrl();
    }

    /**
     * A response counts as empty only when no detail page was attached, whatever comments it
     * holds.
     */
    @Override
    protected boolean isEmpty(CommentList commentList) {

        return commentList.getContDetailPage() == null;
    }

    /**
     * Load-more reuses the same zipped detail-plus-comments request as the first page, for the
     * constructor's content id.
     */
    @Override
    protected Observable<CommentList> createLoadMoreObservable() {

        return fetchVideoAndComments(String.valueOf(contId));
    }

    /**
     * The initial load uses the full-page loading and error states, not a dialog.
     */
    @Override
    public void doSubscribe() {

        loadFirstPage(contId, false, false);
    }

    /**
     * isRefresh false drives the page states (1 loading, 4 content, 2 or 5 error); isRefresh true
     * with useDialog false shows a cancelable loading dialog instead; isRefresh true with
     * useDialog true shows neither.
     */
    @SuppressWarnings("deprecation")
    protected void loadFirstPage(long contId, boolean isRefresh, boolean useDialog) {

        fetchVideoAndComments(String.valueOf(contId))
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CommentList>() {

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // A first load has nothing on screen yet, so the whole page switches to an
                        // error state, while a refresh only shows a prompt over the content
                        // already shown.
                        if (!isRefresh) {
                            viewCall(view -> showErrorState(e, view));
                        } else {
                            viewCall(view -> showErrorPrompt(e, view));
                        }
                        // Hides the dialog only in the one case where onPreExecute showed it.
                        if (isRefresh && !useDialog) {
                            viewCall(PageView::hideLoadingDialog);
                        }
                    }

                    private static void showErrorState(ApiException e, VideoContract.CommentView view) {

                        // State 5 is used for API-level errors and state 2 for all other failures.
                        view.switchState(e.isApi() ? 5 : 2, e);
                    }

                    private void showErrorPrompt(ApiException e, VideoContract.CommentView view) {
                        // Non-API failures show the string resource R.string.j4 instead of the
                        // exception's own message.
                        view.showPromptMsg(e.isApi() ? e.getMessage() : getString(R.string.j4));
                    }

                    @Override
                    public void doNext(CommentList commentList) {

                        // Stores the next-page key from this response so a later refresh or
                        // load-more continues from it.
                        cacheKey = updateCacheKey(commentList, false);
                        viewCall(view -> applyListData(commentList, view));
                    }

                    private static void applyListData(CommentList commentList, VideoContract.CommentView view) {

                        view.showComments(commentList);
                        view.switchState(4);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Same condition as in doError, so the dialog is hidden whether the
                        // request succeeds or fails.
                        if (isRefresh && !useDialog) {
                            viewCall(PageView::hideLoadingDialog);
                        }
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // Registering the disposable lets unSubscribe cancel this request; a null
                        // one is skipped.
                        if (null != disposable) {
                            mCompositeDisposable.add(disposable);
                        }
                        if (!isRefresh) {
                            viewCall(view -> showLoadingState(view));
                        } else if (!useDialog) {
                            // Cancelling the dialog disposes the request, so neither doNext nor
                            // doError runs afterwards.
                            viewCall(view -> showCancelableDialog(disposable, view));
                        }
                    }

                    private static void showLoadingState(VideoContract.CommentView view) {
                        view.switchState(1);
                    }

                    // A null disposable means there is nothing to cancel, so the dialog's cancel
                    // action does nothing.
                    private static void disposeQuietly(Disposable disposable) {
                        if (null != disposable) {
                            disposable.dispose();
                        }
                    }

                    private static void showCancelableDialog(Disposable disposable, VideoContract.CommentView commentView) {
                        commentView.showLoadingDialog(() -> disposeQuietly(disposable));
                    }
                });
    }

    /**
     * Zip combiner: throwing here turns the zipped stream into an error, so a failed detail page
     * also discards the comments. The string code is parsed to an int, so a code that is not a
     * number throws NumberFormatException instead of ApiException.
     */
    @SuppressWarnings("deprecation")
    private static CommentList attachPageToComments(ContDetailPage contDetailPage, CommentList commentList) throws Exception {

        if (!FlagChecks.isSuccessCode(contDetailPage)) {

            throw new ApiException(Integer.parseInt(contDetailPage.getCode()), contDetailPage.getDesc());
        }

        commentList.setContDetailPage(contDetailPage);

        return commentList;
    }

    /**
     * Loads the comment page addressed by reqUrl, the key previously saved in cacheKey, together
     * with this presenter's content id.
     */
    @Override
    protected Observable<CommentList> createRefreshObservable(String reqUrl) {

        return ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .getCommentListNextUrl(reqUrl, this.contId)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    /**
     * Refreshes only the detail page; errors get the base subscriber's handling, with no state
     * switch.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void loadContent() {

        fetchVideoContent(String.valueOf(contId))
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<ContDetailPage>() {

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (null != disposable) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(ContDetailPage contDetailPage) {

                        viewCall(view -> bindDetail(contDetailPage, view));
                    }

                    private static void bindDetail(ContDetailPage contDetailPage, VideoContract.CommentView view) {
                        view.showContentDetail(contDetailPage);
                    }
                });
    }

    /**
     * Reloads only the comments; unlike loadFirstPage, success leaves the page state unchanged,
     * while any error switches to state 5 or 2.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void loadComments() {

        fetchComments()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CommentList>() {

                    @Override
                    public void doNext(CommentList commentList) {

                        cacheKey = updateCacheKey(commentList, false);

                        viewCall(view -> showCommentList(commentList, view));
                    }

                    private static void showCommentList(CommentList commentList, VideoContract.CommentView view) {
                        view.showComments(commentList);
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        viewCall(view -> showError(e, view));
                    }

                    private static void showError(ApiException e, VideoContract.CommentView view) {
                        view.switchState(e.isApi() ? 5 : 2, e);
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (null != disposable) {
                            mCompositeDisposable.add(disposable);
                        }
                    }
                });
    }

    /**
     * Passes null as the second argument whether or not reportObject is set.
     */
    protected Observable<CommentList> fetchComments() {

        return ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .getCommentList(contId, null)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    /**
     * Sends the referer from reportObject when one was given, otherwise null.
     */
    protected Observable<ContDetailPage> fetchVideoContent(String contId) {

        return null == reportObject ? ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .getVideoContent(contId, null)
                .compose(RxCacheHelper.ioToMainTransformer())
                :
                ApiClient.getInstance()
                        .getGsonService(PaperService.class)
                        .getVideoContent(contId, reportObject.getReferer())
                        .compose(RxCacheHelper.ioToMainTransformer());
    }

    /**
     * zip emits only after both the detail and comment requests have emitted, and fails if either
     * fails. contId comes from String.valueOf of a long, so Long.parseLong reads the same number
     * back.
     */
    protected Observable<CommentList> fetchVideoAndComments(String contId) {

        return Observable.zip(null == reportObject ? ApiClient.getInstance()
                        .getGsonService(PaperService.class)
                        .getVideoContent(contId, null)
                        .compose(RxCacheHelper.ioToMainTransformer())
                        :
                        ApiClient.getInstance()
                                .getGsonService(PaperService.class)
                                .getVideoContent(contId, reportObject.getReferer())
                                .compose(RxCacheHelper.ioToMainTransformer()),

                null == reportObject ? ApiClient.getInstance()
                        .getGsonService(PaperService.class)
                        .getCommentList(Long.parseLong(contId), null)
                        .compose(RxCacheHelper.ioToMainTransformer())
                        :
                        ApiClient.getInstance()
                                .getGsonService(PaperService.class)
                                .getCommentList(Long.parseLong(contId), reportObject.getReferer())
                                .compose(RxCacheHelper.ioToMainTransformer())
                , (contDetailPage, commentList) -> attachPageToComments(contDetailPage, commentList));
    }

    /**
     * Only content that passes the forward-type-one check changes the type, and nothing here sets
     * it back, so once 1 it stays 1 for this presenter.
     */
    @Override
    public void onContentSelected(ListContObject cont, boolean isFullScreen) {

        if (!FlagChecks.isForwardTypeOne(cont.getForwordType())) {

            return;
        }

        videoType = 1;
    }

    @Override
    public int getVideoType() {
        return videoType;
    }

    /**
     * clear() cancels all registered requests but leaves the container usable, so loads started
     * later are still tracked.
     */
    @Override
    public void unSubscribe() {

        mCompositeDisposable.clear();
    }
}
