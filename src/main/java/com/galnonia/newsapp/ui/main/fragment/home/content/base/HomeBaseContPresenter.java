/*
 * Loads a node's content list for a home-content list view and feeds it back through the view
 * contract. The constructor needs a non-null NodeObject, since it reads the node id at once.
 * doSubscribe requests the first page with getJptNodeContList. The refresh observable instead
 * requests the URL given by its tag, and the cache key extracted from each response is that
 * response's next URL. Every request is composed with RxCacheHelper's io-to-main transformer
 * before the view is touched.
 */
package com.galnonia.newsapp.ui.main.fragment.home.content.base;

import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class HomeBaseContPresenter<HCV extends HomeBaseContContract.View2> extends RecyclerListPresenter<ChannelContList, HCV>
        implements HomeBaseContContract.Presenter {
    protected String nodeId;
    protected NodeObject node;
    protected boolean isChannel;

    public HomeBaseContPresenter(HCV view, NodeObject node, boolean isChannel) {
        super(view);
        this.isChannel = isChannel;
        // Dereferences node, so a null node throws here.
        this.nodeId = node.getNodeId();
        this.node = node;
    }

    @Override
    protected Observable<ChannelContList> createRefreshObservable(String tag) {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getJptNodeContListNextUrl(tag, nodeId)
                .compose(RxCacheHelper.<ChannelContList>ioToMainTransformer());
    }

    @Override
    protected Observable<ChannelContList> createLoadMoreObservable() {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getJptNodeContList(nodeId)
                .compose(RxCacheHelper.<ChannelContList>ioToMainTransformer());
    }

    @Override
    public void doSubscribe() {

        Observable<ChannelContList> observable = ApiClient.getInstance().getGsonService(PaperService.class)
                .getJptNodeContList(nodeId)
                .compose(RxCacheHelper.<ChannelContList>ioToMainTransformer());

        observable.subscribe(new ApiErrorSubscriber<ChannelContList>() {
            @Override
            public void doNext(ChannelContList channelContList) {
                // Records this response's cache key with false before the view is updated.
                updateCacheKey(channelContList, false);
                viewCall(view -> {
                    // viewCall only runs the lambda when the base presenter supplies a view.
                    handleSuccess(channelContList, view);
                });
            }

            @Override
            public void doError(ApiException e) {
                super.doError(e);
                viewCall(view -> {
                    // ApiExceptions flagged by isApi() map to state 5 and every other failure to
                    // state 2, with the exception passed along.
                    handleError(e, view);
                });
            }

            @Override
            public void onPreExecute(@Nullable Disposable d) {
                super.onPreExecute(d);
                if (d != null) {
                    // Keeping the subscription in mCompositeDisposable lets the base presenter
                    // dispose it together with its other requests.
                    mCompositeDisposable.add(d);
                }
            }

            private void handleError(ApiException e, HomeBaseContContract.View2 view) {
                view.switchState(e.isApi() ? 5 : 2, e);
            }

            private void handleSuccess(ChannelContList response, HomeBaseContContract.View2 view) {
                // The adapter gets its data before the state switch, so the new state is shown
                // over a filled list.
                view.setupAdapter(response);
                view.switchState(4);
            }
        });

    }

    @Override
    protected String extractCacheKey(ChannelContList channelContList) {
        // A response without data yields an empty key instead of throwing.
        if (channelContList.getData() == null){
            return "";
        }
        return channelContList.getData().getNextUrl();
    }

    @Override
    protected boolean isEmpty(ChannelContList channelContList) {
        // A response counts as empty when its data, the list inside it, or the list's contents are
        // missing.
        if (channelContList.getData() == null){
            return true;
        }
        return channelContList.getData().getList() == null || channelContList.getData().getList().isEmpty();
    }
}
