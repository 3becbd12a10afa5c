/*
 * Links a Proxy's update to network changes for as long as a bound view stays on screen. Builder
 * picks one of five proxy classes and passes the build arguments straight to its constructor.
 * setContent, setVideoSize and setVideoSizeForced set the size text and hideFlag. bind then puts
 * an invisible NetProbeView beside the content view, and that probe's attach and detach callbacks
 * register and unregister the helper with App's listener set. While hideFlag is true, refreshProxy
 * skips proxy.update, so network callbacks change nothing.
 */
package com.galnonia.newsapp.helper.video;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import network.NetChangeListener;

public class NetChangeHelper implements NetChangeListener {
    public static class Builder {
        Class proxyClass;

        private Builder(Class clazz) {
            proxyClass = clazz;
        }

        public static Builder forClass(Class clazz) {
            return new Builder(clazz);
        }

        /**
         * Matching is by class name, and any class other than the five listed throws
         * IllegalArgumentException, including other Proxy implementations. Each proxy constructor
         * casts the varargs itself, so their number and order must fit the chosen class.
         */
        public NetChangeHelper build(Object... args) {
            if (proxyClass.getName().equals(StartButtonProxy.class.getName())) {
                return Builder.of(new StartButtonProxy(args));
            } else if (proxyClass.getName().equals(NextVideoProxy.class.getName())) {
                return Builder.of(new NextVideoProxy(args));
            } else if (proxyClass.getName().equals(DualViewProxy.class.getName())) {
                return Builder.of(new DualViewProxy(args));
            } else if (proxyClass.getName().equals(ViewVisibilityProxy.class.getName())) {
                return Builder.of(new ViewVisibilityProxy(args));
            } else if (proxyClass.getName().equals(PlayerViewProxy.class.getName())) {
                return Builder.of(new PlayerViewProxy(args));
            }
            throw new IllegalArgumentException(proxyClass.getName() + " must implement NetChangeHelper$Proxy");
        }

        public static NetChangeHelper of(final Proxy proxy) {
            return new NetChangeHelper(proxy);
        }
    }

    private final Proxy proxy;
    private boolean hideFlag;
    private String videoSize;

    public NetChangeHelper setContent(final ListContObject contObject) {
        // Uses the item's own size first, then the size of its videos object, and otherwise null.
        // For example, an empty own size with a null videos object gives null, and setVideoSize
        // then turns hideFlag on.
        String size = !TextUtils.isEmpty(contObject.getVideoSize()) ? contObject.getVideoSize() : contObject.getVideos() != null ? contObject.getVideos().getVideoSize() : null;
        return setVideoSize(size);
    }

    public NetChangeHelper setVideoSize(final String sizeText) {
        videoSize = sizeText;
        // An empty or null size hides. With hideFlag true, bind sets the content view GONE and
        // refreshProxy never calls update.
        hideFlag = TextUtils.isEmpty(sizeText);
        return this;
    }

    public NetChangeHelper setVideoSizeForced(final String sizeText, boolean forced) {
        videoSize = sizeText;
        // Here hiding depends only on forced, not on the text: forced false hides even when
        // sizeText is non-empty.
        hideFlag = !forced;
        return this;
    }

    /**
     * If the parent already holds a NetProbeView, that probe is handed to this helper instead of
     * adding another one, so binding the same view again keeps a single probe per parent. A probe
     * that is already on a window gets no new attach callback, so the old helper is removed and
     * this one is registered by hand. A view with no parent gets no probe and no listener.
     */
    private void attachProbe(View view) {
        ViewGroup group = (ViewGroup) view.getParent();
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NetProbeView) {
                NetProbeView probe = (NetProbeView) group.getChildAt(i);
                boolean attached = probe.getWindowToken() != null;
                if (attached) {
                    App.removeNetChangeListener(probe.helper);
                }
                probe.helper = this;
                if (attached) {
                    registerListener();
                }
                return;
            }
        }
        if (group != null) {
            // A new probe registers this helper when it reaches onAttachedToWindow.
            group.addView(new NetProbeView(view.getContext(), this));
        }
    }

    private void registerListener() {
        App.addNetChangeListener(this);
        // Refreshes right away so the views match the current network without waiting for a change
        // event.
        refreshProxy(hideFlag);
    }

    private void unregisterListener() {
        App.removeNetChangeListener(this);
        refreshProxy(hideFlag);
    }

    /**
     * The text is written only for a non-null size, so a null size leaves whatever text the view
     * showed before.
     */
    private void applySizeText(View view) {
        TextView sizeText = view.findViewById(R.id.ih);
        if (sizeText != null && videoSize != null) {
            sizeText.setText(this.videoSize);
        }
    }

    /**
     * @param contentView 显示视频大小的容器视图,无需显示时会被隐藏
     */
    public void bind(View contentView) {
        // The probe is attached before the text and refresh steps. If the parent is already on a
        // window, registerListener runs inside attachProbe.
        attachProbe(contentView);
        applySizeText(contentView);
        refreshProxy(hideFlag);
        if (hideFlag) {
            contentView.setVisibility(View.GONE);
        }
    }

    private NetChangeHelper(Proxy l) {
        proxy = l;
    }

    @Override
    public void onMobileConnect() {
        refreshProxy(hideFlag);
    }

    @Override
    public void onWifiConnect() {
        refreshProxy(hideFlag);
    }

    /**
     * A full disconnect leaves every view in its last state.
     */
    @Override
    public void onNetAllDisconnect() {
    }

    /**
     * Every caller passes hideFlag, so a true value returns before the proxy is touched.
     */
    private void refreshProxy(boolean forceResponse) {
        if (forceResponse) {
            return;
        }
        proxy.update();
    }

    public interface Proxy {
        /**
         * 按当前网络状态刷新相关视图
         */
        void update();
    }
    //================挂在容器旁的探测视图,随窗口挂载注册/注销网络监听===========================

    private class NetProbeView extends View {
        /**
         * Not final, so attachProbe can move an existing probe over to a newer helper.
         */
        NetChangeHelper helper;

        public NetProbeView(Context context, NetChangeHelper helper) {
            super(context);
            this.helper = helper;
            // INVISIBLE keeps the probe from showing while it stays in the hierarchy, so the
            // window attach and detach callbacks still fire.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            helper.registerListener();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            helper.unregisterListener();
        }

        @Override
        protected void onDraw(Canvas canvas) {

        }

        /**
         * Takes the smaller of the suggested minimum and the size the parent offers. With no
         * minimum or background set, the suggested minimum is 0, so the probe measures 0 by 0.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int minW = getSuggestedMinimumWidth();
            int minH = getSuggestedMinimumHeight();

            minW = Math.min(minW, MeasureSpec.getSize(widthMeasureSpec));
            minH = Math.min(minH, MeasureSpec.getSize(heightMeasureSpec));

            setMeasuredDimension(minW, minH);
        }
    }
}
