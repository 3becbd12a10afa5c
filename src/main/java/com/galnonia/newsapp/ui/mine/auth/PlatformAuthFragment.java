/*
 * Base fragment that runs a third-party authorization and then either signs the user in or binds
 * the account, depending on the chosen mode. thirdPartyLogin and thirdPartyBind record the
 * platform name and mode in shared fields. They then pass the name and one shared callback to
 * ThirdLoginHelper and show a loading dialog. On success, login mode sends the returned map to the
 * presenter, whose reply comes back through onUserInfo; bind mode passes the map to onAuthSuccess.
 * Cancel and error both show a toast and call onAuthFailed, and subclasses must supply
 * onUserInfoLoaded.
 */
package com.galnonia.newsapp.ui.mine.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.bean.MineUsersData;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.ui.mine.ThirdLoginHelper;
import com.galnonia.newsapp.ui.mine.ThirdPartyLoginCallback;

import java.util.Map;

public abstract class PlatformAuthFragment extends BaseFragment implements AuthContract.AuthView {

    public static final String KEY_GENDER = "gender";

    public static final String KEY_OAUTH_TYPE = "oauthType";

    public static final String KEY_PIC = "pic";

    public static final String KEY_NAME = "name";

    public static final String KEY_ACCESS_TOKEN = "accessToken";

    public static final String KEY_UID = "uid";

    private static String TAG4 = "PlatformAuthFragment";

    /**
     * true：登录；false：绑定
     */
    protected boolean isLogin;
    /**
     * Platform name set by setLoginState; onUserInfo stamps it onto the returned UserInfo.
     */
    protected String thirdPartyName;
    private ThirdLoginHelper authManager = new ThirdLoginHelper();

    private AuthPresenterImpl presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only after onCreate, so a login-mode success must arrive after this
        // point to reach accreditLogin.
        presenter = new AuthPresenterImpl(this);
    }

    private ThirdPartyLoginCallback authCallback = new ThirdPartyLoginCallback() {
        @Override
        public void onLoginSuccess(@NonNull Map<String, String> map) {
            ToastUtil.show(R.string.auth_success);
            // isLogin is read when the callback fires, so it reflects the most recent
            // setLoginState call.
            if (isLogin) {
                presenter.accreditLogin(map);
            } else {
                onAuthSuccess(map);
            }
        }

        @Override
        public void onAuthCode(@NonNull String authCode) {

        }

        @Override
        public void onCancel() {
            ToastUtil.show(R.string.auth_cancel);
            onAuthFailed();
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            ToastUtil.show(R.string.auth_failed);
            onAuthFailed();
        }
    };

    protected void onAuthSuccess(Map<String, String> map) {
    }

    protected void onAuthFailed() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // startAuth shows a loading dialog that nothing else here hides in bind mode or on cancel
        // and error. Stopping the fragment closes it.
        hideLoadingDialog();
    }

    private void startAuth(String threePartyName) {
        authManager.login(threePartyName, authCallback);
        showLoadingDialog();
    }

    @Override
    public void onUserInfo(MineUsers mineUsers) {
        // Each level is null-checked. If any level is missing, the name is not stamped, but
        // onUserInfoLoaded still receives the same object, which may be null.
        if (mineUsers != null) {
            MineUsersData data = mineUsers.getData();
            if (data != null) {
                UserInfo userInfo = data.getUserInfo();
                if (userInfo != null) {
                    userInfo.setThreePartyLogin(thirdPartyName);
                }
            }
        }
        onUserInfoLoaded(mineUsers);
    }

    protected abstract void onUserInfoLoaded(MineUsers mineUsers);

    protected void setLoginState(String threePartyName, boolean isLogin) {
        this.isLogin = isLogin;
        thirdPartyName = threePartyName;
    }

    /**
     * Bind mode: a successful authorization goes to onAuthSuccess with the platform's map, and no
     * sign-in request is sent.
     */
    public void thirdPartyBind(String threePartyName) {
        setLoginState(threePartyName, false);
        startAuth(threePartyName);
    }

    /**
     * Login mode: a successful authorization sends the platform's map to the presenter.
     */
    public void thirdPartyLogin(String threePartyName) {
        setLoginState(threePartyName, true);
        startAuth(threePartyName);
    }
}
