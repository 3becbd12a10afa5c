// Stand-in for Umeng share (com.umeng.umsdk:share-core), which the registry doesn't serve: no platform can take a share.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Collects what to share; share() ends with an error, as the SDK does when the platform cannot be reached. */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMShareListener listener = callback;
        SHARE_MEDIA target = platform;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new IllegalStateException("sharing to " + target + " is not available"));
        });
    }
}
