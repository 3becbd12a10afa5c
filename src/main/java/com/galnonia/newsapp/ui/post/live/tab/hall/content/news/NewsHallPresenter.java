/*
 * Presenter for the news hall that builds the two network requests that LiveHallPresenter runs.
 * Refresh fetches from a given URL and load-more from the video live endpoint. Both are keyed by
 * the inherited lastId and moved to the main thread by the RxCacheHelper transformer.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.content.news;

import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;

class NewsHallPresenter
        extends LiveHallPresenter<NewsHallContract.NewsHallView>
        implements NewsHallContract.NewsHallPresenterContract {

    public NewsHallPresenter(NewsHallContract.NewsHallView view,
                             String contId,
                             LiveDetailPage liveDetailPage) {
        super(view, contId, liveDetailPage);
    }

    @Override
    protected Observable<LiveDetailPage> createRefreshObservable(String url) {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getVideoLiveNextUrl(url, "" + lastId)
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    protected Observable<LiveDetailPage> createLoadMoreObservable() {
        return ApiClient.getInstance().getGsonService(PaperService.class)
                .getVideoLive(lastId)
                .compose(RxCacheHelper.ioToMainTransformer());
    }
}
