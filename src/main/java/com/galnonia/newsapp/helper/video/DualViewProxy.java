/*
 * Swaps two views by network type each time update runs. The constructor casts the first two
 * arguments to the Wi-Fi view and the mobile view, and update changes them only when one of the
 * two is already VISIBLE.
 */
package com.galnonia.newsapp.helper.video;

import android.view.View;

import com.galnonia.newsapp.lib.network.NetUtils;

/**
 * vs[0] and vs[1] must be Views. On mobile mobileView is shown and wifiView becomes INVISIBLE; on Wi-Fi they
 * swap back.
 */
public class DualViewProxy implements NetChangeHelper.Proxy {
    private final View wifiView;
    private final View mobileView;

    DualViewProxy(Object... vs) {
        wifiView = (View) vs[0];
        mobileView = (View) vs[1];
    }

    @Override
    public void update() {
        // The view that is visible now decides which check runs. From the Wi-Fi view it tests for
        // a mobile connection, and from the mobile view it tests for Wi-Fi. If neither view is
        // VISIBLE, both stay as they are.
        if (wifiView.getVisibility() == View.VISIBLE) {
            boolean isMobileNet = NetUtils.isMobileConnected();
            mobileView.setVisibility(isMobileNet ? View.VISIBLE : View.INVISIBLE);
            wifiView.setVisibility(isMobileNet ? View.INVISIBLE : View.VISIBLE);
        } else if (mobileView.getVisibility() == View.VISIBLE) {
            boolean isWifiNet = NetUtils.isWifiConnected();
            wifiView.setVisibility(isWifiNet ? View.VISIBLE : View.INVISIBLE);
            mobileView.setVisibility(isWifiNet ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
