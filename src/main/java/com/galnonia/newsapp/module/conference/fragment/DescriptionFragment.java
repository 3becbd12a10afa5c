/*
 * Shows a conference channel's description as an HTML page in a WebView. newInstance stores the
 * channel in the arguments, onCreate reads it back, and onCreateView sets up the WebView, builds a
 * Volley queue and calls requestData. The fetched body is wrapped in an HTML shell and passed to
 * fillContent. MyWebViewClient shows and hides the progress indicator around each page load and
 * sends .mp4 links to a full-screen video screen. The queue lives only as long as the view and is
 * stopped in onDestroyView.
 */
package com.galnonia.newsapp.module.conference.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.conferencemodel.ConferenceChannelsInfor;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import com.galnonia.newsapp.module.news.main.fragment.BaseSectionFragment;
import com.galnonia.newsapp.module.video.FullVideoActivity;
import com.galnonia.newsapp.net.StringRequest;
import com.galnonia.newsapp.util.HtmlUtil;
import com.galnonia.newsapp.view.BaseWebChromeClient;
import com.galnonia.newsapp.view.VideoImpl;

public class DescriptionFragment extends BaseSectionFragment {
    /**会议简介*/
    private WebView mWebView;
    private static final String MIMETYPE = "text/html";
    private static final String ENCODING = "utf-8";
    private MyWebViewClient mMyWebViewClient;
    protected NewsContentSection ContentSection;
    //会议频道的路径
    private ConferenceChannelsInfor channelsInfor;
    private RequestQueue mQueue;//请求队列
    protected Context mContext;

    /**
     * Puts the channel into the arguments under the key "args", the same key onCreate reads, so
     * both must change together. requestData calls channelsInfor.getUrl(), so the fragment needs
     * its channel set through this factory.
     */
    public static DescriptionFragment newInstance(ConferenceChannelsInfor channelsInfor){
        DescriptionFragment fragment = new DescriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable("args", channelsInfor);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelsInfor = (ConferenceChannelsInfor) getArguments().getSerializable("args");
        }
        // The activity context is kept for building the request queue and the video Intent later.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_descriptiong_layout, container,false);
        // A fresh queue is made each time the view is built, matching the stop in onDestroyView.
        mQueue = Volley.newRequestQueue(mContext);

        mMyWebViewClient = new MyWebViewClient();
        mWebView = (WebView) v.findViewById(R.id.webView);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        mWebView.setWebViewClient(mMyWebViewClient);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条覆盖在WebView内容区域内
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//加载速度
        mWebView.setBackgroundColor(Color.parseColor("#ffffff"));// 设置背景颜色 白色
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);// 设置字体大小,默认Normal

        //启用JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Android API版本号9对应Android2.3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // 设置WebView超出内容部分的样式
            // OVER_SCROLL_NEVER:不使用OverScroll界面
            mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        mWebView.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(getActivity(), mWebView)));
        initListener();
        // The request goes out only after the WebView and its client are set, because the response
        // calls fillContent, which writes to mWebView.
        requestData();
        return v;
    }

    @Override
    public void onDestroyView() {
        // The null check covers onDestroyView running before a queue was made; stopping it halts
        // the queue's dispatchers so no further requests from this view are processed.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroyView();
    }


    private void requestData() {
        // With an empty or null URL nothing is requested and the WebView stays blank, with no
        // message to the user.
        String url = channelsInfor.getUrl();
        if (!TextUtils.isEmpty(url)) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, null, new Response.Listener<String>() {
                @Override
                public void onResponse(String contentSection) {
                    // The response text becomes the page body: it follows the opening html tag and
                    // the shared head text from HtmlUtil.getHtmlHead2, and the body and html tags
                    // are then closed.
                    String newsBody = "<html class='day Pic" + HtmlUtil.getHtmlHead2() + contentSection + "</body></html>";
                    fillContent(newsBody);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A failure is printed and reported with a toast; the WebView keeps whatever
                    // it showed before.
                    System.out.println(volleyError.getMessage());
                    showToast("数据拉取失败，请重新尝试");
                }
            }, false);
            mQueue.add(stringRequest);
        }
    }

    public void fillContent(String html) {
        // The HTML string is loaded directly as utf-8 text/html rather than fetched from a URL,
        // with no history URL.
        mWebView.loadDataWithBaseURL("", html, MIMETYPE, ENCODING, null);
    }
    private void initListener(){

    }
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Only links ending in .mp4 open FullVideoActivity, with the link as "url" and the
            // section title as "title", or an empty string when ContentSection is null.
            if (url.endsWith(".mp4")) {
                Intent intent = new Intent(mContext, FullVideoActivity.class);

                intent.putExtra("title", ContentSection != null ? ContentSection.getTitle() : "");
                intent.putExtra("url", url);
                startActivity(intent);
            }

            // Returning true for every URL stops the WebView from navigating anywhere, so ordinary
            // links do nothing beyond the video case.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This pairs with dismissProgress in onPageFinished, so the indicator covers each load
            // of the page.
            showProgress();
        }
    }
}
