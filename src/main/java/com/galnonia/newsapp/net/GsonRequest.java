/*
 * Volley request that sends form parameters and its own User-Agent header, reads the response body
 * as text and maps it with Gson onto the class passed in. Volley calls parseNetworkResponse on a
 * worker thread. A parsed value then goes through deliverResponse to the listener. Any failure
 * while parsing becomes a ParseError for the error listener.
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    private final Gson mGson;
    private final Response.Listener<T> mListener;
    private       Class<T>             mClass;
    private Map<String, String> mMap;

    public GsonRequest(int method, String url, Map<String, String> map, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, boolean isHttps) {
        // The URL goes through VolleyUtil.addParams with the map as returned by
        // VolleyUtil.addParamTk, and mMap below keeps the result of a second addParamTk call for
        // use as the form body.
        super(method, VolleyUtil.addParams(method, url, VolleyUtil.addParamTk(map, isHttps)), errorListener);
        this.mMap = VolleyUtil.addParamTk(map, isHttps);
        mListener = listener;
        mGson = new Gson();
        mClass = clazz;
        // DefaultRetryPolicy takes a 3000 ms first timeout, a retry count of 1 and a backoff
        // multiplier of 1.0. So a request is sent at most twice, and the retry waits 3000 + 3000 ×
        // 1.0 = 6000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                3 * 1000/* 默认超时时间，应设置一个稍微大点儿的 */,
                1/* 默认最大尝试次数 */,
                1.0f));
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley reads these only for methods with a body, such as POST or PUT, and encodes them
        // as a form; a GET sends none of them.
        return mMap;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call and holds only User-Agent, so this request adds no other
        // headers of its own.
        Map<String, String> httpHeaders = new HashMap();//需要作为头部放入
        // The value joins a fixed prefix, the app version, the Tool.getIMEI value and the device
        // model with underscores.
        httpHeaders.put("User-Agent", "SZBAPPUA_android_" + Tool.getAPPVersion(AppApplication.getInstance()) + "_" + Tool.getIMEI(AppApplication.getInstance()) + "_" + Tool.getMOBILE_MODEL());
        return httpHeaders;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // HttpHeaderParser.parseCharset takes the charset from Content-Type and falls back to
            // ISO-8859-1 when none is given.
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));
           // Gson returns null for an empty body, so the listener can then receive null; the cache
           // entry is derived from the response headers.
           return Response.success(mGson.fromJson(jsonString,mClass),HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }catch (JsonSyntaxException e){
            e.printStackTrace();
           return Response.error(new ParseError(e));
        }catch (Exception e){
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

}
