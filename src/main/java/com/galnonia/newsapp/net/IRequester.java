/*
 * Callbacks for RequestProxy: beforeProxyCallback runs when a response arrives, then
 * afterProxyCallback gets the URL and either the JSON or null.
 */
package com.galnonia.newsapp.net;

import org.json.JSONObject;

public interface IRequester {
    public void beforeProxyCallback();

    public void afterProxyCallback(String url, JSONObject data);
}
