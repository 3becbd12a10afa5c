/*
 * Volley listener with an extra method that the marked requests call with their tag and the parsed
 * map.
 */
package com.galnonia.newsapp.net;

import com.android.volley.Response;

import java.util.Map;

public interface IMarkedListener<T> extends Response.Listener<T> {
    public void onResponse(Object dynamicTag, Map<String, Object> data);
}
