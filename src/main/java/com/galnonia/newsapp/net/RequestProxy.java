/*
 * Wraps a JsonObjectRequest so that one IRequester sees each JSON result after the server's status
 * field has been checked. requestData builds and queues the request. When a response arrives,
 * beforeProxyCallback runs, then afterProxyCallback receives the URL and either the JSON or null.
 * A non-zero status also shows the server's msg text as a toast.
 */
package com.galnonia.newsapp.net;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.util.VolleyUtil;
import cn.bratetia.android.toast.ToastUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends JsonObjectRequests on a queue shared by all instances and routes every result to one IRequester.
 */
public class RequestProxy {
    /** 消息队列*/
    protected RequestQueue m_queue;
    /** 请求回调处理器*/
    protected IRequester   m_requester;

    public RequestProxy(IRequester requester){
        // Fetched once per proxy; if VolleyUtil.getQueue returns null, requestData sends nothing
        // and no callback runs.
        m_queue     = VolleyUtil.getQueue();
        m_requester = requester;
    }

    public final void requestData(int method, final String REQUEST_URL, Map<String, String> p_requestParams){
        JsonObjectRequest jsonRequest = new JsonObjectRequest(method,REQUEST_URL, p_requestParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Called only for responses; the error path below skips it and goes
                        // straight to afterProxyCallback.
                        m_requester.beforeProxyCallback();
                        try {
                            if (response.has("status")) {
                                // getInt also accepts numeric strings such as "0"; a value like
                                // "ok" throws JSONException, and the catch then passes the full
                                // response on.
                                if (response.getInt("status") == 0) {
                                    m_requester.afterProxyCallback(REQUEST_URL, response);
                                } else {
                                    // If msg is missing, getString throws before the null
                                    // callback, so the catch delivers the full response instead.
                                    ToastUtil.makeTextAndShow(response.getString("msg"));
                                    m_requester.afterProxyCallback(REQUEST_URL, null);
                                }
                            } else {
                                m_requester.afterProxyCallback(REQUEST_URL, response);
                            }
                        } catch (JSONException e) {
                            try {
                                m_requester.afterProxyCallback(REQUEST_URL, response);
                            } catch (Exception e1) {
                                e.printStackTrace();
                                e1.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Network and parse errors reach the requester as null data, the same as a
                // non-zero status.
                m_requester.afterProxyCallback(REQUEST_URL, null);
            }
        }, false);
        if(m_queue!=null) {
            m_queue.add(jsonRequest);
        }
    }
}
