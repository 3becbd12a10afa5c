/*
 * Shows one view only on a mobile connection, and only if that view was VISIBLE when the proxy was
 * built. A view that was hidden at construction becomes GONE on every update.
 */
package com.galnonia.newsapp.helper.video;

import android.view.View;

import com.galnonia.newsapp.lib.network.NetUtils;

public class ViewVisibilityProxy implements NetChangeHelper.Proxy {
    private final View view;
    private final boolean initialGone;

    ViewVisibilityProxy(Object... vs) {
        view = (View) vs[0];
        initialGone = view.getVisibility() != View.VISIBLE;
    }

    @Override
    public void update() {
        if (!initialGone && NetUtils.isMobileConnected()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
