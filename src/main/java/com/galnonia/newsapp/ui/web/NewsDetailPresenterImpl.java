/*
 * Fetches one news article's detail for a NewsDetailView. loadNewsDetail sends the content id to
 * PaperService, maps the response to a NewsDetailBody and passes it to the view through viewCall.
 * Before the result arrives, the subscriber adds its Disposable to the presenter's
 * mCompositeDisposable and puts the view into state 1. An ApiException is turned into a BaseInfo
 * and handed to showError.
 */
package com.galnonia.newsapp.ui.web;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.http.exception.ApiException;
import cn.bratetia.http.mapping.SimpleMapping;

import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.reprot.ReportObject;
import com.galnonia.newsapp.body.NewsDetailBody;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class NewsDetailPresenterImpl extends BasePresenter<WebContract.NewsDetailView> implements WebContract.NewsDetailPresenter {
    private ReportObject reportObject;
   public NewsDetailPresenterImpl(WebContract.NewsDetailView view) {
        super(view);
    }

    /**
     * Also keeps a ReportObject; the one-argument constructor leaves this field null.
     */
    public NewsDetailPresenterImpl(WebContract.NewsDetailView view, ReportObject reportObject) {
        super(view);
        this.reportObject = reportObject;
    }

    @Override
    public void loadNewsDetail(String contId,String forwardType) {
        // The request parameters are a name-keyed map, and here it holds the single key contId.
        HashMap<String,Object> map =new HashMap<>();
        map.put("contId",contId);

        ApiClient.getInstance().getGsonService(PaperService.class)
                .getNewsDetails(map)
                .compose(RxCacheHelper.ioToMainTransformer())
                .map(new SimpleMapping<NewsDetailBody>())
                .subscribe(new ApiErrorSubscriber<NewsDetailBody>() {
                    @Override
                    public void doNext(final NewsDetailBody contDetailPage) {
                        viewCall(view -> view.showDetail(contDetailPage));
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // onPreExecute may receive a null Disposable, so only a real one is added
                        // to the presenter's shared mCompositeDisposable.
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        viewCall(view -> view.switchState(1));
                    }

                    @Override
                    public void doError(@NonNull ApiException error) {
                        super.doError(error);
                        // The error code is turned into text, so 404 becomes "404", and the
                        // exception message becomes the description.
                        final BaseInfo info = new BaseInfo();
                        info.setCode(error.getCode() + "");
                        info.setDesc(error.getMessage());
                        viewCall(view -> view.showError(info));
                    }
                });
    }


}
