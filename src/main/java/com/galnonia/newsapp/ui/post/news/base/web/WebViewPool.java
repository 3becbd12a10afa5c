/*
 * Keeps a process-wide stock of preconfigured WebViews, so a screen can get one without waiting
 * for it to be built. obtainWebView takes a queued view when one is waiting, or builds one on the
 * spot. Either way it schedules a delayed refill, which queues a single new view built on the
 * application context. Each view wraps its context in a MutableContextWrapper, so an idle view can
 * be handed to any screen and later pointed back at the application context. Views passed to
 * recycleWebView are destroyed, not returned to the queue, and clearPool destroys whatever is
 * still queued.
 */
package com.galnonia.newsapp.ui.post.news.base.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.util.WebViewUtils;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;

import app.measure.ChannelHelper;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class WebViewPool {
    private static final String TAG = "o";

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static WebViewPool instance;
    /**
     * Serialises view creation in acquireWebView and refillPool. refillPool relies on it so that
     * two delayed refills cannot both see an empty queue and each add a view.
     */
    private final Object lock = new Object();
    /**
     * Thread-safe queue of idle views. Only refillPool adds to it, and only when it is empty, so
     * it holds at most one view.
     */
    private final Queue<WebView> pool = new LinkedBlockingQueue<>();

    private WebViewPool() {
    }

    /**
     * Both paths leave the caller owning the returned view and schedule a refill, so a view taken
     * now is replaced about 900 ms later.
     */
    private WebView acquireWebView(Context context) {
        // poll returns null instead of blocking when nothing is queued.
        WebView webView = pool.poll();

        Logger.t(TAG).info("acquireWebViewInternal  webview:" + webView);

        // The queue is empty here, as on first use or when a second view is taken within the
        // refill delay, so a view is built directly on the caller's context.
        if (webView == null) {
            synchronized (lock) {
                WebView w = createWebView(context);
                schedulePrewarm();
                return w;
            }
        }

        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);

        // The rebase just above depends on every queued view coming from createWebView, whose
        // context is always a MutableContextWrapper.
        schedulePrewarm();

        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView(Context context) {
        // The wrapper lets the base context be swapped later: acquireWebView points it at the
        // requesting screen, and destroyWebView points it back at the application context.
        MutableContextWrapper webViewContext = new MutableContextWrapper(context);
        WebView webView = new WebView(webViewContext);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebViewUtils.enableAppCache(webSettings, CacheManager.tempDir().getAbsolutePath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        
        // Page console messages and JavaScript alerts are logged only on the preview channel; both
        // overrides still fall through to the default behaviour.
        if (ChannelHelper.isPreview()) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    Logger.t("Web").d("onConsoleMessage" + consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Logger.t("Web").d("onJsAlert " + result);
                    return super.onJsAlert(view, url, message, result);
                }
            });
        }

        // Setting a plain WebViewClient makes navigations load inside this view instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());

        Logger.t(TAG).info("createInternal  webview:" + webView);

        return webView;
    }

    @NonNull
    public static WebViewPool getInstance() {
        // Double-checked lazy creation: the unlocked read skips the lock once the instance exists,
        // and the second check under the lock stops two threads from each creating one.
        WebViewPool localInstance = instance;
        if (localInstance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
                localInstance = instance;
            }
        }
        return localInstance;
    }

    /**
     * Teardown runs only when the view's context is a MutableContextWrapper or an Activity; with
     * any other context the view is left untouched. Any exception is printed and swallowed.
     */
    private void destroyWebView(WebView v) {

        try {
            if (v.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper context = (MutableContextWrapper) v.getContext();
                // Pointing the wrapper at the application context before destroying drops its hold
                // on the last screen it served.
                context.setBaseContext(context.getApplicationContext());
                v.stopLoading();
                v.getSettings().setJavaScriptEnabled(false);
                v.clearHistory();
                v.clearView();
                v.removeAllViews();
                v.clearCache(true);
                v.clearFormData();
                v.destroy();

                Logger.t(TAG).info("destroy  webview:" + v);

            } else if (v.getContext() instanceof Activity) {
                v.stopLoading();
                v.getSettings().setJavaScriptEnabled(false);
                v.clearHistory();
                v.clearView();
                v.removeAllViews();
                v.clearCache(true);
                v.clearFormData();
                v.destroy();

                Logger.t(TAG).info("destroy  webview:" + v);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Runs from the delayed task. The unlocked check skips the lock when a view is already
     * waiting, and the check under the lock stops concurrent refills from adding a second view.
     */
    private void refillPool() {
        if (pool.isEmpty()) {
            synchronized (lock) {
                if (pool.isEmpty()) {
                    pool.offer(createWebView(AppContext.get()));
                }
            }
        }
    }

    /**
     * Removes the view from its parent and drops the galnonia and media JavaScript interfaces. It
     * then replaces the client with a plain one and destroys the view, so the view never goes back
     * in the queue.
     */
    private void detachWebView(WebView webView) {
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.removeJavascriptInterface("galnonia");
        webView.removeJavascriptInterface("media");
        webView.setWebViewClient(new WebViewClient());
        destroyWebView(webView);
    }

    /**
     * Destroys each queued view and removes it through the iterator. A refill that was already
     * scheduled can still add a view afterwards.
     */
    public void clearPool() {
        if (!pool.isEmpty()) {
            Iterator<WebView> iterator = pool.iterator();
            while (iterator.hasNext()) {
                WebView next = iterator.next();
                if (next != null)
                destroyWebView(next);
                iterator.remove();
            }
        }
    }

    public WebView obtainWebView(Context context) {
        return acquireWebView(context);
    }

    /**
     * Same effect as clearPool.
     */
    public void releasePool() {
        clearPool();
    }

    // Refills the pool with a fresh WebView after a short delay.
    public void schedulePrewarm() {
        // Extra scheduled refills add nothing while a view is waiting, since refillPool checks for
        // emptiness itself.
        RxCacheHelper.postMillis(900L, this::refillPool);
    }

    /**
     * The caller must not use the view afterwards, because it is destroyed rather than pooled.
     */
    public void recycleWebView(WebView wv) {
        detachWebView(wv);
    }
}
