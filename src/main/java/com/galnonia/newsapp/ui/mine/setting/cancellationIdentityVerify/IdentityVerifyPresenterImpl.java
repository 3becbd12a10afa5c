/*
 * Performs the logoff request for the identity-verification screen and inherits the rest of its
 * behaviour from RegisterPresenter. A loading dialog is shown when the request subscribes and is
 * hidden on completion or on error. On success, UserManager.logout runs before the view is told
 * the logoff succeeded. On failure, a prompt message is shown.
 */
package com.galnonia.newsapp.ui.mine.setting.cancellationIdentityVerify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.ui.mine.registerNew.RegisterPresenter;

import user.UserManager;

import app.cache.RxCacheHelper;

import io.reactivex.disposables.Disposable;

public class IdentityVerifyPresenterImpl extends RegisterPresenter<IdentityVerifyContract.IdentityVerifyView> implements IdentityVerifyContract.IdentityVerifyPresenter {
    public IdentityVerifyPresenterImpl(IdentityVerifyContract.IdentityVerifyView view) {
        super(view);
    }

    @Override
    public void logoff() {
        ApiClient.getInstance().getGsonService(PaperService.class).logoff()
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<BaseInfo>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // Tracked so that the presenter's composite disposable can dispose of the
                        // logoff request.
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        viewCall(PageView::showLoadingDialog);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The dialog is hidden on completion rather than in doNext, so it stays
                        // visible until the stream finishes.
                        viewCall(PageView::hideLoadingDialog);
                    }


                    @Override
                    public void doNext(BaseInfo baseInfo) {
                        // Logout runs before onLogoffSucceeded, so the view reacts with the user
                        // already logged out.
                        UserManager.logout();
                        viewCall(IdentityVerifyContract.IdentityVerifyView::onLogoffSucceeded);
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // The dialog must also be hidden here, because a stream that ends with an
                        // error never calls onComplete.
                        viewCall(PageView::hideLoadingDialog);
                        viewCall(view -> showLogoffError(e, view));
                    }
                    private void showLogoffError(ApiException e, IdentityVerifyContract.IdentityVerifyView view) {
                        // For server-reported errors the server's message is shown; any other
                        // failure falls back to string resource j4.
                        view.showPromptMsg(e.isApi() ? e.getMessage() : getString(R.string.j4));
                    }
                });

    }


}
