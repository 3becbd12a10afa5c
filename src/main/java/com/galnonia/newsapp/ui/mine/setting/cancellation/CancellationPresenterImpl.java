/*
 * Drives the account-cancellation page through two independent PaperService requests, each
 * composed with RxCacheHelper.ioToMainTransformer before subscribing. The notice request moves the
 * view through page states: 1 on subscribe, 4 on success, and 5 or 2 on failure. The check request
 * never changes the page state on failure; it reports either a prompt string or a BaseInfo built
 * from the error. Both requests add their disposable to mCompositeDisposable from BasePresenter,
 * and all view updates go through viewCall.
 */
package com.galnonia.newsapp.ui.mine.setting.cancellation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.CancellationNotice;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;

import app.cache.RxCacheHelper;

import io.reactivex.disposables.Disposable;

public class CancellationPresenterImpl extends BasePresenter<CancellationContract.CancellationView> implements CancellationContract.CancellationPresenter {

    public CancellationPresenterImpl(CancellationContract.CancellationView view) {
        super(view);
    }

    @Override
    public void cancellationNoticeRequestUrl() {
        // Fetches the notice; the subscriber below maps subscribe, result and error onto view page
        // states.
        ApiClient.getInstance().getGsonService(PaperService.class).cancellationNoticeRequestUrl()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CancellationNotice>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // The disposable may be null, so it is tracked only when present; adding
                        // it to mCompositeDisposable lets the presenter's shared set dispose of
                        // this request.
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        // State 1 is set at subscribe time, before any response arrives.
                        viewCall(view -> showCancellationLoading(view));
                    }

                    @Override
                    public void doNext(CancellationNotice cancellationNotice) {
                        viewCall(view -> showCancellationSuccess(cancellationNotice, view));
                    }

                    @Override
                    public void doError(ApiException e) {
                        super.doError(e);
                        viewCall(view -> showCancellationError(e, view));
                    }

                    private static void showCancellationSuccess(CancellationNotice cancellationNotice,
                                                               CancellationContract.CancellationView view) {
                        // The notice is bound before switching to state 4, so the new state shows
                        // a page that is already filled in.
                        view.showCancellationNotice(cancellationNotice);
                        view.switchState(4);
                    }

                    private static void showCancellationError(ApiException e, CancellationContract.CancellationView view) {
                        // Errors with isApi true select state 5 and all other failures select
                        // state 2; the exception is passed to the view in both cases.
                        view.switchState(e.isApi() ? 5 : 2, e);
                    }

                    private static void showCancellationLoading(CancellationContract.CancellationView view) {
                        view.switchState(1);
                    }
                });
    }


    @Override
    public void checkCancellation() {
        // Runs the cancellation check; unlike the notice request, it sets no loading state on
        // subscribe.
        ApiClient.getInstance().getGsonService(PaperService.class).checkCancellation()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<BaseInfo>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(BaseInfo baseInfo) {
                        // Success both shows the returned BaseInfo and switches the page to state
                        // 4.
                        viewCall(view -> showBaseInfoAndState(baseInfo, view));
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // Non-API failures only show a prompt string and keep the current page
                        // state.
                        if (!e.isApi()) {
                            viewCall(this::showPromptError);
                        } else {
                            // An API error is turned into a BaseInfo so the view handles it
                            // through the same showBaseInfo path as a success, but without a state
                            // switch; for example, code 1001 with message "x" becomes code "1001"
                            // and desc "x".
                            BaseInfo baseInfo = new BaseInfo();
                            baseInfo.setCode(e.getCode() + "");
                            baseInfo.setDesc(e.getMessage());
                            viewCall(view -> showBaseInfo(baseInfo, view));
                        }
                    }

                    // An instance method rather than static like its neighbours, because it calls
                    // getString.
                    private void showPromptError(CancellationContract.CancellationView view) {
                        view.showPromptMsg(getString(R.string.j4));
                    }

                    private static void showBaseInfo(BaseInfo baseInfo, CancellationContract.CancellationView view) {
                        view.showBaseInfo(baseInfo);
                    }

                    private static void showBaseInfoAndState(BaseInfo baseInfo, CancellationContract.CancellationView view) {
                        view.showBaseInfo(baseInfo);
                        view.switchState(4);
                    }
                });
    }
}
