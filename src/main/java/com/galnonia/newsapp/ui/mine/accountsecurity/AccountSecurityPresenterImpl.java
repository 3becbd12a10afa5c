/*
 * Drives the account-security screen: it loads the current user's info when subscribed, and sends
 * bind, bind-confirm, profile-edit and logout requests to PaperService. Each request passes
 * through RxCacheHelper.ioToMainTransformer into an ApiErrorSubscriber whose Disposable is added
 * to mCompositeDisposable. The action requests open a loading dialog on subscribe and close it
 * from onComplete or onPostExecute; some also close it from doError. Two map steps turn responses
 * that carry a failure code into ApiExceptions, so those responses reach doError instead of
 * doNext.
 */
package com.galnonia.newsapp.ui.mine.accountsecurity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.lib.push.ThirdController;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;

import user.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AccountSecurityPresenterImpl extends BasePresenter<AccountSecurityContract.AccountSecurityView> implements AccountSecurityContract.AccountSecurityPresenter {

    /**
     * Built with a null argument and used here only by logoutRequest, to report the device token
     * after a successful logout response.
     */
    ThirdController thirdController = new ThirdController(null);

    AccountSecurityPresenterImpl(AccountSecurityContract.AccountSecurityView view) {
        super(view);
    }

    /**
     * Sent as the query map for getMineUsers; nothing in this class adds entries, so the request
     * goes out empty unless a subclass fills the map.
     */
    protected Map<String, String> params = new HashMap<>();

    @Override
    public void doSubscribe() {

        // Loading user info is the one request started on subscribe; the others start only when
        // their public methods are called.
        loadUserInfo();
    }

    //我的信息
    private Disposable userInfoDisposable;

    private void loadUserInfo() {

        // Cancels any user-info request still running, so after repeated calls only the newest
        // response reaches the view.
        if (userInfoDisposable != null) userInfoDisposable.dispose();

        // The map step comes after the cache transformer, so whatever that transformer emits
        // passes through checkBindConflict before doNext.
        ApiClient.getInstance().getGsonService(PaperService.class).getMineUsers(params).compose(RxCacheHelper.fileCacheTransformer(CacheManager.userInfoFile(), true))
                .compose(RxCacheHelper.ioToMainTransformer()).map(AccountSecurityPresenterImpl::checkBindConflict).subscribe(new ApiErrorSubscriber<MineUsers>() {
            @Override
            public void doNext(MineUsers mineUsers) {
                viewCall((view) -> showUserInfo(mineUsers, view));
            }

            @Override
            public void onPreExecute(@Nullable Disposable d) {
                super.onPreExecute(d);

                if (d != null) {
                    mCompositeDisposable.add(d);
                    // Holding this Disposable separately lets the next loadUserInfo call cancel
                    // just this request without clearing the composite.
                    userInfoDisposable = d;
                }
            }

            private static void showUserInfo(MineUsers mineUsers, AccountSecurityContract.AccountSecurityView view) {
                view.showUserInfo(mineUsers);
            }
        });
    }

    /**
     * Turns a response whose code string equals 10304 into an ApiException marked as an API error,
     * so it goes to doError instead of showUserInfo. For example, code 10304 with desc d becomes
     * ApiException(10304, d). A null or any other code passes the user through unchanged.
     */
    private static MineUsers checkBindConflict(MineUsers users) throws Exception {
        if (TextUtils.equals(users.getCode(), "10304")) {
            ApiException exception = new ApiException(Integer.parseInt(users.getCode()), users.getDesc());
            exception.setApi(true);
            throw exception;
        }
        return users;
    }

    @Override
    public void bindAccount(Map<String, String> map, final String userinfo) {
        // Sends the bind request; on success the view gets showBindResult(true, userinfo), with
        // the userinfo string passed as the result's type.
        ApiClient.getInstance().getGsonService(PaperService.class).accreditBindRequest(map).compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<MineUsers>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }

                        // The dialog opens at subscribe time, before the request runs; onComplete
                        // and doError both close it.
                        viewCall(PageView::showLoadingDialog);

                    }

                    @Override
                    public void doNext(MineUsers mineUsers) {
                        viewCall((view) -> showBindSuccess(userinfo, view));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        viewCall(PageView::hideLoadingDialog);
                    }


                    @Override
                    public void doError(ApiException e) {
                        // Closes the dialog, then shows the raw exception message whether or not
                        // it is an API error, then reports a failed bind with the same type
                        // string.
                        super.doError(e);
                        viewCall(PageView::hideLoadingDialog);
                        viewCall((view) -> showErrorPrompt(e, view));
                        viewCall((view) -> view.showBindResult(false, userinfo));
                    }

                    private void showErrorPrompt(ApiException e, AccountSecurityContract.AccountSecurityView view) {
                        view.showPromptMsg(e.getMessage());
                    }

                    private static void showBindSuccess(String userinfo, AccountSecurityContract.AccountSecurityView view) {
                        view.showBindResult(true, userinfo);
                    }

                    private static void showUnbindFailure(String userinfo, AccountSecurityContract.AccountSecurityView view) {
                        view.showUnbindResult(false, userinfo);
                    }
                });
    }

    @Override
    public void bindAccountConfirm(Map<String, String> map, final String userinfo, final String code) {
        // Sends the same accreditBindRequest as bindAccount, but answers with showBindConfirm and
        // passes back the request map and userinfo together with the returned user.
        ApiClient.getInstance().getGsonService(PaperService.class).accreditBindRequest(map).compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<MineUsers>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }

                        viewCall(PageView::showLoadingDialog);
                    }

                    @Override
                    public void doNext(MineUsers mineUsers) {
                        viewCall((view) -> showBindConfirmWithUsers(map, userinfo, mineUsers, view));
                    }

                    @Override
                    public void onPostExecute() {
                        super.onPostExecute();
                        // Closes the dialog once the request finishes; doError closes it as well.
                        viewCall(PageView::hideLoadingDialog);
                    }

                    private static void showBindConfirmWithUsers(Map map, String userinfo, MineUsers mineUsers, AccountSecurityContract.AccountSecurityView view) {
                        view.showBindConfirm(map, userinfo, mineUsers);
                    }

                    @Override
                    public void doError(ApiException e) {
                        super.doError(e);
                        viewCall(PageView::hideLoadingDialog);
                        // On failure the view still gets showBindConfirm, with a new empty
                        // MineUsers in place of a server user, followed by the error prompt.
                        viewCall((view) -> showEmptyBindConfirm(map, userinfo, view));
                        viewCall((view) -> showErrorPrompt(e, view));
                    }

                    private static void showEmptyBindConfirm(Map map, String userinfo, AccountSecurityContract.AccountSecurityView view) {
                        view.showBindConfirm(map, userinfo, new MineUsers());
                    }

                    private void showErrorPrompt(ApiException e, AccountSecurityContract.AccountSecurityView view) {
                        String msg;
                        // API errors show the server's message; any other failure shows the fixed
                        // string resource R.string.j4.
                        if (e.isApi()) msg = e.getMessage();
                        else msg = getString(R.string.j4);
                        view.showPromptMsg(msg);
                    }
                });
    }

    @Override
    public void editUser(Map<String, String> map) {
        // The map step runs after ioToMainTransformer, so checkUserSuccess sees each response
        // before the subscriber does.
        ApiClient.getInstance().getGsonService(PaperService.class).userEdit(map).compose(RxCacheHelper.ioToMainTransformer())
                //用来过后端成功加载失败
                .map(AccountSecurityPresenterImpl::checkUserSuccess).subscribe(new ApiErrorSubscriber<MineUsers>() {
            @Override
            public void onPreExecute(@Nullable Disposable d) {
                super.onPreExecute(d);
                if (d != null) {
                    mCompositeDisposable.add(d);
                }

                viewCall(PageView::showLoadingDialog);

            }

            @Override
            public void doNext(MineUsers mineUsers) {

                // Only responses that passed checkUserSuccess get here, so showEditSuccess means
                // isSuccess was true.
                viewCall(AccountSecurityContract.AccountSecurityView::showEditSuccess);
            }

            @Override
            public void onPostExecute() {
                super.onPostExecute();
                viewCall(PageView::hideLoadingDialog);
            }

            @Override
            public void doError(final ApiException e) {
                super.doError(e);
                viewCall((view) -> showErrorPrompt(e, view));
            }

            private void showErrorPrompt(ApiException e, AccountSecurityContract.AccountSecurityView view) {
                String msg;
                if (e.isApi()) msg = e.getMessage();
                else msg = getString(R.string.j4);
                view.showPromptMsg(msg);
            }
        });
    }

    /**
     * Whenever isSuccess is false, throws an API-marked ApiException built from the response's
     * code and desc; for example, code "7" with desc d becomes ApiException(7, d). A null or
     * non-numeric code makes Integer.parseInt throw NumberFormatException instead.
     */
    private static MineUsers checkUserSuccess(MineUsers users) throws Exception {
        if (!users.isSuccess()) {
            ApiException exception = new ApiException(Integer.parseInt(users.getCode()), users.getDesc());
            exception.setApi(true);
            throw exception;
        }
        return users;
    }

    @Override
    public void logoutRequest(Map<String, String> map) {
        ApiClient.getInstance().getGsonService(PaperService.class).logoutRequest(map).compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<BaseInfo>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable d) {
                        super.onPreExecute(d);
                        if (d != null) {
                            mCompositeDisposable.add(d);
                        }

                        viewCall(PageView::showLoadingDialog);
                    }

                    @Override
                    public void doNext(BaseInfo baseInfo) {
                        // Reports the device token and clears the local login through
                        // UserManager.logout before the view is told logout succeeded, so the user
                        // is already logged out when showLogoutSuccess runs.
                        thirdController.reportDeviceToken(true);
                        UserManager.logout();
                        viewCall(AccountSecurityContract.AccountSecurityView::showLogoutSuccess);
                    }

                    @Override
                    public void doError(@NonNull ApiException e) {
                        super.doError(e);
                        // Errors close the loading dialog here; a successful run closes it in
                        // onComplete.
                        viewCall(PageView::hideLoadingDialog);
                        viewCall((view) -> showErrorPrompt(e, view));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        viewCall(PageView::hideLoadingDialog);
                    }

                    private void showErrorPrompt(ApiException e, AccountSecurityContract.AccountSecurityView view) {
                        String msg;
                        if (e.isApi()) {
                            msg = e.getMessage();
                        } else {
                            msg = getString(R.string.j4);
                        }
                        view.showPromptMsg(msg);
                    }
                });
    }


}
