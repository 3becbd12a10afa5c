// Stand-in for BGASwipeBackLayout (cn.bingoogolapple:bga-swipebacklayout), which the registry doesn't serve.
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;

import java.util.List;

/** Swipe-back here is done by the Fragmentation stand-in's SwipeBackLayout; this helper has nothing to set up. */
public class BGASwipeBackHelper {
    public static void init(Application application, List<Class<?>> problemViewClasses) {
    }
}
