/*
 * Volley request that posts form parameters, unescapes HTML entities in the response text and
 * parses the result into an org.json JSONObject for the listener. Its URL, body parameter and
 * retry setup match the other request classes here. Its User-Agent also carries the push
 * registration ID. Callers can store an integer request ID on it and read it back, but the class
 * itself only holds that value.
 */
package com.galnonia.newsapp.net;

import cn.jpush.android.api.JPushInterface;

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
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    private final Response.Listener<JSONObject> mListener;
    private Map<String, String> mMap;
    /** volley 队列与request 返回数据的自定义 标记有关*/
    private int mRequestId;

    public JsonObjectRequest(int method, String url, Map<String, String> map, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean isHttps) {
        super(method, VolleyUtil.addParams(method, url, VolleyUtil.addParamTk(map, isHttps)), errorListener);
        this.mMap = VolleyUtil.addParamTk(map, isHttps);
        mListener = listener;
        // One retry with a 3000 ms first timeout: at most two sends, and the second is allowed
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
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from Content-Type, or ISO-8859-1 when the header names none.
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Quote entities are parked on a placeholder so unescapeHtml4 cannot turn them into
            // bare quotes that would end a JSON string. They come back as \", so &quot;a&quot;
            // inside a value becomes \"a\". Body text that already contains the placeholder is
            // turned into \" as well.
            jsonString = StringEscapeUtils.unescapeHtml4(jsonString.replace("&quot;","#########").replace("&#34;","#########"))
                    .replace("#########", "\\\"");
            // Example: {"t":"a &amp; b"} reaches this line as {"t":"a & b"}. A body whose top
            // level is an array, or that is not JSON, throws JSONException here and is delivered
            // as a ParseError.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }catch (Exception e){
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }


    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> httpHeaders = new HashMap();//需要作为头部放入
        // Unlike the sibling classes, this value uses Tool.getIMEI2 and appends the fixed text
        // _JPushRegIdtest followed by JPushInterface.getRegistrationID.
        httpHeaders.put("User-Agent", "SZBAPPUA_android_" + Tool.getAPPVersion(AppApplication.getInstance()) + "_" + Tool.getIMEI2(AppApplication.getInstance()) + "_" + Tool.getMOBILE_MODEL()+"_JPushRegIdtest"+ JPushInterface.getRegistrationID(AppApplication.getInstance()));
        return httpHeaders;
    }

    /**
     * Returns the caller-assigned ID; nothing in this class sets it apart from setRequestId.
     */
    public int getRequestId() {
        return mRequestId;
    }

    public void setRequestId(int requestId) {
        mRequestId = requestId;
    }
}
