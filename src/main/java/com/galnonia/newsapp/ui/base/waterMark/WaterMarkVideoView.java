/*
 * Abstract badge for video items that, when the type-1 style is showing and the mark has a video
 * size, shows that size on mobile data and the normal value otherwise. The text is re-evaluated
 * after setWaterMark, on attach, and on Wi-Fi or mobile connect callbacks. It registers for the
 * app-wide network callbacks on attach, only if type 1 is visible, and unregisters on detach.
 * isNetworkDependent is true only for type 1 on mobile data.
 */
package com.galnonia.newsapp.ui.base.waterMark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.bean.WaterMark;
import com.galnonia.newsapp.lib.network.NetUtils;

import network.NetChangeListener;

public abstract class WaterMarkVideoView extends BaseWaterMarkView implements NetChangeListener {
    public WaterMarkVideoView(Context context) {
        this(context, null);
    }

    public WaterMarkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterMarkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Records whether attach registered this view, so detach removes only what was added.
     */
    private boolean netListenerAdded;

    protected abstract boolean isVideoSizeShown();

    private void updateVideoSize() {
        // Visibility comes from showType, so this only has an effect after binding. For example,
        // type "1", value "3:20" and size "15MB" shows "15MB" on mobile data and "3:20" otherwise.
        if (isTypeOneVisible()) {
            if (waterMark != null && !TextUtils.isEmpty(waterMark.getVideoSize())) {
                String value = NetUtils.isMobileConnected()  ? waterMark.getVideoSize() : waterMark.getValue();
                type1Text.setText(value);
            }
        }
    }

    @Override
    public void setWaterMark(WaterMark waterMark) {
        // super shows the plain value first; the size then replaces it when it applies.
        super.setWaterMark(waterMark);
        updateVideoSize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If type 1 becomes visible only after attach, the view gets no network callbacks until it
        // is attached again.
        if (isTypeOneVisible()) {
            App.addNetChangeListener(this);
            netListenerAdded = true;
        }
        updateVideoSize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (netListenerAdded) {
            App.removeNetChangeListener(this);
            netListenerAdded = false;
        }
    }

    private boolean isTypeOneVisible() {
        return type1Layout.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isNetworkDependent() {
        return isTypeOneVisible() && NetUtils.isMobileConnected();
    }


    @Override
    public void onWifiConnect() {
        updateVideoSize();
    }

    @Override
    public void onMobileConnect() {
        updateVideoSize();
    }

    /**
     * A full disconnect leaves the current text unchanged.
     */
    @Override
    public void onNetAllDisconnect() {

    }

}
