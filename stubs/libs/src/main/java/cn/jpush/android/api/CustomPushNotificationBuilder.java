// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which the registry doesn't serve.
package cn.jpush.android.api;

import android.content.Context;

/** The notification look the app asks for: its layout, the ids of its icon, title and text views, and flags. */
public class CustomPushNotificationBuilder {
    public final int layoutId;
    public final int iconViewId;
    public final int titleViewId;
    public final int textViewId;
    public int layoutIconDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
