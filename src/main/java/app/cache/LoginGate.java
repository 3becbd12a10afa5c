/*
 * Gates actions behind login, and shows or hides login and share buttons based on installed apps.
 * Every check ends up in isLoggedIn; the Context and View arguments are ignored. runIfLoggedIn
 * sets the static preReadNum flag before checking. If the user is not logged in,
 * checkLoginFallback reads the flag to pick a login page, then resets it. Meanwhile the pending
 * action is handed to InputStateHolder.waitFor.
 */
package app.cache;

import android.content.Context;
import android.view.View;

import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin.LoginStateHelper;

import app.login.InputStateHolder;
import user.UserManager;

/**
 * Login gatekeeping, third-party login button visibility, and share button setup.
 */
public class LoginGate {
    /**
     * Shared between runIfLoggedIn, which sets it, and checkLoginFallback, which reads and then
     * clears it. It only has an effect when a check finds the user logged out.
     */
    private static boolean preReadNum = false;

    public static boolean isLoggedInWith(Context context, boolean needLogin) {
        return isLoggedIn(needLogin);
    }

    public static boolean isLoggedInCtx(Context context) {
        return isLoggedIn(true);
    }

    public static boolean isLoggedInViewWith(View view, boolean needLogin) {
        return isLoggedIn(needLogin);
    }

    public static boolean isLoggedInView(View view) {
        return isLoggedIn(true);
    }

    /**
     * With needLogin false, this only reads UserManager. With needLogin true, it first resets
     * InputStateHolder and, if the user is logged out, opens a login page through the fallback;
     * the result is still false.
     */
    public static boolean isLoggedIn(boolean needLogin) {
        if (needLogin) {
            InputStateHolder.reset();
        }
        return UserManager.isLoggedIn() || (needLogin && checkLoginFallback());
    }

    public static void requireLoginCtx(Context context, Runnable onLoggedInAction) {
        requireLogin(onLoggedInAction);
    }

    public static void requireLoginView(View view, Runnable onLoggedInAction) {
        requireLogin(onLoggedInAction);
    }

    public static void requireLogin(Runnable onLoggedInAction) {
        runIfLoggedIn(onLoggedInAction, false);
    }

    /**
     * The reset inside isLoggedNow happens before waitFor registers the action, so the newly
     * queued action is not wiped. requireLogin passes false here, which leads to the prepareLogin
     * path.
     */
    public static void runIfLoggedIn(Runnable onLoggedInAction, boolean fromPreRead) {
        preReadNum = fromPreRead;
        if (isLoggedNow()) {
            onLoggedInAction.run();
        } else {
            InputStateHolder.waitFor(onLoggedInAction);
        }
    }

    public static boolean isLoggedNow() {
        return isLoggedIn(true);
    }

    // Opens a login page and always reports "not logged in yet".
    private static boolean checkLoginFallback() {
        if (preReadNum) {
            PageJumper.openOneKeyLogin(null);
        } else {
            LoginStateHelper.prepareLogin(LoginGate::clearUser, LoginGate::clearPhone);
        }
        // Cleared so that later checks not made through runIfLoggedIn take the default
        // prepareLogin path.
        preReadNum = false;
        return false;
    }

    private static void clearUser() {
        PageJumper.openOneKeyLogin(null);
    }

    private static void clearPhone() {
        PageJumper.openPhoneLogin("");
    }

    /**
     * A view becomes GONE when its package is not installed, so it takes no layout space. Only the
     * first two views are updated.
     */
    public static void updateLoginButtons(View wxView, View qqView, View sinaView) {
        wxView.setVisibility(AppContext.isAppInstalled("com.tencent.mm") ? View.VISIBLE : View.GONE);
        qqView.setVisibility(AppContext.isAppInstalled("com.tencent.mobileqq") ? View.VISIBLE : View.GONE);
    }

    /**
     * Both share views follow one installed-package check, so they are always shown or hidden
     * together.
     */
    public static void updateShareButtons(View shareCircleFriend, View shareWeChat) {
        boolean hasWechat = AppContext.isAppInstalled("com.tencent.mm");
        shareCircleFriend.setVisibility(hasWechat ? View.VISIBLE : View.GONE);
        shareWeChat.setVisibility(hasWechat ? View.VISIBLE : View.GONE);
    }
}
