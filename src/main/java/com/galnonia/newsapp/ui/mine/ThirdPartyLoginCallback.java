/*
 * Receives the outcome of a third-party login: a value map, an auth code, a cancellation or an
 * error.
 */
package com.galnonia.newsapp.ui.mine;

import java.util.Map;

import androidx.annotation.NonNull;

public interface ThirdPartyLoginCallback {
    void onLoginSuccess(@NonNull Map<String, String> values);

    void onAuthCode(@NonNull String authCode);

    void onCancel();

    void onError(@NonNull Throwable throwable);
}
