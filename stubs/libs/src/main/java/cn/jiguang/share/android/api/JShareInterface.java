// Stand-in for JShare (cn.jiguang.sdk:jshare), which the registry doesn't serve: no platform client can be reached.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Share requests end as a real SDK's do when the platform's app is not installed: with an error on the main thread. */
public class JShareInterface {
    public static final int ACTION_SHARE = 9;
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static void init(Context context) {
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener == null) return;
        Platform platform = new Platform(platformName);
        Throwable error = new IllegalStateException(platformName + " client is not available");
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(platform, ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED, error));
    }
}
