/*
 * Callbacks the follow presenter sends to its listeners on follow changes and login changes.
 */
package com.galnonia.newsapp.ui.base.order.people.base;

public interface OrderStateListener {
    void onFollowStateChanged(String userId, String isOrder, boolean followSuccess);

    void onLoginStateChanged(boolean isLogin);
}
