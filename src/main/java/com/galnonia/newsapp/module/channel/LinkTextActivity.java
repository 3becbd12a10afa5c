/*
 * Shows a web page in a WebView, with a title bar holding back and share buttons. onCreate builds
 * the views, reads the URL, title, type and share extras from the launching intent, wires the
 * listeners and then loads the URL. The type chooses whether share is shown, whether the share URL
 * is the page URL, whether the title gets a suffix, and whether leaving opens FrameworkActivity.
 * The two subclasses rely on these protected fields and override parts of this flow.
 */
package com.galnonia.newsapp.module.channel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.FrameworkActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.share.SocialShareActivity;
import com.galnonia.newsapp.view.BaseWebChromeClient;
import com.galnonia.newsapp.view.ProgressWebView;
import com.galnonia.newsapp.view.VideoImpl;

/**
 * 链接网页的Activity
 */
public class LinkTextActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; used as the context for the share intent.
     */
    protected Context mContext;

    protected WebViewClient mClient;
    protected ProgressWebView mWebView;
    protected RelativeLayout mShowPopBackgroundLayout;
    protected TextView tvTitle;
    /**
     * Starts as the intent's URL and is replaced by each finished page's URL, but mShareUrl copies
     * it only once, in initData.
     */
    protected String mUrl;
    protected String mTitle;
    protected String mNid;
    /**
     * Read from the "type" extra, defaulting to 0; it drives the switch in initData and the back
     * handling.
     */
    protected int mType;
    protected String mSummary;
    protected String mShareUrl;
    protected ImageView mBack;
    protected ImageView mShare;

    /**
     * Must run before initData, which writes into tvTitle and mShare.
     */
    protected void initView() {
        setContentView(R.layout.cloudread_activity_link_text);
        mWebView = (ProgressWebView) findViewById(R.id.link_webview);
        mShowPopBackgroundLayout = (RelativeLayout) findViewById(R.id.show_pop_background);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mBack = (ImageView) findViewById(R.id.title_back);
        mShare = (ImageView) findViewById(R.id.title_share);
        mClient = new MyWebViewClient();
        // 启用支持javascript
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(mClient);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDatabaseEnabled(false);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // setLayerType keeps only the last call, so the view ends with a hardware layer.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setBackgroundResource(R.color.basewhite);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Keeps a page served over https from loading http scripts.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Video handling is bound to this activity and this web view.
        mWebView.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(this, mWebView)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initData();
        setListener();

        // Loading comes last so mUrl has already been read from the intent.
        mWebView.loadUrl(mUrl);
    }

    protected void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        mType = intent.getIntExtra("type", 0);
        mSummary = intent.getStringExtra("wapSummary");
        mShareUrl = intent.getStringExtra("shareUrl");
        mNid = intent.getStringExtra("nid");

        // The bar shows the title before the switch, so suffixes added below affect only the
        // shared title: with title "X" and type 1004, the bar shows "X" while sharing uses
        // "X最新行情".
        tvTitle.setText(mTitle);
        // Types 1002 and 1003 share the page URL given at launch; other types keep the "shareUrl"
        // extra. Types with no case, including 0, leave the share button as the layout sets it.
        switch (mType) {
            case 1001:
                mShare.setVisibility(View.VISIBLE);
                break;
            case 1002:
                mShare.setVisibility(View.VISIBLE);
                mShareUrl = mUrl;
                break;
            case 1003:
                mShare.setVisibility(View.VISIBLE);
                mShareUrl = mUrl;
                break;
            case 1004:
                mShare.setVisibility(View.VISIBLE);
                mTitle = mTitle + "最新行情";
                break;
            case 1005:
                mShare.setVisibility(View.INVISIBLE);
                break;
            case 1006:
                mShare.setVisibility(View.INVISIBLE);
                break;
            case 1007:
                mShare.setVisibility(View.VISIBLE);
                mTitle = mTitle + "新股申购";
                break;
            // Shows share, then falls into default, which does nothing more.
            case 1108:
                mShare.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    protected void setListener() {
        // When the web view has focus, back steps through page history first. With no history it
        // returns false, so the key reaches onKeyDown, which closes the activity.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For types 1005 and 1108, FrameworkActivity opens before this activity closes.
                if (mType == 1005 || 1108 == mType) {
                    Intent intent = new Intent(LinkTextActivity.this, FrameworkActivity.class);
                    startActivity(intent);
                }
                LinkTextActivity.this.finish();
            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty share URL shows an error toast instead of opening the share
                // screen.
                if (!TextUtils.isEmpty(mShareUrl)) {
                    Intent intent = new Intent(mContext, SocialShareActivity.class);
                    intent.putExtra("ShareUrl", mShareUrl);
                    intent.putExtra("Summary", mSummary);
                    intent.putExtra("Title", mTitle);
                    intent.putExtra("nid", mNid);
                    mContext.startActivity(intent);
                } else {
                    showToast("分享地址有误！");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class tears down.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // All views are removed from the window's decor view before the base finish runs.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back that reaches here closes the activity at once, whatever page history the web view
        // holds.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mType == 1005 || 1108 == mType) {
                startActivity(new Intent(this, FrameworkActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows progress when a page starts and hides it when the page finishes, or after 10 seconds
     * if it never does.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress("");
            super.onPageStarted(view, url, favicon);
            //10s超时取消进度条
            Handler handler = new Handler();
            // Each page start posts its own timed dismissal, and nothing cancels it when the page
            // finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                }
            }, 10000);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setVisibility(View.VISIBLE);
            // Tracks the current page, including pages reached by following links.
            mUrl = url;
            dismissProgress();
        }
    }

}
