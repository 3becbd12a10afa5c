/*
 * Sends a third-party sign-in request built from a parameter map and routes the reply back to the
 * auth view. The request is composed with RxCacheHelper's ioToMainTransformer before it is
 * subscribed. The subscriber registers its disposable and shows a loading dialog when it starts.
 * It hides that dialog when the request finishes or fails. On success it hands the returned user
 * data to the view; on error it shows a prompt. Every view update goes through viewCall.
 */
package com.galnonia.newsapp.ui.mine.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import app.cache.RxCacheHelper;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AuthPresenterImpl extends BasePresenter<AuthContract.AuthView> implements AuthContract.AuthPresenter{

    public AuthPresenterImpl(AuthContract.AuthView baseView) {
        super(baseView);
    }

    @Override
    public void accreditLogin(Map<String,String> map) {
        ApiClient.getInstance().getGsonService(PaperService.class)
                .accreditLoginRequest(
                        map
                )
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<MineUsers>() {
                    @Override
                    public void doNext(MineUsers mineUsers) {
                        // The user data is forwarded as received, so a null result reaches
                        // onUserInfo, which checks each level before using it.
                        viewCall(view -> sendUserInfo(mineUsers, view));
                    }

                    private static void sendUserInfo(MineUsers mineUsers, AuthContract.AuthView v) {
                        v.onUserInfo(mineUsers);
                    }

                    @Override
                    public void doError(@NonNull ApiException apiException) {
                        // The base subscriber's error handling runs first. The loading dialog
                        // opened in onPreExecute is then hidden before the prompt appears.
                        super.doError(apiException);
                        viewCall(PageView::hideLoadingDialog);
                        viewCall(v -> showError(apiException, v));
                    }

                    private void showError(ApiException apiException, AuthContract.AuthView view) {
                        final String msg;
                        // isApi() chooses the text: when true, the exception's own message is
                        // shown; otherwise the generic network-error string resource replaces it.
                        if (apiException.isApi()) {
                            msg = apiException.getMessage();
                        } else {
                            msg = getString(R.string.network_error);
                        }
                        view.showPromptMsg(msg);
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                        // Closes the dialog on normal completion too, so both the success and
                        // error paths end with it hidden.
                        viewCall(PageView::hideLoadingDialog);
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // The subscription is added to mCompositeDisposable, the presenter's
                        // shared set; a null disposable is skipped because there is nothing to
                        // add.
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        viewCall(PageView::showLoadingDialog);
                    }
                });
    }
}
