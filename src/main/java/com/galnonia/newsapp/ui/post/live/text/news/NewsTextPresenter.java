/*
 * Loads a text live page by running three requests together: the live detail, the content page and
 * the comment list. The results are merged into one CommentList, and the view's state is driven
 * from the outcome. doSubscribe zips the three requests. combineLiveDetails rejects a failed live
 * detail and copies live info from the content page. The static helpers turn subscribe, success
 * and failure into switchState calls.
 */
package com.galnonia.newsapp.ui.post.live.text.news;

import androidx.annotation.NonNull;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ContDetailPageData;
import com.galnonia.newsapp.bean.LiveDetailPage;
import com.galnonia.newsapp.bean.LivingRoomInfo;
import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.post.live.text.base.LiveTextPresenter;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.StringUtils;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class NewsTextPresenter extends LiveTextPresenter<NewsTextContract.View2> implements NewsTextContract.Presenter {

    public NewsTextPresenter(NewsTextContract.View2 view, String contId) {
        // Passes no report object, so the comment request is sent with a null referer.
        this(view, contId, null);
    }

    /**
     * Numeric content id shared by all three requests, set once in the constructor.
     */
    private final long mContId;

    public NewsTextPresenter(NewsTextContract.View2 view, String contentId, ReportObject reportObject) {
        super(view, contentId, reportObject);
        mContId = StringUtils.parseLongOrZero(contentId);
    }

    @Override
    public void doSubscribe() {
        super.doSubscribe();
        Observable<LiveDetailPage> liveDetail = ApiClient.getInstance().getGsonService(PaperService.class)
                .getVideoLive(mContId)
                .compose(RxCacheHelper.ioToMainTransformer());

        //只用得到其中的liveInfo
        Observable<ContDetailPage> pageDetail = ApiClient.getInstance().getGsonService(PaperService.class)
                .getContent(mContId)
                .compose(RxCacheHelper.ioToMainTransformer());

        Observable<CommentList> commentObservable;
        // The referer from the report object goes with the comment request only when a report
        // object exists.
        if (reportObject == null) {
            commentObservable = ApiClient.getInstance().getGsonService(PaperService.class)
                    .getCommentList(mContId, null)
                    .compose(RxCacheHelper.ioToMainTransformer());
        } else {
            commentObservable = ApiClient.getInstance().getGsonService(PaperService.class)
                    .getCommentList(mContId, reportObject.getReferer())
                    .compose(RxCacheHelper.ioToMainTransformer());
        }

        // zip waits for one item from each request and emits a single merged CommentList. An error
        // from any request, or one thrown in combineLiveDetails, goes to doError instead.
        Observable.zip(liveDetail, pageDetail, commentObservable, NewsTextPresenter::combineLiveDetails)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CommentList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the subscription in the presenter's composite so it can be
                        // disposed with the presenter.
                        mCompositeDisposable.add(d);
                        viewCall(NewsTextPresenter::showLoading);
                    }

                    @Override
                    public void doNext(CommentList commentList) {
                        viewCall(view -> showComments(commentList, view));
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        viewCall(view -> showError(e, view));
                    }
                });
    }

    private static void showError(ApiException e, NewsTextContract.View2 view) {
        // API errors (isApi true) set state 5, and all others set state 2, with the exception
        // passed along.
        view.switchState(e.isApi() ? 5 : 2, e);
    }

    private static void showComments(CommentList commentList, NewsTextContract.View2 view) {
        // The data reaches the view before the switch to state 4.
        view.onDataLoaded(commentList);
        view.switchState(4);
    }

    private static void showLoading(NewsTextContract.View2 view) {
        view.switchState(1);
    }

    private static CommentList combineLiveDetails(LiveDetailPage liveDetailPage, ContDetailPage pageDetail, CommentList data) throws Exception {
        // A failed live detail aborts the whole load, with its code string parsed as the error
        // code. For example, "500" with its desc becomes ApiException(500, desc).
        if (!FlagChecks.isSuccessCode(liveDetailPage)) {
            throw new ApiException(Integer.parseInt(liveDetailPage.getCode()), liveDetailPage.getDesc());
        }
        // A failed content page, or one without live info, is tolerated, and the live detail keeps
        // its own live info.
        if (FlagChecks.isSuccessCode(pageDetail)) {
            ContDetailPageData pageData = pageDetail.getData();
            if (pageData != null) {
                LivingRoomInfo livingRoomInfo = pageData.getLiveInfo();
                if (livingRoomInfo != null && liveDetailPage.getData() != null) {
                    liveDetailPage.getData().setLiveInfo(livingRoomInfo);
                }
            }
        }
        // The merged live detail is attached to the comment list, which is the only value the zip
        // emits.
        data.setLiveDetailPage(liveDetailPage);
        return data;
    }

}
