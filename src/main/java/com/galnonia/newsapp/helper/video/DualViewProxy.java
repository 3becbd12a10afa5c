package com.galnonia.newsapp.helper.video;

import android.view.View;

import com.galnonia.newsapp.lib.network.NetUtils;

/**
 * vs[0] and vs[1] must be Views. On mobile v2 is shown and v1 becomes INVISIBLE; on Wi-Fi they
 * swap back.
 */
public class DualViewProxy implements NetChangeHelper.Proxy {
    private final View v1;
    private final View v2;

    DualViewProxy(Object... vs) {
        v1 = (View) vs[0];
        v2 = (View) vs[1];
    }

    @Override
    public void update() {
        // Acts only when one of the two is visible. A pair hidden elsewhere is left hidden.
        int vis1 = v1.getVisibility();
        if (vis1 == View.VISIBLE) {
            boolean isMobileNet = NetUtils.isMobileConnected();
            v2.setVisibility(isMobileNet ? View.VISIBLE : View.INVISIBLE);
            v1.setVisibility(isMobileNet ? View.INVISIBLE : View.VISIBLE);
        } else if (v2.getVisibility() == View.VISIBLE) {
            boolean isWifiNet = NetUtils.isWifiConnected();
            v1.setVisibility(isWifiNet ? View.VISIBLE : View.INVISIBLE);
            v2.setVisibility(isWifiNet ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
