/*
 * Loads one subject's detail for the contId given at construction and pushes the result to the
 * view. doSubscribe first puts the view in state 1, then requests the detail through PaperService,
 * composed with RxCacheHelper's io-to-main transformer. On success the object is delivered and the
 * view moves to state 4. On failure the view moves to state 5 or 2, along with the exception.
 */
package com.galnonia.newsapp.ui.post.subject.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.SpecialObject;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SubjectDetailPresenter extends BasePresenter<SubjectDetailContract.View2> implements
        SubjectDetailContract.Presenter {
    /**
     * Must be non-null, since requestSubjectDetail calls toString on it to build the request
     * argument.
     */
    private final Long contId;

    SubjectDetailPresenter(SubjectDetailContract.View2 view2, Long contId) {
        super(view2);
        this.contId = contId;
    }

    protected Observable<SpecialObject> requestSubjectDetail() {
        return ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .getSubjectDetail(this.contId.toString())
                .compose(RxCacheHelper.ioToMainTransformer());
    }

    @Override
    public void doSubscribe() {
        viewCall(SubjectDetailPresenter::showLoadingState);

        requestSubjectDetail()
                .subscribe(new ApiErrorSubscriber<SpecialObject>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        // The subscription handle is kept in the inherited composite alongside the
                        // presenter's other subscriptions, and a null handle is skipped.
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void doError(@NonNull ApiException te) {
                        super.doError(te);
                        viewCall(view -> showError(te, view));
                    }

                    @Override
                    public void doNext(SpecialObject specialObject) {
                        viewCall(view -> updateView(specialObject, view));
                    }
                });
    }

    private static void showLoadingState(SubjectDetailContract.View2 view) {
        view.switchState(1);
    }

    private static void updateView(SpecialObject specialObject, SubjectDetailContract.View2 view) {
        // The data is handed over before the state switch, so the view already holds the content
        // when it moves to state 4.
        view.showSubjectDetail(specialObject);
        view.switchState(4);
    }

    private static void showError(ApiException te, SubjectDetailContract.View2 view) {
        // Errors that isApi flags map to state 5 and all others to 2; either way the exception
        // goes with the state.
        int errorState = te.isApi() ? 5 : 2;
        view.switchState(errorState, te);
    }
}
