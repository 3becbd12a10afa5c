/*
 * Sends a new password to the server and reports the outcome to the view. submitNewPassword puts
 * the password into the shared form map and posts it through PaperService. checkResult turns a
 * response whose isSuccess is false into an ApiException. The stream then goes to a subscriber
 * that shows the loading dialog in onPreExecute and hides it after completion or error, and either
 * passes the result to onPasswordSet or shows an error message.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNewPassword;

import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SetNewPasswordPresenter extends BasePresenter<SetNewPasswordContract.View2> implements SetNewPasswordContract.Presenter {

    /**
     * Form body reused across submissions; each call overwrites the "pwd" entry, so a second
     * submit sends only the latest password.
     */
    protected Map<String, String> formParams;

    SetNewPasswordPresenter(SetNewPasswordContract.View2 view) {
        super(view);
        formParams = new HashMap<>();
    }

    /**
     * Makes the stream fail on a server-side rejection: the code string is parsed to an int, so it
     * must be numeric, and setApi(true) marks the error as one whose message is shown to the user.
     */
    private static BaseInfo checkResult(BaseInfo info) throws Exception {
        if (!info.isSuccess()) {
            ApiException e = new ApiException(Integer.parseInt(info.getCode()), info.getDesc());
            e.setApi(true);
            throw e;
        }
        return info;
    }

    public void submitNewPassword(String pwd, String oldPwd) {
        formParams.put("pwd", pwd);
        final ApiErrorSubscriber<BaseInfo> subscriber = new ApiErrorSubscriber<BaseInfo>() {
            @Override
            public void doError(ApiException e) {
                super.doError(e);
                viewCall(view -> showError(e, view));
                viewCall(PageView::hideLoadingDialog);
            }

            private void showError(ApiException e, SetNewPasswordContract.View2 view) {
                // Errors flagged by setApi(true) show their own message; any other failure shows
                // the generic request_failed text.
                String toast = e.isApi() ?
                        e.getMessage() :
                        getString(R.string.request_failed);
                view.showPromptMsg(toast);
            }

            @Override
            public void onPostExecute() {
                super.onPostExecute();
                viewCall(PageView::hideLoadingDialog);
            }

            @Override
            public void onPreExecute(@Nullable Disposable disposable) {
                super.onPreExecute(disposable);
                // The parameter is nullable, so only a real disposable is added to
                // mCompositeDisposable.
                if (disposable != null) {
                    mCompositeDisposable.add(disposable);
                }
                viewCall(PageView::showLoadingDialog);
            }

            @Override
            public void doNext(BaseInfo baseInfo) {
                viewCall(view -> notifyResult(baseInfo, view));
            }

            private static void notifyResult(BaseInfo info, SetNewPasswordContract.View2 view) {
                view.onPasswordSet(info);
            }
        };
        ApiClient.getInstance().getGsonService(PaperService.class)
                .postPwd(formParams)
                .compose(RxCacheHelper.ioToMainTransformer())
                .map(info -> checkResult(info))
                .subscribe(subscriber);
    }
}
