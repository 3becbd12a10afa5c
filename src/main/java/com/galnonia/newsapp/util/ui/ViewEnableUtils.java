/*
 * Disables a view and halves its opacity, or enables it again at full opacity; each call undoes
 * the other.
 */
package com.galnonia.newsapp.util.ui;

import android.view.View;

public class ViewEnableUtils {

    /***
     * 使view失效并半透明显示
     */
    public static void disableView(View v) {
        v.setEnabled(false);
        v.setAlpha(0.5f);
    }

    /***
     * 恢复view可点击
     */
    public static void enableView(View v) {
        v.setEnabled(true);
        v.setAlpha(1.0f);
    }

}
