/*
 * Volley request that unescapes HTML entities in the response, as JsonObjectRequest does, and
 * parses the result with Gson into a HashMap. The map goes to an IMarkedListener together with a
 * tag set by the caller. The tag must be set with setRequestType before the response is delivered,
 * or the listener receives null. getParams is not overridden, so no form body is sent.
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
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

/**
 * 带有动态标记的JSON对象请求
 * 响应数据经GSON转换为Map后，连同动态标记一起交给监听器。
 */
public class MarkedJsonObjectRequest extends Request<Map<String, Object>> {
    /** 动态标记对象*/
    protected Object m_dynamicTag = null;
    /** GSON类*/
    protected static final Gson m_gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    /** 获得的响应处理函数*/
    protected IMarkedListener<JSONObject> m_listener;

    /**
     * 构造函数
     * @param url 请求的URL地址
     * @param listener 监听器
     * @param errorListener 错误监听器
     */
    public MarkedJsonObjectRequest(int method, String url, IMarkedListener<JSONObject> listener, Response.ErrorListener errorListener,
                                   boolean isHttps) {
        // Only the host may change (VolleyUtil.addParams): no token parameters are added, and no
        // body parameters are supplied.
        super(method, VolleyUtil.addParams(method, url, null), errorListener);
        // One retry with a 3000 ms first timeout, so at most two sends, and the second is allowed
        // 6000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                3 * 1000/* 默认超时时间，应设置一个稍微大点儿的 */,
                1/* 默认最大尝试次数 */,
                1.0f));
        this.m_listener  = listener;
    }

    /**
     * Stores the object handed to the listener with the response; any object, including null, is
     * accepted.
     */
    public void setRequestType(Object p_dynamicTag)
    {
        m_dynamicTag = p_dynamicTag;
    }

    public Object getRequestType()
    {
        return m_dynamicTag;
    }

    /**
     * 拦截获得的响应数据，提供自定义的转换操作
     */
    @Override
    protected Response parseNetworkResponse(NetworkResponse response)
    {
        try {
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Example: {"n":"x &lt; y","k":3} becomes {"n":"x < y","k":3} before Gson sees it.
            jsonString = StringEscapeUtils.unescapeHtml4(jsonString.replace("&quot;","#########").replace("&#34;","#########"))
                    .replace("#########", "\\\"");
            // Gson's default handling of Object values applies: numbers become Double, so "k":3
            // arrives as 3.0, and nested objects arrive as maps.
            Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
            // A body that is a JSON array, or not JSON at all, makes Gson throw, and the catch
            // below turns that into a ParseError.
            return Response.success(m_gson.fromJson(jsonString, type), HttpHeaderParser.parseCacheHeaders(response));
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
     * 执行请求应答的回调
     */
    @Override
    protected void deliverResponse(Map<String, Object> response)
    {
        // Calls the two-argument onResponse rather than the single-argument Volley one, so
        // implementers receive the tag along with the map.
        m_listener.onResponse(m_dynamicTag, response);
    }
}
