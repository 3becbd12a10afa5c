/*
 * Fetches the user list from PaperService.getFollowUserList with the argument "2" and passes it to
 * the view, with a nextUrl variant for other pages. Results come back on the main thread through
 * RxCacheHelper's transformer. doSubscribe does the first load, and reloadFirstPage repeats it
 * after a login change. Both turn error codes that isApiErrorCode accepts into an emptied list
 * plus a code shown on the empty view, and turn other failures into a switch of view state. Each
 * subscription's Disposable is added to the shared mCompositeDisposable.
 */
package com.galnonia.newsapp.ui.post.alljiupaihao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;
import com.galnonia.newsapp.util.FlagChecks;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 全部的九派号
 *
 */

public class AllJiuphPresenter extends RecyclerListPresenter<ChannelContList, AllJiuphContract.View2> implements AllJiuphContract.Presenter {


    AllJiuphPresenter(AllJiuphContract.View2 view) {
        super(view);
    }

    @Override
    protected Observable<ChannelContList> createRefreshObservable(String nextUrl) {
        // Requests the page addressed by nextUrl, using the same "2" argument as the first-page
        // call.
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getFollowUserListNextUrl(nextUrl, "2")
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<ChannelContList> createLoadMoreObservable() {
        // Requests the list without a page link. reloadFirstPage and doSubscribe use this same
        // request.
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getFollowUserList("2")
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected boolean isEmpty(ChannelContList data) {
        // Treats a null response, null data, a null list or an empty list alike as empty.
        return data == null
                || data.getData() == null
                || data.getData().getUserList() == null
                || data.getData().getUserList().isEmpty();
    }

    @Override
    protected String extractCacheKey(ChannelContList data) {
        // Returns the response's next-page link. It needs data and getData() to be non-null.
        return data.getData().getNextUrl();
    }

    /**
     * 是否为需在列表上提示的接口结果码
     */
    private boolean isApiErrorCode(String code) {
        return FlagChecks.isCode6(code) || FlagChecks.isCode10304(code);
    }


    @Override
    public void reloadFirstPage() {
        createLoadMoreObservable().subscribe(new ApiErrorSubscriber<ChannelContList>() {
            @Override
            public void doError(@NonNull ApiException e) {
                super.doError(e);
                // The numeric error code becomes a string so it can be matched and then passed to
                // the view.
                String code = String.valueOf(e.getCode());
                if (isApiErrorCode(code)) {
                    //rv数据置空，结果码在rv上提示
                    viewCall(view -> dispatchData(false, null, view));
                    viewCall(view -> view.showResultCode(code));
                } else {
                    // State 5 is used when the exception reports isApi(), and state 2 otherwise.
                    viewCall(view -> view.switchState(e.isApi() ? 5 : 2, e));
                }
            }

            @Override
            public void doNext(ChannelContList data) {
                viewCall(view -> view.showContent(data));
                // An empty code is sent on success, so the empty adapter drops any earlier code
                // and the fragment turns its gestures back on.
                viewCall(view -> view.showResultCode(""));
                viewCall(view -> dispatchData(false, data, view));
                // Keeps the key from this response in the shared cacheKey field.
                cacheKey = updateCacheKey(data, false);
            }

            @Override
            public void onPreExecute(@Nullable Disposable d) {
                super.onPreExecute(d);
                if (d != null) {
                    // The subscription is added so it is held with the presenter's other
                    // disposables.
                    mCompositeDisposable.add(d);
                }
            }
        });
    }


    @Override
    public void doSubscribe() {
        ApiClient.getInstance().getGsonService(PaperService.class)
                .getFollowUserList("2")
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<ChannelContList>() {
                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        String code = "" + e.getCode();
                        if (isApiErrorCode(code)) {
                            //rv数据置空，结果码在rv上提示
                            viewCall(view -> dispatchData(true, null, view));
                            viewCall(view -> view.showResultCode(code));
                        } else {
                            viewCall(view -> view.switchState(e.isApi() ? 5 : 2, e));
                        }
                    }

                    @Override
                    public void doNext(ChannelContList data) {

                        // The returned key is not stored here, unlike in reloadFirstPage.
                        updateCacheKey(data, false);
                        viewCall(view -> {
                            view.setupAdapter(data);
                            view.switchState(4);
                        });
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }
                    }
                });

    }

}
