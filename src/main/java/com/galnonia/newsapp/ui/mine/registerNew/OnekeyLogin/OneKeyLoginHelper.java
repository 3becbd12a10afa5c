/*
 * Drives third-party login from static state. startThirdPartyLogin records the platform type and a
 * login flag, then asks ThirdLoginHelper to authorize with authCallback. On success the callback,
 * if the flag is set, sends the user map through a shared AccreditLoginPresenter, whose result
 * returns to handleAuthResult. That stamps the stored platform type onto the returned UserInfo.
 * handleUserInfo then either saves a user who already has a mobile number or opens
 * OneKeyLoginManager's auth choice to log in or bind a phone. A later start overwrites the stored
 * type and flag.
 */
package com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.bean.MineUsersData;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.ui.mine.ThirdLoginHelper;
import com.galnonia.newsapp.ui.mine.ThirdPartyLoginCallback;

import user.UserManager;

import java.util.Map;

public class OneKeyLoginHelper {
    public static final String KEY_UID = "uid";
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    public static final String KEY_NAME = "name";
    public static final String KEY_PIC = "pic";//头像url
    public static final String KEY_GENDER = "gender";//性别
    public static final String KEY_OAUTH_TYPE = "oauthType";
    /**
     * Written only by setLoginState; while false, a successful authorization is only toasted and
     * not sent to the server.
     */
    private static boolean isLogin;
    /**
     * Created on the first startThirdPartyLogin with a null view and reused for every later login.
     */
    private static AccreditLoginPresenter accreditPresenter;
    /**
     * Platform type of the latest start; handleAuthResult copies it onto the server's UserInfo, so
     * it must still hold that type when the response arrives.
     */
    private static String thirdPartyLogin;
    static ThirdLoginHelper authHelper = new ThirdLoginHelper();


    private static ThirdPartyLoginCallback authCallback = new ThirdPartyLoginCallback() {
        @Override
        public void onLoginSuccess(@NonNull Map<String, String> userInfo) {
            ToastUtil.showRes(R.string.E);
            if (isLogin) {
                accreditPresenter.accreditLogin(userInfo);
            }
        }

        @Override
        public void onAuthCode(@NonNull String code) {

        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            ToastUtil.showRes(R.string.D);
        }

        @Override
        public void onCancel() {
            ToastUtil.showRes(R.string.C);
        }
    };

    public static void startThirdPartyLogin(String type) {
        // The presenter must exist before authorize, because authCallback may call it as soon as
        // authorization succeeds.
        if (accreditPresenter == null) {
            accreditPresenter = new AccreditLoginPresenter(null);
        }
        // State is set before authorize so that onLoginSuccess sees isLogin true and
        // handleAuthResult later finds the right type.
        setLoginState(type, true);
        authorize(type);
    }


    private static void authorize(String type) {
        authHelper.login(type, authCallback);
    }

    public static void handleAuthResult(MineUsers mineUsers) {
        if (mineUsers != null) {
            MineUsersData mineUsersData = mineUsers.getData();
            if (mineUsersData != null) {
                UserInfo userInfo = mineUsersData.getUserInfo();
                if (userInfo != null) {
                    // Stamped before handleUserInfo so that loginThirdParty and bindThirdParty can
                    // read the platform type back from the UserInfo.
                    userInfo.setThreePartyLogin(thirdPartyLogin);
                }
            }
        }
        handleUserInfo(mineUsers);
    }

    protected static void setLoginState(String t, boolean inLogin) {
        isLogin = inLogin;
        thirdPartyLogin = t;
    }

    public static void handleUserInfo(MineUsers mineUsers) {
        if (mineUsers != null) {
            MineUsersData mineUsersData = mineUsers.getData();
            if (mineUsersData != null) {
                UserInfo userInfo = mineUsersData.getUserInfo();
                if (userInfo != null) {
                    String mobile = userInfo.getMobile();
                    // A non-empty mobile means the account already has a phone: the user is saved,
                    // the server's desc is toasted if present, and loading ends.
                    if (!TextUtils.isEmpty(mobile)) {//其他方式登录成功
                        UserManager.saveUserInfo(userInfo);
                        if (!TextUtils.isEmpty(mineUsers.getDesc())) {
                            ToastUtil.showText(mineUsers.getDesc());
                        }
                        OneKeyLoginManager.hideLoading();
                    } else {//首次第三方登录需要绑定手机号
                        // Loading is hidden before the auth choice opens; the first action logs in
                        // with the third-party data, the second opens phone binding.
                        OneKeyLoginManager.hideLoading();
                        OneKeyLoginManager.initAuth(
                                () -> loginThirdParty(userInfo),
                                () -> bindThirdParty(userInfo), false);
                    }
                }
            }
        }
    }

    private static void loginThirdParty(UserInfo userInfo) {
        String threePartyLogin = userInfo.getThreePartyLogin();
        // Passes the stored platform type and the full UserInfo to the one-key login page.
        PageJumper.loginOneKeyFull("3", threePartyLogin, false, userInfo);
    }

    private static void bindThirdParty(UserInfo userInfo) {
        String threePartyLogin = userInfo.getThreePartyLogin();
        PageJumper.openBindPhone("5", "3", threePartyLogin, false, userInfo);
    }

}
