/*
 * Supplies the request streams for the subject more list. The isSpecial flag chooses between
 * PaperService's node-detail and node-content-list endpoints. The refresh stream takes a next-URL
 * argument, and the load-more stream uses the content id. Both are composed with RxCacheHelper's
 * io-to-main transformer. The base class also gets the response's next URL through extractCacheKey
 * and an emptiness test on its content list.
 */
package com.galnonia.newsapp.ui.post.subject.more;

import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.base.recycler.RecyclerListPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;

/**
 * 更多 presenter
 */

public class SubjectMorePresenter extends RecyclerListPresenter<ChannelContList, SubjectMoreContract.View2>
        implements SubjectMoreContract.Presenter {

    private final String contId;
    private final boolean isSpecial;


    SubjectMorePresenter(SubjectMoreContract.View2 view2, String contId, boolean special) {
        super(view2);
        this.contId = contId;
        this.isSpecial = special;
    }

    @Override
    protected Observable<ChannelContList> createRefreshObservable(String nextUrl) {
        Observable<ChannelContList> observable;
        if (isSpecial) {
            observable = ApiClient.getInstance()
                    .getGsonService(PaperService.class)
                    .getSubjectNodeDetailNextUrl(nextUrl)
                    .compose(RxCacheHelper.ioToMainTransformer());
        } else {
            observable = ApiClient.getInstance()
                    .getGsonService(PaperService.class)
                    .getSubjectNodeContListNextUrl(nextUrl)
                    .compose(RxCacheHelper.ioToMainTransformer());
        }
        return observable;
    }


    @Override
    protected Observable<ChannelContList> createLoadMoreObservable() {
        Observable<ChannelContList> observable;
        if (isSpecial) {
            observable = ApiClient.getInstance()
                    .getGsonService(PaperService.class)
                    .getSubjectNodeDetail(contId)
                    .compose(RxCacheHelper.ioToMainTransformer());
        } else {
            observable = ApiClient.getInstance()
                    .getGsonService(PaperService.class)
                    .getSubjectNodeContList(contId)
                    .compose(RxCacheHelper.ioToMainTransformer());
        }

        return observable;
    }

    @Override
    protected String extractCacheKey(ChannelContList data) {
        // Reads through getData without a null check, so every response must carry a data object.
        return data.getData().getNextUrl();
    }

    @Override
    protected boolean isEmpty(ChannelContList data) {
        // The content list must be non-null, and a list with zero items counts as empty.
        return data.getData().getContList().isEmpty();
    }
}
