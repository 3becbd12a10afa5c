package com.galnonia.newsapp.util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.net.RequestUtil;
import com.galnonia.newsapp.network.BaseUrlProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The old line's Volley queue, and the URL that every net/ request is built with.
 */
public class VolleyUtil {

    private static RequestQueue sQueue;

    public static synchronized RequestQueue getQueue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(AppApplication.getInstance());
        }
        return sQueue;
    }

    /**
     * The URL a request goes to: a GET carries the parameters in its query; the host is the
     * base-URL setting's when that is set (BaseUrlProvider.rewrite).
     */
    public static String addParams(int method, String url, Map<String, String> map) {
        if (method == Request.Method.GET && map != null && !map.isEmpty()) {
            url = RequestUtil.addBodyAsPostfix(url, map);
        }
        return BaseUrlProvider.rewrite(url);
    }

    /** The request parameters, never null. */
    public static Map<String, String> addParamTk(Map<String, String> map, boolean isHttps) {
        return map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }
}
