// Stand-in for JCore (cn.jiguang.sdk:jcore), which the registry doesn't serve: there is no push core to start.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void init(Context context, boolean debugMode) {
    }
}
