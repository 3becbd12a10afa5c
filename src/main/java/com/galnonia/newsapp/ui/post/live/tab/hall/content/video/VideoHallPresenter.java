/*
 * Presenter for the video hall that builds the refresh and load-more requests that
 * LiveHallPresenter runs. The calls are the same as in NewsHallPresenter: refresh uses the given
 * URL and load-more uses the video live endpoint. Both are keyed by the inherited lastId and
 * switched to the main thread by the RxCacheHelper transformer.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.content.video;

import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.post.live.tab.hall.LiveHallPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;

class VideoHallPresenter
        extends LiveHallPresenter<VideoHallContract.VideoHallView>
        implements VideoHallContract.VideoHallPresenterContract {

    public VideoHallPresenter(VideoHallContract.VideoHallView view,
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
