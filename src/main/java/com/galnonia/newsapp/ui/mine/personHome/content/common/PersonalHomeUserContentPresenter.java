/*
 * Loads one content tab of a user's personal home page. The constructor captures the user id and
 * the node's tab type. doSubscribe and createLoadMoreObservable send both values in the same
 * user-content request, while createRefreshObservable instead requests a given URL. Every request
 * is composed with the cache helper's io-to-main transformer. doSubscribe registers its disposable
 * with the shared composite and resets cacheKey from the response. It then passes the list to the
 * view and switches the view's state; on failure it picks an error state from the exception.
 */
package com.galnonia.newsapp.ui.mine.personHome.content.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.main.fragment.home.content.base.HomeBaseContPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PersonalHomeUserContentPresenter
        extends HomeBaseContPresenter<PersonalHomeUserContentContract.View2>
        implements PersonalHomeUserContentContract.Presenter {

    private final String userId;
    private final String tabType;

    public PersonalHomeUserContentPresenter(PersonalHomeUserContentContract.View2 view, UserInfo userInfo, NodeObject node) {
        super(view, node, false);
        // Both values are read once here, so userInfo and node must be non-null or construction
        // throws.
        userId = userInfo.getUserId();
        tabType = node.tabType;
    }

    @Override
    protected Observable<ChannelContList> createRefreshObservable(String url) {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getPersonalHomeUserContentNext(url)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<ChannelContList> createLoadMoreObservable() {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getPersonalHomeUserContent(userId, tabType)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    public void doSubscribe() {
        ApiClient.getInstance().getGsonService(PaperService.class)
                .getPersonalHomeUserContent(userId, tabType)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<ChannelContList>() {
                    @Override
                    public void doNext(ChannelContList data) {
                        // cacheKey is reset from this response before the view is updated, with
                        // false passed as the second argument.
                        cacheKey = updateCacheKey(data, false);
                        viewCall(view -> showContent(data, view));
                    }

                    @Override
                    public void doError(@NonNull ApiException exception) {
                        super.doError(exception);
                        // The base subscriber's error handling runs first, then the view is
                        // switched to an error state.
                        viewCall(view -> showError(exception, view));
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            // Registering the disposable with the shared composite lets this
                            // request be disposed together with the presenter's other
                            // subscriptions.
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    // Static helpers receive the view from viewCall as a parameter, so the
                    // callbacks hold no view reference of their own.
                    private static void showContent(ChannelContList data, PersonalHomeUserContentContract.View2 view) {
                        view.setupAdapter(data);
                        view.switchState(4);
                    }

                    private static void showError(ApiException exception, PersonalHomeUserContentContract.View2 view) {
                        // An API exception selects state 5 and any other failure selects state 2;
                        // the exception is passed along in both cases.
                        view.switchState(exception.isApi() ? 5 : 2, exception);
                    }
                });
    }

}
