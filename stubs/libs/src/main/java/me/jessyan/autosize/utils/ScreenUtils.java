// Stand-in for AndroidAutoSize (me.jessyan:autosize), which the registry doesn't serve.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {
    /** The full display size in pixels, {width, height}. */
    public static int[] getScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        manager.getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
