/*
 * Hosts an ad page in a WebView that every constructor configures through initWebSettings, with a
 * script bridge named galnonia through which the page reports clicks and touch regions.
 * dispatchTouchEvent records whether each gesture started inside a reported region, and
 * onInterceptTouchEvent and canScrollHorizontally use that flag to keep scrolling parents from
 * taking the gesture. load clears the view and then posts the ad's click url. The WebViewClient
 * decides which urls leave the app and notifies the registered load callbacks when the page
 * finishes. Jumps out of the app, by download, url scheme or script click, go to the single
 * OnJumpListener.
 */
package com.galnonia.newsapp.ui.advertise.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.ui.advertise.bean.TouchInfo;
import com.galnonia.newsapp.ui.advertise.bean.TouchRange;
import com.galnonia.newsapp.ui.advertise.view.onPop.OnPopAdUtils;
import com.galnonia.newsapp.ui.web.js.JsBridge;
import com.galnonia.newsapp.util.AppUtils;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.WebViewUtils;
import com.google.gson.Gson;

import app.cache.CacheManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebView for ad pages. It exposes a "galnonia" object to page scripts and records the touch
 * regions the page reports. Gestures that start inside those regions are not taken over by
 * scrolling parents.
 */
public class AdvertiseWebView extends WebView {
    /**
     * True from an ACTION_DOWN inside a reported touch region until the matching ACTION_UP or
     * ACTION_CANCEL.
     */
    private boolean mTouchByH5;
    /**
     * Rectangles from the page's touchRange call, in view-local pixels; null when none were sent
     * or the last payload failed to parse.
     */
    private ArrayList<TouchInfo> mTouchInfos;
    /**
     * The page's needVerticalTouch flag; a payload that fails to parse leaves its previous value
     * in place.
     */
    private boolean mForbidVertical;
    /**
     * Set only inside the runnable that load posts, so it stays null until the first load has run.
     */
    protected AdInfo mAdInfo;
    private JsBridge mH5JavascriptInterface;

    /**
     * Matches a pipe followed by the text up to the next pipe; adClicked strips the pipe from each
     * match.
     */
    private static final String REGEX = "(\\|)[^|]+";

    /**
     * Created on the first addLoadCallback and dropped after the next page finish, so each
     * registration is notified once.
     */
    private ArrayList<LoadCallback> mLoadCallbacks;
    private OnJumpListener mJumpListener;

    public AdvertiseWebView(Context context) {
        super(context);
        initWebSettings();
    }

    public AdvertiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public AdvertiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings();
    }

    private boolean isKeyEventForbidden() {
        return mAdInfo != null && TextUtils.equals(mAdInfo.getKeyEventForbidden(), "1");
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSaveFormData(true);
        webSetting.setSavePassword(true);
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSetting.setSupportZoom(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        // The app's version tag is appended to the platform user agent, so requests from this view
        // carry it.
        String userAgent = webSetting.getUserAgentString();
        userAgent += " " + AppUtils.getAppVersionTag();
        webSetting.setUserAgentString(userAgent);
        CookieManager.getInstance().setAcceptCookie(true);
        webSetting.setSupportMultipleWindows(true);
        this.setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setDrawingCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        WebViewUtils.enableAppCache(webSetting, CacheManager.tempDir().getAbsolutePath());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // mWebViewClient already exists here because instance initializers run after super returns
        // and before initWebSettings is called.
        setWebViewClient(mWebViewClient);
        // Downloads are not handled in the view: the url goes to whatever app claims a browsable
        // ACTION_VIEW intent, and the jump listener gets a null list.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                    if (mJumpListener != null) {
                        mJumpListener.onJump(null);
                    }
                } catch (Exception ifCantHandleUri) {
                    ifCantHandleUri.printStackTrace();
                }
            }
        });
        mH5JavascriptInterface = new JsBridge(this) {
            @JavascriptInterface
            public void adClicked(String param) {
                // Example: "x|a|b" matches "|a" and "|b", giving [a, b]; any text before the first
                // pipe is discarded.
                Pattern p = Pattern.compile(REGEX);
                Matcher m = p.matcher(param);
                ArrayList<String> mac = new ArrayList<>();
                while (m.find()) {
                    mac.add(m.group().substring(1));
                }
                if (mJumpListener != null) {
                    mJumpListener.onJump(mac);
                }
            }

            @JavascriptInterface
            public void touchRange(String param) {
                try {
                    TouchRange touchRange = new Gson().fromJson(param, TouchRange.class);
                    mTouchInfos = touchRange.getTouchInfos();
                    mForbidVertical = touchRange.isForbidAppVerticalTouch();
                } catch (Exception e) {
                    mTouchInfos = null;
                }
            }
        };
        addJavascriptInterface(mH5JavascriptInterface, "galnonia");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mH5JavascriptInterface.unSubscribe();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addJumpListener(OnJumpListener listener) {
        mJumpListener = listener;
    }

    public void addLoadCallback(LoadCallback callback) {
        if (mLoadCallbacks == null) {
            mLoadCallbacks = new ArrayList<>();
        }
        mLoadCallbacks.add(callback);
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
        // Set by any error reported during the current load and read when the page finishes.
        boolean hasError = false;

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Empty urls are swallowed, and returning false lets http and https urls load inside
            // this view.
            if (TextUtils.isEmpty(url)) {
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            } else if (FlagChecks.isAdSupportApp(mAdInfo.getSupportApp())) {// 如果含有支持跳转的字段,才尝试跳转
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    if (mJumpListener != null) {
                        mJumpListener.onJump(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Non-web urls never load in the view, whether or not another app took them.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each callback receives exactly one of the two calls, chosen by hasError; the list is
            // then dropped and the flag reset so the next load starts clean.
            if (mLoadCallbacks != null) {
                for (LoadCallback callback : mLoadCallbacks) {
                    if (hasError) {
                        callback.onPageLoadFailed();
                    } else {
                        callback.onPageLoaded();
                    }
                }
                hasError = false;
                mLoadCallbacks = null;
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs on each intercept pass and asks parents not to intercept when the page requested
        // vertical touch and the gesture began in a region, or when OnPopAdUtils.hasOnPopAdLayout
        // is true for this context.
        requestDisallowInterceptTouchEvent((mForbidVertical && mTouchByH5) || OnPopAdUtils.hasOnPopAdLayout(getContext()));
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling performClick on each ACTION_UP lets click listeners and accessibility services
        // see the tap; the event still goes through normal WebView handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return super.onTouchEvent(event);
    }

    private boolean isTouchInTouchRange(MotionEvent ev) {
        if (mTouchInfos != null) {
            float x = ev.getX();
            float y = ev.getY();
            for (TouchInfo info : mTouchInfos) {
                // The comparisons are strict, so a touch on an edge counts as outside. Example:
                // for a region with left 0, right 100, top 0 and bottom 50, the point (50, 25) is
                // inside and (100, 25) is outside.
                if (x > info.getLeftX() && x < info.getRightX() && y > info.getTopY() && y < info.getBottomY()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit-testing happens once per gesture, on the first finger down; later moves do
                // not re-evaluate it.
                mTouchByH5 = isTouchInTouchRange(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchByH5 = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Claims horizontal scrollability in both directions, regardless of the page's real range,
        // so parents that check their children before paging leave the swipe to this view.
        return mTouchByH5 || OnPopAdUtils.hasOnPopAdLayout(getContext());
    }

    public void load(AdInfo adInfo) {
        // The blank document clears the previous ad. Posting the rest sets mAdInfo and loads the
        // click url after the work already queued on the view.
        loadDataWithBaseURL("", "", "text/html", "utf-8", null);
        post(new Runnable() {
            @Override
            public void run() {
                mAdInfo = adInfo;
                loadUrl(mAdInfo.getClick());
            }
        });
    }

    public interface LoadCallback {
        void onPageLoaded();

        void onPageLoadFailed();
    }

    public interface OnJumpListener {
        /**
         * mac is the list parsed by adClicked, or null for jumps made by download or url scheme.
         */
        void onJump(ArrayList<String> mac);
    }
}
