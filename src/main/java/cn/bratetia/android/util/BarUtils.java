package cn.bratetia.android.util;

import android.content.Context;
import android.content.res.Resources;

public final class BarUtils {
    private BarUtils() {
    }

    /** The system status bar height in pixels, 0 when the system defines none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
