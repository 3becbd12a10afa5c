/*
 * Reports whether a click comes within 600 ms of the last accepted one with the same key, and
 * keeps records for the 20 most recently added keys.
 */
package com.galnonia.newsapp.lib.click;

import android.text.TextUtils;

public class ClickThrottle {

    private static final BoundedQueue<ClickRecord> recentClicks = new BoundedQueue<>(20);

    /**
     * 判断是否快速点击，0.6秒内认为是快速点击
     */
    public static synchronized boolean isFastClick(Object tag) {
        String methodName;
        if (tag == null) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            // On the usual stack, index 0 is getStackTrace, 1 is isFastClick and 2 is its caller.
            methodName = elements[2].getMethodName();
        } else {
            methodName = tag.toString();
        }
        for (ClickRecord rc : recentClicks.toList()) {
            if (TextUtils.equals(rc.getMethodName(), methodName)) {
                return rc.isTooFrequent();
            }
        }
        ClickRecord newClickRecord = new ClickRecord(methodName);
        // A 21st distinct key evicts the oldest record, and that key's timing is forgotten.
        recentClicks.add(newClickRecord);
        return newClickRecord.isTooFrequent();
    }
}
