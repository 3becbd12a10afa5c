// Stand-in for StateSwitchLayout (com.jsheng:stateswitchlayout), which the registry doesn't serve.
package com.jsheng.stateswitchlayout;

/** The app's layouts for the four non-content states (the app calls this type d_2, with a/b/c/d in this order). */
public interface StateLayoutFactory {
    int emptyLayout();

    int svrMsgLayout();

    int netErrorLayout();

    int loadingLayout();
}
