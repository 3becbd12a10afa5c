// Stand-in for Umeng verify (com.umeng.umsdk:verify), which the registry doesn't serve: carrier one-key sign-in is unavailable.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * No carrier gateway can be reached, so every number pre-fetch and token request fails (on the main thread, as the
 * SDK's replies arrive), with a JSON result whose code is FAILED; the app then falls back to its phone + SMS login.
 */
public class UMVerifyHelper {
    public static final String FAILED = "600099";
    private static UMVerifyHelper instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener tokenListener;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.tokenListener = listener;
        return instance;
    }

    private static String failure(String message) {
        return "{\"code\":\"" + FAILED + "\",\"msg\":\"" + message + "\"}";
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    /** The sign-in page never opens, so its controls are never clicked. */
    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    /** The environment check has nothing to report before a request is made. */
    public void checkEnvAvailable(int type) {
    }

    public void accelerateLoginPage(int timeoutMillis, UMPreLoginResultListener listener) {
        if (listener == null) return;
        String message = "one-key sign-in is unavailable";
        mainHandler.post(() -> listener.onTokenFailed(message, failure(message)));
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        UMTokenResultListener listener = tokenListener;
        if (listener == null) return;
        mainHandler.post(() -> listener.onTokenFailed(failure("one-key sign-in is unavailable")));
    }

    public void quitLoginPage() {
    }

    /** The sign-in page never opens, so it shows no loading to hide. */
    public void hideLoginLoading() {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** No SIM carrier is known without the gateway. */
    public String getCurrentCarrierName() {
        return "";
    }
}
