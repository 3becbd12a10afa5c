package com.galnonia.newsapp.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The OSS SDK's header map finds a header under its given or its lower-case name; the stand-in's JDK HTTP server
 * writes names as "Content-type" (a real OSS writes "Content-Type"), so the lookup ignores case whole.
 */
@Implements(className = "com.alibaba.sdk.android.oss.common.utils.CaseInsensitiveHashMap", isInAndroidSdk = false)
public class ShadowCaseInsensitiveHashMap {

    @RealObject
    private HashMap<Object, Object> real;

    @Implementation
    protected Object get(Object key) {
        for (Map.Entry<Object, Object> entry : real.entrySet()) {
            if (entry.getKey() instanceof String && ((String) entry.getKey()).equalsIgnoreCase(String.valueOf(key))) {
                return entry.getValue();
            }
        }
        return null;
    }
}
