/*
 * Appends map entries to a URL as a query string.
 */
package com.galnonia.newsapp.net;

import java.net.URLEncoder;
import java.util.Map;

public class RequestUtil {
    @Deprecated
    public static String addBodyAsPostfix(String baseUrl, Map<String, ?> params){
        int i = 0;
        for (String key : params.keySet()) {
            if(params.get(key) == null)
                continue;
            if(i == 0)
                baseUrl += "?";
            else
               baseUrl += "&";

            String value = String.valueOf(params.get(key));
            try{
                value = URLEncoder.encode(value, "UTF-8");
            }catch(Exception e){
            }
            baseUrl += (key + "=" + value);
            i++;
        }

        return baseUrl;
    }
}
