/*
 * Keeps the logged-in user by reading and writing UserPrefs on each call, so every answer reflects
 * the stored user rather than a copy held here. A user counts as logged in only when one is stored
 * and its token is non-empty. saveUserInfo and logout compare that state before and after the
 * write, tell the state listeners only when it flips, and send a token change that keeps the login
 * to the token listeners instead. The many register and unregister methods all lead to one add and
 * one remove.
 */
package user;

import android.text.TextUtils;

import com.galnonia.newsapp.bean.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.prefs.UserPrefs;

/**
 * The logged-in user, kept in UserPrefs. Listeners hear of login/logout and of token changes.
 */
public class UserManager {

    public interface UserStateListener {
        void userStateChange(boolean isLogin);
    }

    public interface TokenUpdateListener {
        void onTokenUpdate(boolean tokenUpdate);
    }

    /**
     * Copy-on-write lists let a listener add or remove itself while a notification loop is
     * running, because the loop walks a snapshot.
     */
    private static final List<UserStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<TokenUpdateListener> tokenListeners = new CopyOnWriteArrayList<>();

    public static UserInfo getUserInfo() {
        return UserPrefs.getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static String getUserId() {
        UserInfo user = getUserInfo();
        // A missing user gives an empty string, never null from this branch.
        return user == null ? "" : user.getUserId();
    }

    public static boolean isLogin() {
        UserInfo user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isCurrentUser(String userId) {
        // A stored user whose id matches but whose token is empty still gives false.
        return isLogin() && TextUtils.equals(getUserId(), userId);
    }

    /** The follow button is hidden for the logged-in user's own account. */
    public static boolean isBlockedUser(String userId) {
        return isCurrentUser(userId);
    }

    /**
     * Saves the user; a login tells the state listeners, a new token for the same login tells the
     * token listeners.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // Both reads must come before the write; in the token branch wasLogin equals login and
        // both are true, so old is non-null there.
        UserInfo old = getUserInfo();
        boolean wasLogin = isLogin();
        UserPrefs.saveUserInfo(userInfo);
        boolean login = isLogin();
        // Example: saving a user with token "t" while logged out makes wasLogin false and login
        // true, so only the state listeners hear true.
        if (wasLogin != login) {
            notifyState(login);
        } else if (login && !TextUtils.equals(old.getToken(), userInfo.getToken())) {
            for (TokenUpdateListener l : tokenListeners) l.onTokenUpdate(true);
        }
    }

    public static void saveUser(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }

    public static void logout() {
        boolean wasLogin = isLogin();
        UserPrefs.clearUserInfo();
        // Clearing while already logged out tells no one.
        if (wasLogin) notifyState(false);
    }

    private static void notifyState(boolean login) {
        for (UserStateListener l : stateListeners) l.userStateChange(login);
    }

    public static void addUserStateListener(UserStateListener listener) {
        // Null and a listener already present (by equals) are ignored, so each is told once per
        // change.
        if (listener != null && !stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public static void removeUserStateListener(UserStateListener listener) {
        stateListeners.remove(listener);
    }

    public static void register(UserStateListener listener) {
        addUserStateListener(listener);
    }

    public static void registerUserStateListener(UserStateListener listener) {
        addUserStateListener(listener);
    }

    public static void registerListener(UserStateListener listener) {
        addUserStateListener(listener);
    }

    public static void addStateListener(UserStateListener listener) {
        addUserStateListener(listener);
    }

    public static void addListener(UserStateListener listener) {
        addUserStateListener(listener);
    }

    public static void unregister(UserStateListener listener) {
        removeUserStateListener(listener);
    }

    public static void unregisterUserStateListener(UserStateListener listener) {
        removeUserStateListener(listener);
    }

    public static void unregisterListener(UserStateListener listener) {
        removeUserStateListener(listener);
    }

    public static void removeStateListener(UserStateListener listener) {
        removeUserStateListener(listener);
    }

    public static void addTokenUpdateListener(TokenUpdateListener listener) {
        if (listener != null && !tokenListeners.contains(listener)) tokenListeners.add(listener);
    }
}
