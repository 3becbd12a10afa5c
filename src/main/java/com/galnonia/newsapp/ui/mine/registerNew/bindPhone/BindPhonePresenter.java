/*
 * Sends the two phone-binding requests for BindPhoneFragment and passes each CheckVerCode reply
 * back to the view's onCheckVerCode. Both requests write into one shared parameter map and run
 * through RxCacheHelper's io-to-main transformer. Each registers its disposable so unSubscribe can
 * cancel it, and each wraps the call in a loading dialog.
 */
package com.galnonia.newsapp.ui.mine.registerNew.bindPhone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.CheckVerCode;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.mine.registerNew.RegisterPresenter;

import app.cache.RxCacheHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends RegisterPresenter<BindPhoneContract.View2> implements BindPhoneContract.Presenter {


    BindPhonePresenter(BindPhoneContract.View2 view) {
        super(view);
    }

    /**
     * One map is shared by both requests and never cleared, so keys persist between calls; for
     * example, a userId put by oneClickBindMobile is still in the map when changeMobile runs
     * later.
     */
    protected Map<String, String> bindParams = new HashMap<>();

    /**
     * 更换绑定手机号
     */
    public void changeMobile(String verType, String phoneNumber, String verCode, String codeType, String isConfirm) {
        // Overwrites any values left by an earlier call under the same keys.
        bindParams.put("mobile", phoneNumber);
        bindParams.put("verCode", verCode);
        bindParams.put("verType", verType);
        ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .changeMobile(bindParams)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CheckVerCode>() {
                    @Override
                    public void doError(ApiException e) {
                        super.doError(e);

                       // Only failures that isApi() reports as non-API get the retry prompt; the
                       // loading dialog is hidden for every error.
                       if (!e.isApi()) {
                            viewCall(this::showRetryPrompt);
                        }
                        viewCall(PageView::hideLoadingDialog);
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        // Registering the disposable lets unSubscribe, which the fragment calls
                        // from onDestroyView, cancel the request.
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }
                        // The dialog opens before the request runs and is closed in onComplete or
                        // doError.
                        viewCall(PageView::showLoadingDialog);
                    }

                    private void showRetryPrompt(BindPhoneContract.View2 view) {
                        view.showPromptMsg(BindPhonePresenter.this.getString(R.string.j4));
                    }

                    private void notifyCheckCode(CheckVerCode checkVerCode, BindPhoneContract.View2 view) {
                        view.onCheckVerCode(checkVerCode);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        viewCall(PageView::hideLoadingDialog);
                    }


                    @Override
                    public void doNext(CheckVerCode checkVerCode) {
                        // Every reply, whatever its code, goes to onCheckVerCode, which does the
                        // branching on the code.
                        viewCall(view -> notifyCheckCode(checkVerCode, view));
                    }
                });
    }

    /**
     * 一键绑定手机号
     */
    @Override
    public void oneClickBindMobile(String isConfirm, String mobile, String userId, String verCode, String verToken, String verType) {
        // The fragment passes userInfo's user id here as userId.
        bindParams.put("mobile", mobile);
        bindParams.put("userId", userId);
        bindParams.put("verCode", verCode);
        bindParams.put("verType", verType);
        ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .oneClickBindMobile(bindParams)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<CheckVerCode>() {

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // Unlike changeMobile, every error here, API or not, shows the retry
                        // prompt.
                        viewCall(this::showRetryPrompt);
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }
                        viewCall(PageView::showLoadingDialog);
                    }

                    private void showRetryPrompt(BindPhoneContract.View2 view) {
                        view.showPromptMsg(BindPhonePresenter.this.getString(R.string.j4));
                    }

                    private void notifyCheckCode(CheckVerCode checkVerCode, BindPhoneContract.View2 view) {
                        view.onCheckVerCode(checkVerCode);
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                        // Unlike changeMobile, this one hides the loading dialog in onPostExecute
                        // rather than onComplete.
                        viewCall(PageView::hideLoadingDialog);
                    }

                    @Override
                    public void doNext(CheckVerCode checkVerCode) {
                        viewCall(view -> notifyCheckCode(checkVerCode, view));
                    }
                });
    }

}
