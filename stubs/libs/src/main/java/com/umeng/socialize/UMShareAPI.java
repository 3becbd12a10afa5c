// Stand-in for Umeng share (com.umeng.umsdk:share-core), which the registry doesn't serve: sign-in through a platform is unavailable.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Platform sign-in fails as it does without the platform's app, so the app falls back to its own login. */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            listener.onError(media, ACTION_GET_PROFILE,
                    new IllegalStateException("sign-in with " + media + " is not available"));
        });
    }

    /** No platform screen is ever opened, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
