/*
 * Runs the verification-code steps of registration for any RegisterView. sendVerCode requests a
 * code for a mobile number, checkVerCode submits the entered code, and requestVericodek makes a
 * 12-character token locally. Results and errors reach the view only through viewCall. Each
 * request shows the loading dialog in onPreExecute and hides it in onPostExecute and again in
 * doError.
 */
package com.galnonia.newsapp.ui.mine.registerNew;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.CheckVerCode;
import com.galnonia.newsapp.bean.GetVerCode;
import com.galnonia.newsapp.bean.Vericodek;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter<V extends RegisterContract.RegisterView> extends BasePresenter<V> {
    /**
     * Shared and never cleared, so mobile and verType stay until overwritten, and a verCode from
     * checkVerCode is still present in later sendVerCode requests.
     */
    protected Map<String, String> params = new HashMap<>();

    public RegisterPresenter(V view) {
        super(view);
    }


    /**
     * 获取验证码
     *
     * @param phoneNumber 手机号码
     */
    public void sendVerCode(String type, String phoneNumber, String vericodek,
                            String data, String verificationCode, String secCode) {
        // Only the mobile number and verType go into the request map.
        params.put("mobile", phoneNumber);
        params.put("verType", type);
        ApiClient.getInstance().getGsonService(PaperService.class)
                .getVerCode(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<GetVerCode>() {

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        viewCall(v -> {
                            // API errors show the server's message; other failures show the
                            // generic R.string.j4 text.
                            String msg = e.isApi() ? e.getMessage() : getString(R.string.j4);
                            v.showPromptMsg(msg);
                        });
                        // The dialog is also hidden here, not only in onPostExecute.
                        viewCall(PageView::hideLoadingDialog);
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        viewCall(PageView::showLoadingDialog);
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                        viewCall(PageView::hideLoadingDialog);
                    }

                    @Override
                    public void doNext(GetVerCode userInfo) {
                        viewCall(view -> view.onGetVerCodeSuccess(userInfo));
                    }
                });
    }

    /**
     * 生成 Vericodek 并回调给视图
     */
    public void requestVericodek() {
        // Built locally without any request, so onVericodeReady is delivered through viewCall
        // right away; the senders take a token of 12 characters.
        Vericodek vericodek = new Vericodek();
        // Example: "123e4567-e89b-12d3-a456-426614174000" loses its hyphens to
        // "123e4567e89b12d3a456426614174000", and its first 12 characters "123e4567e89b" become
        // the token.
        vericodek.setVericodek(java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        viewCall(view -> {
            view.onVericodeReady(vericodek);
        });

    }


    public void checkVerCode(String type, String phone,
                              String verificationCode, String data,
                              String token, String sessionId) {
        // mobile and verType replace values left by sendVerCode, and verCode is added to the same
        // map.
        params.put("mobile", phone);
        params.put("verType", type);
        params.put("verCode", verificationCode);
        ApiClient.getInstance().getGsonService(PaperService.class)
                .checkVerCode(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CheckVerCode>() {

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        viewCall(PageView::hideLoadingDialog);
                        // Check failures always show the generic R.string.j4 text, whatever
                        // e.isApi reports, unlike sendVerCode.
                        viewCall(this::showError);
                    }


                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        viewCall(PageView::showLoadingDialog);
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                        viewCall(PageView::hideLoadingDialog);
                    }

                    @Override
                    public void doNext(CheckVerCode checkVerCode) {
                        viewCall(view -> view.onCheckVerCodeSuccess(checkVerCode));
                    }

                    // Used through viewCall, so it only runs when viewCall supplies a view.
                    private void showError(RegisterContract.RegisterView v) {
                        v.showPromptMsg(getString(R.string.j4));
                    }
                });
    }
}
