package com.galnonia.newsapp.ui.mine;

import java.util.Map;

import nullness.NonNull2;

/**
 * One outcome of a third-party login: a value map, an auth code, a cancel or an error.
 */
public interface ThirdPartyLoginCallback {
    void onLoginSuccess(@NonNull2 Map<String, String> values);

    void onAuthCode(@NonNull2 String authCode);

    void onCancel();

    void onError(@NonNull2 Throwable throwable);
}
