/*
 * Decides whether a click repeats a recent one. Each click is keyed by the tag's string, or by a
 * method name taken from the call stack when there is no tag, and each key keeps one throttling
 * record in a 20-entry history.
 */
package com.bratetia.player.util.click;

import android.text.TextUtils;

public class ClickGuard {
    private static BoundedQueue<ClickRecord> clickHistory = new BoundedQueue<>(20);

    public static boolean isRepeatClick(Object tag) {
        String key;
        if (tag == null) {
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            key = stackTraceElement.getMethodName();
        } else {
            key = tag.toString();
        }
        for (ClickRecord record : clickHistory.snapshot()) {
            if (TextUtils.equals(record.getMethodName(), key)) {
                return record.isThrottled();
            }
        }

        // A new key's first check always passes, because its record starts with a last time of 0;
        // once 20 other keys are added after it, it is evicted and counts as new again.
        ClickRecord newRecord = new ClickRecord(key);
        clickHistory.addItem(newRecord);
        return newRecord.isThrottled();
    }
}
