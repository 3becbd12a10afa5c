/*
 * Loads one node's list for the recycler base. Refresh requests data from PaperService using the
 * cache key and the node id, composed with RxCacheHelper.ioToMainTransformer. Load-more emits
 * nothing.
 */
package com.galnonia.newsapp.ui.post.myguanz.guanzcont;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;

public class GuanzContPresenter extends
        RecyclerListPresenter<ChannelContList, GuanzContContract.View2> implements
        GuanzContContract.Presenter {
    GuanzContPresenter(GuanzContContract.View2 view, NodeObject nodeObject) {
        super(view);
        this.node = nodeObject;
    }

    @Override
    protected String extractCacheKey(final ChannelContList cached) {
        // Uses the nextUrl of the cached response as the key. It falls back to an empty string
        // when the data or its nextUrl is null.
        if (cached.getData() != null && cached.getData().getNextUrl() != null)
            return cached.getData().getNextUrl();
        return "";
    }

    @Override
    protected boolean isEmpty(final ChannelContList cached) {
        // Missing data or a missing list counts as empty. Data with 0 items gives true, and with 5
        // items gives false.
        if (cached.getData() != null && cached.getData().getList() != null)
            return cached.getData().getList().isEmpty();
        return true;
    }

    @Override
    protected Observable<ChannelContList> createRefreshObservable(final String cacheKey) {
        // node must be non-null here, because getNodeId is called on it.
        return ApiClient.getInstance()
                .getGsonService(PaperService.class).getMyFollowUsersNextUrl(cacheKey,node.getNodeId())
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<ChannelContList> createLoadMoreObservable() {
        // Observable.empty() completes at once without items, so only refresh ever supplies data.
        return Observable.empty();
    }

    NodeObject node;

    @Override
    public void doSubscribe() {

    }
}
