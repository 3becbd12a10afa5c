/*
 * Sends third-party account data to the accredit-login endpoint and passes the returned MineUsers
 * to OneKeyLoginHelper.handleAuthResult, which decides whether to save the user or ask for a phone
 * binding. The request goes through RxCacheHelper.ioToMainTransformer(). Its Disposable is added
 * to the inherited mCompositeDisposable. A failure only shows a toast.
 */
package com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.mine.auth.AuthContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AccreditLoginPresenter extends BasePresenter<AuthContract.AuthView> implements AuthContract.AuthPresenter {
    @Override
    public void accreditLogin(Map<String, String> userInfo) {
        ApiClient.getInstance().getGsonService(PaperService.class)
                .accreditLoginRequest(userInfo)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<MineUsers>() {

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // API errors show the server's own message; any other failure shows the
                        // generic R.string.j4 text.
                        if (e.isApi()) {
                            ToastUtil.showText(e.getMessage());
                        } else {
                            ToastUtil.showText(AppContext.getContext().getString(R.string.j4));
                        }
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(MineUsers authBean) {
                        // The presenter never touches its view, so the result is handled entirely
                        // by OneKeyLoginHelper.
                        OneKeyLoginHelper.handleAuthResult(authBean);
                    }
                });
    }

    /**
     * OneKeyLoginHelper constructs this with a null view; accreditLogin makes no view calls.
     */
    public AccreditLoginPresenter(AuthContract.AuthView view) {
        super(view);
    }
}
