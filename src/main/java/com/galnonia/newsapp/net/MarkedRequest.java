/*
 * Volley request that posts a caller's map as form parameters unchanged. It reads the response
 * with a chosen charset, or one taken from the headers, and delivers it as a Gson map with a tag
 * set by the caller. setType picks the result's shape: a JSON object as it is, a JSON array keyed
 * by position, or a JSON array wrapped under "content". Errors appear as a toast before they reach
 * the error listener. No retry policy is set, so Volley's default applies.
 */
package com.galnonia.newsapp.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.util.VolleyUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MarkedRequest extends Request<Map<String, Object>> {
    //此常量标示是否需要数据转换，0-默认不转换，1-数组转对象，2-数组转内容
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ARRAY_TO_OBJECT = 1;
    public static final int TYPE_ARRAY_TO_CONTENT = 2;
    /** 动态标记对象*/
    protected Object m_dynamicTag = null;
    /** GSON类*/
    protected static final Gson m_gson = new Gson();
    /** 需要转换的类型*/
    protected int m_type = TYPE_DEFAULT;
    /** 转换的字符集编码类型*/
    protected String m_charset = "dynamic";
    /** 获得的响应处理函数*/
    protected IMarkedListener<JSONObject> m_listener;
    /** 原始的请求数据*/
    protected Map<String, String> m_map;

    /**
     * 构造函数
     */
    public MarkedRequest(int method, String url,  Map<String, String> map,IMarkedListener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        // Only the host may change (VolleyUtil.addParams); map reaches the server only through
        // getParams, with no token parameters added.
        super(method, VolleyUtil.addParams(method, url, null), errorListener);
        // Kept exactly as given and returned by getParams; it is not added to the URL.
        this.m_map = map;
        this.m_listener = listener;
    }

    public void setRequestType(Object p_dynamicTag)
    {
        m_dynamicTag = p_dynamicTag;
    }

    public Object getRequestType()
    {
        return m_dynamicTag;
    }

    /**
     * Takes a Java charset name or "dynamic"; a name the platform does not support makes parsing
     * end in a ParseError.
     */
    public void setCharset(String charset)
    {
        m_charset = charset;
    }

    /**
     * Expects TYPE_DEFAULT, TYPE_ARRAY_TO_OBJECT or TYPE_ARRAY_TO_CONTENT, and must be set before
     * the response is parsed.
     */
    public void setType(int p_type)
    {
        m_type = p_type;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // For POST and PUT, Volley form-encodes m_map as the request body.
        return m_map;
    }

    /**
     * 拦截获得的响应数据，提供自定义的转换操作
     */
    @Override
    protected Response parseNetworkResponse(NetworkResponse response)
    {
        // Only UnsupportedEncodingException is caught below; Gson exceptions, such as an array
        // body under TYPE_DEFAULT, propagate out of this method to Volley.
        try {
            String jsonString;
            // "dynamic" is a marker, not a charset: it selects the Content-Type charset, with
            // ISO-8859-1 as the fallback.
            if(m_charset.equals("dynamic"))
                jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
            else
                jsonString = new String(response.data, m_charset);

            if(m_type == TYPE_DEFAULT)
            {
                // The body must be a JSON object; numbers inside it arrive as Double.
                Type type = new TypeToken<Map<String, Object>>(){}.getType();
                return Response.success((Map<String, Object>)m_gson.fromJson(jsonString, type), HttpHeaderParser.parseCacheHeaders(response));
            }
            else if(m_type == TYPE_ARRAY_TO_OBJECT)
            {
                Type type = new TypeToken<ArrayList<Map<String, Object>>>(){}.getType();
                ArrayList<Map<String, Object>> temp = m_gson.fromJson(jsonString, type);

                Map<String, Object> response_data = new HashMap<String, Object>();
                // Each element is stored under the map's size before insertion, so the keys run
                // "0", "1" and so on in array order. Example: [{"a":1},{"b":2}] gives
                // {"0":{a=1.0},"1":{b=2.0}}, and an empty array gives an empty map. A HashMap does
                // not iterate in key order, so read the entries by index key.
                for (Map<String, Object> data : temp) {
                    response_data.put(response_data.size() + "", data);
                }

                return Response.success(response_data, HttpHeaderParser.parseCacheHeaders(response));
            }else if(m_type == TYPE_ARRAY_TO_CONTENT)
            {
                Type type = new TypeToken<ArrayList<Map<String, Object>>>(){}.getType();
                ArrayList<Map<String, Object>> data = m_gson.fromJson(jsonString, type);
                Map<String, Object> temp = new HashMap<String, Object>();
                // The whole list sits under the single key "content"; for example, [{"a":1}]
                // becomes {content=[{a=1.0}]}.
                temp.put("content", data);

                return Response.success(temp, HttpHeaderParser.parseCacheHeaders(response));
            }

            return null;
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Overrides Volley's delivery: errors show as a toast, and then the constructor's
        // ErrorListener is called.
        ToastUtil.showToast(error.toString());
        super.deliverError(error);
    }

    /**
     * 执行请求应答的回调
     */
    @Override
    protected void deliverResponse(Map<String, Object> response)
    {
        // Passes the tag set through setRequestType, or null if none was set, together with the
        // parsed map.
        m_listener.onResponse(m_dynamicTag, response);
    }
}
