/*
 * A base list presenter that keeps a next-page key and runs three requests for the view.
 * doSubscribe loads the first page and switches the page state between loading, error, empty and
 * content. loadMore fetches the first page again and replaces the list; refresh fetches the page
 * for cacheKey and appends it, or calls onRefreshComplete when there is no key. Each success
 * stores the key that extractCacheKey takes from the data through updateCacheKey, which also tells
 * the view which footer to show. Every subscription goes into mCompositeDisposable, which
 * unSubscribe clears.
 */
package com.galnonia.newsapp.ui.base.recycler;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.http.exception.ApiException;
import cn.bratetia.http.utils.ApiUtils;

import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.network.ApiErrorSubscriber;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class RecyclerListPresenter<B extends BaseInfo, V extends RecyclerContract.RecyclerListView<B>>
        extends BasePresenter<V>
        implements RecyclerContract.RecyclerPresenter {

    /** 下次获取数据使用的key */
    protected String cacheKey;
    protected static final String TAG = "m";

    //========================基类实现=========================

    /**
     * 首次数据交给视图处理，并切换页面状态
     */
    protected void dispatchData(boolean first, B data, RecyclerContract.RecyclerListView<B> viewer) {
        // A reload (first false) goes through showData(true, ...), so it replaces the list data
        // instead of creating a new adapter.
        if (first) {
            viewer.setupAdapter(data);
        } else {
            viewer.showData(true, data);
        }
        // State follows isEmpty of each first-page or reload result: 3 when empty, 4
        // otherwise. Appended pages never change it.
        if (isEmpty(data)) {
            viewer.switchState(3, data);
        } else {
            viewer.switchState(4);
        }
    }

    /**
     * 加载首页数据
     */
    protected void loadFirstPage() {
        // The view switches to state 1 as soon as the subscription starts; the disposable is
        // tracked so unSubscribe can drop it.
        createFirstPageObservable().compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<B>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }
                        viewCall(v -> showLoading(v));
                    }

                    @Override
                    public void doError(@NonNull ApiException exception) {
                        super.doError(exception);
                        // 设置错误状态
                        viewCall(v -> showError(exception, v));
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                    }

                    @Override
                    public void doNext(B data) {
                        // 首次加载数据成功，通知viewer处理数据
                        viewCall(v -> dispatch(data, v));
                        // This runs after the view has got the data, so hasCache() still returns
                        // the previous key during dispatch. fromLoad is false, so the footer swap
                        // is not delayed.
                        cacheKey = updateCacheKey(data, false);
                    }

                    private void dispatch(B data, RecyclerContract.RecyclerListView<B> viewer) {
                        dispatchData(true, data, viewer);
                    }

                    private void showLoading(RecyclerContract.RecyclerListView<?> v) {
                        v.switchState(1);
                    }

                    private void showError(ApiException ex, RecyclerContract.RecyclerListView<?> v) {
                        // API errors map to state 5, which shows the server message; any other
                        // error maps to state 2.
                        boolean isSvrError = ApiUtils.isApiThrowable(ex);
                        v.switchState(
                                isSvrError? 5 : 2,
                                ex
                        );
                    }
                });
    }

    @Override
    public void loadMore() {
        // There is no loading state here: the list stays visible while the first page is fetched
        // again.
        createLoadMoreObservable().compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<B>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void doError(@NonNull ApiException ex) {
                        super.doError(ex);
                        // Only API errors reach the view, as showData(true, null); this override
                        // makes no view call for other errors.
                        if (ApiUtils.isApiThrowable(ex)) {
                            viewCall(view -> showRefreshEmpty(view));
                        }
                    }

                    @Override
                    public void doNext(B data) {
                        // 加载数据成功，通知UI重置数据
                        viewCall(view -> dispatchMore(data, view));
                        // Stores the key of the reloaded first page, and the footer swaps at once.
                        cacheKey = updateCacheKey(data, false);
                    }

                    private void dispatchMore(B data, RecyclerContract.RecyclerListView<B> viewer) {
                        dispatchData(false, data, viewer);
                    }

                    private void showRefreshEmpty(RecyclerContract.RecyclerListView<?> view) {
                        view.showData(true, null);
                    }
                });
    }

    @Override
    public void refresh() {
        // A null or empty key means no next page: no request is made and the view is told through
        // onRefreshComplete.
        if (!TextUtils.isEmpty(cacheKey)) {
            createRefreshObservable(cacheKey).compose(RxCacheHelper.ioToMainTransformer())
                    .subscribe(new ApiErrorSubscriber<B>() {
                        @Override
                        public void onPreExecute(@Nullable Disposable d) {
                            super.onPreExecute(d);
                            if (d != null) {
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void doError(@NonNull ApiException ex) {
                            super.doError(ex);
                            // Any error ends the append with showData(false, null), which clears
                            // the view's loading flag.
                            viewCall(view -> showMoreEmpty(view));
                        }

                        private void showMoreEmpty(RecyclerContract.RecyclerListView<?> view) {
                            view.showData(false, null);
                        }

                        @Override
                        public void doNext(B data) {
                            viewCall(view -> showMoreData(data, view));
                            // fromLoad true delays the footer swap by 300 ms in setFooterState.
                            cacheKey = updateCacheKey(data, true);
                        }

                        private void showMoreData(B data, RecyclerContract.RecyclerListView<B> view) {
                            view.showData(false, data);
                        }
                    });
        } else {
            // cacheKey为空，说明没有下一页数据
            viewCall(RecyclerContract.RecyclerListView::onRefreshComplete);
        }
    }

    @Override
    public void unSubscribe() {
        // clear() disposes every tracked subscription but keeps the container usable, so a later
        // doSubscribe can add new ones.
        mCompositeDisposable.clear();
    }

    public RecyclerListPresenter(V view) {
        super(view);
    }

    //====================== 基类方法 =========================

    protected String updateCacheKey(B data, boolean fromLoad) {
        // Stores the extracted key, tells the view whether a key exists, and returns it. For
        // example, an empty key gives setFooterState(false, fromLoad), and the empty footer is
        // installed.
        String cacheKey = extractCacheKey(data);
        this.cacheKey = cacheKey;
        viewCall(view -> notifyFooterState(cacheKey, fromLoad, view));
        return this.cacheKey;
    }

    // 根据是否还有key切换Footer，fromLoad决定是否延迟切换
    private static void notifyFooterState(String cacheKey, boolean fromLoad, RecyclerContract.RecyclerListView<?> view) {
        view.setFooterState(!TextUtils.isEmpty(cacheKey), fromLoad);
    }

    /**
     * 根据key创建下一页数据的Observable
     * @param cacheKey 下一页的key
     */
    protected abstract Observable<B> createRefreshObservable(String cacheKey);

    /**
     * 获取列表首页数据的Observable
     */
    protected abstract Observable<B> createLoadMoreObservable();

    /**
     * 首次加载列表数据
     */
    protected Observable<B> createFirstPageObservable() {
        // By default the first load and the pull-down reload use the same request.
        return createLoadMoreObservable();
    }

    /**
     * 提取下一页的key
     * @param data 列表数据
     * @return 下一页的key
     */
    protected abstract String extractCacheKey(B data);

    /**
     * 是否还有下一页的key
     * @return true 有key
     */
    @Override
    public boolean hasCache() {
        // The fragment's hasMoreData reads this to decide whether preloading is allowed.
        return !TextUtils.isEmpty(cacheKey);
    }

    /**
     * Decides state 3 or 4 for each first-page or reload result.
     */
    protected abstract boolean isEmpty(B data);

    @Override
    public void doSubscribe() {
        // The fragment calls this for the first load, for error and server-message clicks, and
        // when onLoadStart, onLoadSuccess or onLoadFailed find the error view shown.
        loadFirstPage();
    }

}
