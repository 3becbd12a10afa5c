/*
 * Callback that receives a tag chosen by the caller together with a parsed JSONObject.
 */
package com.galnonia.newsapp.net;

import org.json.JSONObject;

public interface IMarkedJsonListener<T> {
    public void onResponse(Object dynamicTag, JSONObject data);
}
