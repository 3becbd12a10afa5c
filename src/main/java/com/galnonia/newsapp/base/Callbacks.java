/*
 * Holds two callback interfaces: a success flag result and a swipe-back progress report.
 */
package com.galnonia.newsapp.base;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class Callbacks {

    public interface BooleanCallback {

        void onResult(boolean isSuccess);
    }

    public interface SwipeListener {

        void onSwipe(int percent, SwipeBackLayout layout);
    }
}
