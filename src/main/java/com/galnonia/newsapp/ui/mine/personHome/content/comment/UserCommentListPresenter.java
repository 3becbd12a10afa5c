/*
 * Loads a user's comments page by page for the personal home list. The user id is fixed at
 * construction. The first page is fetched by user id and later pages by the next URL carried in
 * each response. doSubscribe runs its own first request instead of the base one; it stores the
 * next-page key, then either fills the adapter or switches the view to an error state.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.comment;

import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.UserCommentListData;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UserCommentListPresenter extends RecyclerListPresenter<UserCommentListData , UserCommentContract.UserCommentView> implements UserCommentContract.UserCommentPresenter {

    /**
     * Read once from the UserInfo given to the constructor, which must be non-null.
     */
    private final String userId;

    public UserCommentListPresenter(UserCommentContract.UserCommentView baseView, UserInfo userInfo) {
        super(baseView);
        userId = userInfo.getUserId();
    }

    @Override
    protected String extractCacheKey(UserCommentListData userCommentListData) {
        // Returns null, not an empty string, when the response has no data; the response itself
        // must be non-null.
        return (userCommentListData.data != null) ? userCommentListData.data.nextUrl : null;
    }

    @Override
    protected boolean isEmpty(UserCommentListData userCommentListData) {
        // Null data, a null list or an empty list all count as empty; a null response is not
        // checked.
        return userCommentListData.data == null || userCommentListData.data.commentList == null || userCommentListData.data.commentList.isEmpty();
    }

    @Override
    protected Observable<UserCommentListData> createRefreshObservable(String nextUrl) {
        return ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .getPersonalHomeUserCommentNext(nextUrl)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<UserCommentListData> createLoadMoreObservable() {
        return ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .getPersonalHomeUserComment(userId)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    public void doSubscribe() {
        ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .getPersonalHomeUserComment(userId)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<UserCommentListData>() {
                    @Override
                    public void doNext(UserCommentListData result) {
                        // Stores the key from updateCacheKey before the page is handed to the
                        // view.
                        cacheKey = updateCacheKey(result, false);

                        viewCall(view -> showList(result, view));
                    }

                    @Override
                    public void doError(ApiException e) {
                        super.doError(e);

                        viewCall(view -> showError(e, view));
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        //  将注册解除的动作添加到管理队列中
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    private void showError(ApiException e, UserCommentContract.UserCommentView view) {
                        // State 5 for an API-reported error and 2 otherwise; the exception is
                        // passed along with it.
                        view.switchState(e.isApi() ? 5 : 2, e);
                    }

                    private void showList(final UserCommentListData result, UserCommentContract.UserCommentView view) {
                        // The adapter is set up from the page before the view switches to state 4.
                        view.setupAdapter(result);
                        view.switchState(4);
                    }
                });
    }
}
