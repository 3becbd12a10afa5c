/*
 * Requests the user state for a content id from the PaperService endpoint and hands the result's
 * data flag to the view. The request passes through RxCacheHelper's ioToMainTransformer. Its
 * Disposable is added to the presenter's mCompositeDisposable. Successful results reach the view
 * only through viewCall.
 */
package com.galnonia.newsapp.ui.dialog.post;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.NewDetailUserState;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import app.cache.RxCacheHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UserStatePresenterImpl extends BasePresenter<UserStateContract.UserStateView>
        implements UserStateContract.UserStatePresenter {

    public UserStatePresenterImpl(UserStateContract.UserStateView userStateView) {
        super(userStateView);
    }

    @Override
    public void requestUserState(String cids) {
        // A null or empty id sends no request, and the view is never called.
        if (TextUtils.isEmpty(cids))
            return;
        // The map holds the single "contId" entry sent as the request parameters.
        Map<String, Object> params = new HashMap<>(4);
        params.put("contId", cids);
        ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .newDetailUserState(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<NewDetailUserState>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        // A null Disposable is skipped, so only real subscriptions enter the
                        // composite.
                        if (d != null) {
                            UserStatePresenterImpl.this.mCompositeDisposable.add(d);
                        }
                    }

                    private void bindUserState(NewDetailUserState args, UserStateContract.UserStateView view) {
                        view.showUserState(args.isData());
                    }

                    @Override
                    public void doNext(final NewDetailUserState newDetailUserState) {
                        // Goes through the presenter's viewCall with a lambda rather than a stored
                        // view reference.
                        UserStatePresenterImpl.this.viewCall(view -> bindUserState(newDetailUserState, view));
                    }
                });
    }
}
