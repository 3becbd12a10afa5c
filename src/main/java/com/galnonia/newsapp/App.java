/*
 * Application class that sets process-wide defaults and services at startup and answers global
 * state queries. A static initializer registers pull-to-refresh header and footer factories, a
 * popup hook, an RxJava error handler and notification icons as soon as the class loads. onCreate
 * then initialises logging, routing, activity tracking, audio, web views, crash handling, state
 * layouts, toasts and network monitoring in a fixed order. Network status lives in static flags:
 * isNetConnected refreshes them lazily, setters overwrite them, and changes are pushed through a
 * dispatcher created in onCreate. Memory callbacks clear image caches and pooled web views.
 */
package com.galnonia.newsapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import androidx.collection.ArrayMap;
import androidx.multidex.MultiDex;

import cn.bratetia.android.logger.CrashHandler;
import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.BarUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.galnonia.newsapp.lib.network.NetStateReceiver;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.galnonia.newsapp.lib.network.NetChangeDispatcher;
import com.galnonia.newsapp.lib.push.WebViewInitializer;
import com.galnonia.newsapp.ui.post.news.base.web.WebViewPool;
import com.galnonia.newsapp.ui.splash.welcome.SplashActivity;
import com.galnonia.newsapp.util.ui.FontUtils;
import com.galnonia.newsapp.util.ui.VideoTinyUtils;
import com.galnonia.newsapp.widget.gray.GrayLifecycleCallbacks;
import com.galnonia.newsapp.widget.refresh.NormalRefreshViewHeader;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.bratetia.player.audio.AudioNotificationManager;
import com.bratetia.player.util.PlayerUtils;
import com.sc.framework.component.popup.PopupMenu;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import app.image.ImageLoader;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import me.jessyan.autosize.AutoSizeConfig;
import me.yokeyword.fragmentation.Fragmentation;

import network.NetChangeListener;

import app.prefs.AppPrefs;

import startup.AppStartup;

import app.measure.ChannelHelper;
import app.measure.NotchHelper;

public class App extends Application {
    /**
     * Set true when the last lazy check in isNetConnected found a mobile connection and false for
     * Wi-Fi; set4GConnected also assigns it directly.
     */
    private static boolean connected4G;
    private static boolean firstInstall;
    /**
     * Null until onCreate creates it; until then the add/remove listener methods do nothing and
     * isNetConnected sends no notifications.
     */
    private static NetChangeDispatcher netChangeNotifier;
    private static boolean netConnected;
    public static String sUA;
    public static Application appContext;

    static {
        // Runs when the class is loaded, so these factories and hooks are in place before onCreate
        // and before any refresh layout or popup is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> setCloseEggTag(context, layout));
        PopupMenu.setActivePopup((popup) -> initPopup(popup));
        // Replaces RxJava's default handling of errors that have no subscriber left to receive
        // them.
        RxJavaPlugins.setErrorHandler((error) -> handleRxError(error));
        AudioNotificationManager.SMALL_ICON = R.mipmap.a;
        AudioNotificationManager.DEFAULT_COVER = R.mipmap.a;
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Both factories give the layout a decelerating rebound and keep the view fixed behind the
        // content with FixedBehind.
        layout.setReboundInterpolator(new DecelerateInterpolator());
        return (new ClassicsFooter(context)).setSpinnerStyle(SpinnerStyle.FixedBehind);
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        layout.setReboundInterpolator(new DecelerateInterpolator());
        return new NormalRefreshViewHeader(context)
                .setSpinnerStyle(SpinnerStyle.FixedBehind);
    }

    public static String getUA() {
        // A null or empty value triggers a re-read of the system http.agent property, so the read
        // repeats on each call until it yields a non-empty string.
        if (TextUtils.isEmpty(sUA)) {
            sUA = System.getProperty("http.agent");
        }
        return sUA;
    }

    private static void handleRxError(Throwable error) throws Exception {
        if (error instanceof UndeliverableException) {
            // Unwraps to the underlying cause; that cause can be null, in which case nothing below
            // matches and nothing is printed.
            error = error.getCause();
        }
        // IOException and InterruptedException are dropped silently. NullPointerException,
        // IllegalArgumentException and IllegalStateException go to the current thread's uncaught
        // handler when one exists. Any other error, and any error when no handler is set, only has
        // its stack trace printed.
        if (!(error instanceof IOException)) {
            if (!(error instanceof InterruptedException)) {
                Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
                if (handler != null) {
                    if (!(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException)) {
                        if (error instanceof IllegalStateException) {
                            handler.uncaughtException(Thread.currentThread(), error);
                            return;
                        }
                    } else {
                        handler.uncaughtException(Thread.currentThread(), error);
                        return;
                    }
                }
                if (error != null) {
                    error.printStackTrace();
                }
            }
        }
    }

    private static void initPopup(PopupMenu popup) {
        // The current focus is released first, so the popup's content view can then take video
        // focus for the current activity.
        PlayerUtils.interruptCurrentFocus();
        PlayerUtils.requestVideoFocus(popup.getContext(), popup.getContentView(), ActivityTracker.getCurrentActivity());
    }

    public static boolean is4GConnected() {
        return connected4G;
    }

    public static boolean isInBackground() {
        return ActivityTracker.isBackground();
    }

    public static boolean isNetConnected() {
        // A true result is cached, and the system is not asked again until setNetConnected(false)
        // clears it. On a false-to-true change the network type is read and the dispatcher is told
        // about Wi-Fi or mobile; any other type leaves connected4G unchanged.
        if (!netConnected) {
            netConnected = NetUtils.isNetConnected();
            if (netConnected) {
                NetUtils.NetType netType = NetUtils.getNetType(AppContext.getContext());
                if (netType == NetUtils.NetType.WIFI) {
                    connected4G = false;
                    if (netChangeNotifier != null) {
                        netChangeNotifier.handleWifiConnect();
                    }
                } else if (netType == NetUtils.NetType.MOBILE) {
                    connected4G = true;
                    if (netChangeNotifier != null) {
                        netChangeNotifier.handleMobileConnect();
                    }
                }
            }
        }
        return netConnected;
    }

    public static boolean needApplyWelcome() {
        // True when the tracker holds no activities, or when overOneHourInBg reports a long
        // background period.
        return ActivityTracker.getAllActivities().isEmpty() || overOneHourInBg();
    }

    public static boolean needInjectWelcome() {
        return ActivityTracker.isCurrentActivityOf(SplashActivity.class);
    }

    public static boolean overOneHourInBg() {
        // Answers from the tracker's 30-minute background check.
        return ActivityTracker.isBackgroundOver30Min();
    }

    public static void set4GConnected(boolean connected) {
        connected4G = connected;
    }

    public static void setFirstInstall(boolean isFirstInstall) {
        if (firstInstall != isFirstInstall) {
            firstInstall = isFirstInstall;
        }
    }

    public static void setNetConnected(boolean connected) {
        netConnected = connected;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files while the context is attached, which is before onCreate
        // runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initialiser runs, so code reached from those initialisers sees a
        // non-null value.
        appContext = this;
        registerActivityLifecycleCallbacks(new GrayLifecycleCallbacks());
        Logger.init(new Logger.Config());
        AppContext.init(this);
        ARouter.init(this);
        AppStartup.init(this);
        FontUtils.initCalligraphy();
        ActivityTracker.registerLifecycle(this);
        AudioGlobalManager.init(this);
        NotchHelper.init(this);
        // Web view setup runs only once the privacy policy guide has been accepted; the flag is
        // logged either way.
        boolean agreed = AppPrefs.isHasAgreePrivacyPolicyGuide();
        StringBuilder message = new StringBuilder();
        message.append("hasAgreePrivacyPolicyGuide:");
        message.append(agreed);
        Logger.e(message.toString());
        if (agreed) {
            WebViewInitializer.init(this);
        }
        CrashHandler.init(this, 10L, new ArrayMap());
        // Preview builds also turn on web content debugging, routing logs and debug mode, and the
        // fragment stack view.
        if (ChannelHelper.isPreview()) {
            WebView.setWebContentsDebuggingEnabled(true);
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
            Fragmentation.builder()
                    .stackViewMode(2)
                    .debug(ChannelHelper.isPreview())
                    .install();
        }
        // Supplies the status bar height source and the layouts the state switch views use for the
        // empty, server message, network error and loading states.
        StateSwitchLayout.setBarUtils(BarUtils::getStatusBarHeight);
        StateSwitchLayout.setLayoutFactory(new com.jsheng.stateswitchlayout.StateLayoutFactory() {
            @Override
            public int emptyLayout() {
                return com.galnonia.newsapp.R.layout.q7;
            }

            @Override
            public int svrMsgLayout() {
                return com.galnonia.newsapp.R.layout.v7;
            }

            @Override
            public int netErrorLayout() {
                return com.galnonia.newsapp.R.layout.t7;
            }

            @Override
            public int loadingLayout() {
                return com.galnonia.newsapp.R.layout.s7;
            }
        });
        VideoTinyUtils.registerPlayerListener();
        ToastUtil.init(this);
        PlayerUtils.setCallback(ToastUtil::show);
        // The receiver is registered first, and the dispatcher is created and added as its
        // observer right after. Listeners added through addNetChangeListener are reached only from
        // this point on.
        NetStateReceiver.register(this);
        netChangeNotifier = new NetChangeDispatcher();
        NetStateReceiver.addObserver(netChangeNotifier);

        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            boolean isFirstInstall = false;
            // Equal first-install and last-update times mean the app has not been updated since
            // install; a null package info counts as not a first install.
            if (packageInfo != null && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                isFirstInstall = true;
            }

            setFirstInstall(isFirstInstall);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.i(e);
        }

        // Excludes the system font scale from AutoSize's text scaling.
        AutoSizeConfig.getInstance().setExcludeFontScale(true).setPrivateFontScale(0.0F);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Under low memory, cached images and pooled web views are released, and the tracker's
        // finishOthersExceptMain is called.
        ImageLoader.getInstance().clearMemory();
        WebViewPool.getInstance().clearPool();
        ActivityTracker.finishOthersExceptMain();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 20 is TRIM_MEMORY_UI_HIDDEN
        if (level == 20) {
            ImageLoader.getInstance().clearMemory();
            WebViewPool.getInstance().clearPool();
        }

        // Runs at every level, after the full clear done for the UI-hidden level.
        ImageLoader.getInstance().trimMemory(level);
    }

    public static void addNetChangeListener(NetChangeListener netChangeListener) {
        if (netChangeNotifier != null) {
            netChangeNotifier.addListener(netChangeListener);
        }
    }

    public static boolean canForceRefreshYaoW() {
        return ActivityTracker.isBackgroundOver2Hours();
    }

    private static void setCloseEggTag(Context context, RefreshLayout layout) {
        // Tags each refresh layout's view with this string as the layout is initialised.
        layout.getLayout().setTag("close egg");
    }

    public static void removeNetChangeListener(NetChangeListener netChangeListener) {
        if (netChangeNotifier != null) {
            netChangeNotifier.removeListener(netChangeListener);
        }
    }
}
