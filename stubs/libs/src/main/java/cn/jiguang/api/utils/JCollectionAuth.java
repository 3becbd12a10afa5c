// Stand-in for JCore (cn.jiguang.sdk:jcore), which the registry doesn't serve: nothing is collected, so consent changes nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
