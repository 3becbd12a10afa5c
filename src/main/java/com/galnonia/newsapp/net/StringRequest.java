/*
 * Volley request that posts form parameters and delivers the response text as a plain String after
 * HTML-entity unescaping, without parsing it. Its URL, body parameters, retry policy and
 * User-Agent are set up as in GsonRequest. Callers can store an integer request ID on it.
 */
package com.galnonia.newsapp.net;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galnonia.newsapp.AppApplication;
import com.galnonia.newsapp.util.Tool;
import com.galnonia.newsapp.util.VolleyUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> mListener;
    private Map<String, String> mMap;
    /** volley 队列与request 返回数据的自定义 标记有关*/
    private int mRequestId;

    public StringRequest(int method, String url, Map<String, String> map, Response.Listener<String> listener, Response.ErrorListener errorListener, boolean isHttps) {
        super(method, VolleyUtil.addParams(method, url, VolleyUtil.addParamTk(map, isHttps)), errorListener);
        this.mMap = VolleyUtil.addParamTk(map, isHttps);
        mListener = listener;
        // One retry with a 3000 ms first timeout, so at most two sends, and the second is allowed
        // 6000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                3 * 1000/* 默认超时时间，应设置一个稍微大点儿的 */,
                1/* 默认最大尝试次数 */,
                1.0f));
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mMap;
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Quote entities come back as backslash-quote, so a body of &quot;hi&quot; is
            // delivered as \"hi\" with the backslashes kept.
            jsonString = StringEscapeUtils.unescapeHtml4(jsonString.replace("&quot;", "#########").replace("&#34;", "#########"))
                    .replace("#########", "\\\"");

            // No JSON check is made, so any body, including an empty one, succeeds unless its
            // charset is unsupported.
            return Response.success(jsonString , HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }catch (Exception e){
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> httpHeaders = new HashMap();//需要作为头部放入
        // The User-Agent joins a fixed prefix, the app version, the Tool.getIMEI value and the
        // device model with underscores.
        httpHeaders.put("User-Agent", "SZBAPPUA_android_" + Tool.getAPPVersion(AppApplication.getInstance()) + "_" + Tool.getIMEI(AppApplication.getInstance()) + "_" + Tool.getMOBILE_MODEL());
        return httpHeaders;
    }
    /**
     * Returns the caller-assigned ID; the class itself only stores it.
     */
    public int getRequestId() {
        return mRequestId;
    }

    public void setRequestId(int requestId) {
        mRequestId = requestId;
    }
}
