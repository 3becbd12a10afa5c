/*
 * Submits a nickname edit and routes the result to the view. updateNickName posts the caller's
 * form map through PaperService.userEdit. checkResult turns an unsuccessful MineUsers reply into
 * an ApiException, so the stream errors instead of emitting. The subscriber shows a loading dialog
 * in onPreExecute and hides it after completion or error, then either hands the user to
 * onNickNameUpdated or shows a prompt message.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNickName;

import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NickNamePresenter extends BasePresenter<NickNameContract.View2> implements NickNameContract.Presenter {

    /**
     * Throws inside map, which ends the stream with an error, so doNext only sees successful
     * replies; the code must parse as an int.
     */
    private static MineUsers checkResult(MineUsers data) throws Exception {
        if (!data.isSuccess()) {
            ApiException e = new ApiException(Integer.parseInt(data.getCode()), data.getDesc());
            e.setApi(true);
            throw e;
        }
        return data;
    }

    NickNamePresenter(NickNameContract.View2 view) {
        super(view);
    }

    public void updateNickName(Map<String, String> params) {
        ApiErrorSubscriber<MineUsers> subscriber = new ApiErrorSubscriber<MineUsers>() {
            @Override
            public void doError(ApiException e) {
                super.doError(e);
                viewCall(view -> showError(e, view));
                viewCall(PageView::hideLoadingDialog);
            }

            private void showError(ApiException e, NickNameContract.View2 view) {
                // Errors flagged as API errors show the exception message; anything else falls
                // back to request_failed.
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
                // Guard needed because the disposable is nullable; a non-null one joins
                // mCompositeDisposable.
                if (disposable != null) {
                    mCompositeDisposable.add(disposable);
                }
                viewCall(PageView::showLoadingDialog);
            }

            @Override
            public void doNext(MineUsers mineUsers) {
                viewCall(view -> notifyUpdated(mineUsers, view));
            }

            private static void notifyUpdated(MineUsers user, NickNameContract.View2 view) {
                view.onNickNameUpdated(user);
            }
        };
        // The caller owns params and its entries are sent as they are, for example the "sname" key
        // written by the fragment.
        ApiClient.getInstance().getGsonService(PaperService.class).userEdit(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .map(user -> checkResult(user))
                .subscribe(subscriber);

    }
}
