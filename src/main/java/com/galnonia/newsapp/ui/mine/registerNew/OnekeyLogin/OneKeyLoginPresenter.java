/*
 * Exchanges a one-key-login token with the server, either to log in or to bind a mobile number to
 * a user id. A successful CheckVerCode goes to OneKeyLoginManager.handleCheckResult, not to the
 * view. Failures toast a message and may call OneKeyLoginManager.onFallback. The loading state is
 * ended through OneKeyLoginManager.hideLoading. Each subscription's Disposable is added to the
 * inherited mCompositeDisposable.
 */
package com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.CheckVerCode;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginContract.OneKeyLoginView> implements OneKeyLoginContract.OneKeyLoginPresenterView {

    /**
     * Shared by both requests and never cleared, so a userId put by bindMobile is still sent by a
     * later loginWithToken on the same presenter.
     */
    protected Map<String, String> params = new HashMap<>();

    public OneKeyLoginPresenter(OneKeyLoginContract.OneKeyLoginView view) {
        super(view);
    }

    /**
     * 使用一键登录 token 登录
     *
     * @param verifyToken 登录 token
     */
    public void loginWithToken(String verifyToken) {
        params.put("verToken", verifyToken);
        Logger.e("oneClickLogin");
        ApiClient.getInstance().getGsonService(PaperService.class)
                .oneClickLogin(params)
                .map((CheckVerCode checkVerCode) -> {
                    // A body that arrives but reports failure becomes an error. getCode is read
                    // with Integer.parseInt, so code "401" with its desc becomes ApiException(401,
                    // desc) and reaches doError.
                    if (!checkVerCode.isSuccess()) {
                        ApiException exception = new ApiException(Integer.parseInt(checkVerCode.getCode()), checkVerCode.getDesc());
                        // Marked as an API error so doError toasts the server's desc instead of
                        // the generic text.
                        exception.setApi(true);
                        throw exception;
                    }
                    return checkVerCode;
                })//遇到异常后通过onError()方法处理
                .compose(RxCacheHelper.ioToMainTransformer()).subscribe(
                new ApiErrorSubscriber<CheckVerCode>() {

                    @Override
                    public void doNext(CheckVerCode checkVerCode) {
                        Logger.e("onNext ,checkVerCode:" + checkVerCode.getData().getUserInfo());
                        // OneKeyLoginManager handles the successful login result, not the view.
                        OneKeyLoginManager.handleCheckResult(checkVerCode);
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        if (e.isApi()) {
                            ToastUtil.showText(e.getMessage());
                        } else {
                            ToastUtil.showText(AppContext.getContext().getString(R.string.j4));
                        }
                        // Every login failure, API or not, falls back after its toast.
                        OneKeyLoginManager.onFallback();
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                        OneKeyLoginManager.hideLoading();
                    }


                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }
                }
        );
    }

    /**
     * 使用一键登录 token 为用户绑定手机号
     *
     * @param verifyToken 登录 token
     * @param useId       用户 id
     */
    public void bindMobile(String verifyToken, String isConfirm, String useId) {
        // Overwrites verToken from any earlier call and adds userId, which stays in params
        // afterwards.
        params.put("verToken", verifyToken);
        params.put("userId", useId);
        ApiClient.getInstance().getGsonService(PaperService.class)
                .oneClickBindMobile(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CheckVerCode>() {

                    @Override
                    public void doNext(CheckVerCode checkVerCode) {
                        OneKeyLoginManager.handleCheckResult(checkVerCode);
                    }

                    @Override
                    public void doError(ApiException e) {
                        super.doError(e);
                        // Unlike loginWithToken, API errors here show no toast and do not fall
                        // back; only other failures toast R.string.j4 and call onFallback.
                        // hideLoading runs in both cases.
                        if (!e.isApi()) {
                            ToastUtil.showText(AppContext.getContext().getString(R.string.j4));
                            OneKeyLoginManager.onFallback();
                        }
                        OneKeyLoginManager.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Ends loading on the success path; doError does the same for failures.
                        super.onComplete();
                        OneKeyLoginManager.hideLoading();
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                    }
                });
    }
}
