/*
 * Sends profile edits to the server and reports the outcome to the edit page. submitChange posts
 * the map through PaperService.userEdit, switches threads with RxCacheHelper's io-to-main
 * transformer, and passes the response through checkResult, which turns an unsuccessful response
 * into an ApiException marked as an API error. The subscriber shows a loading dialog when
 * subscribed and hides it on completion or error. A successful response leads to onChangeSuccess.
 */
package com.galnonia.newsapp.ui.mine.userinfo.change;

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

/**
 * 个人中心，修改个人信息
 *
 */
public class ChangePresenterImpl extends BasePresenter<ChangeContract.ChangeView> implements ChangeContract.ChangePresenter {

    public ChangePresenterImpl(ChangeContract.ChangeView view) {
        super(view);
    }

    /**
     * 修改个人信息
     */
    @Override
    public void submitChange(Map<String, String> params) {
        ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .userEdit(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .map(ChangePresenterImpl::checkResult)
                .subscribe(new ApiErrorSubscriber<MineUsers>() {

                    @Override
                    public void doError(@NonNull ApiException exception) {
                        super.doError(exception);
                        viewCall(PageView::hideLoadingDialog);
                        viewCall(responseView -> showError(exception, responseView));
                    }

                    private void showError(ApiException exception, ChangeContract.ChangeView changeView) {
                        // A server-side failure shows the server's description; any other failure
                        // shows the generic request_failed text.
                        String message = exception.isApi() ? exception.getMessage() : getString(R.string.request_failed);
                        changeView.showPromptMsg(message);
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                        viewCall(PageView::hideLoadingDialog);
                    }

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        if (disposable != null) {
                            // Adding the disposable to the presenter's composite disposable lets
                            // the presenter cancel this request together with its other
                            // subscriptions.
                            mCompositeDisposable.add(disposable);
                        }
                        viewCall(PageView::showLoadingDialog);
                    }

                    @Override
                    public void doNext(MineUsers mineUsers) {

                        viewCall(ChangeContract.ChangeView::onChangeSuccess);
                    }
                });
    }

    /**
     * Passes a successful response through unchanged. Otherwise it throws with the response code
     * and description, so the stream errors instead of emitting. A non-numeric code makes
     * Integer.parseInt throw NumberFormatException instead, which is not marked as an API error.
     */
    private static MineUsers checkResult(MineUsers result) throws Exception {

        if (!result.isSuccess()) {
            ApiException exception = new ApiException(Integer.parseInt(result
                    .getCode()), result.getDesc());
            exception.setApi(true);
            throw exception;
        }
        return result;
    }
}
