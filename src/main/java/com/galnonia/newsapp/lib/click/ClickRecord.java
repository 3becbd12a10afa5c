/*
 * Records when a named action was last allowed and rejects repeats within 600 ms.
 */
package com.galnonia.newsapp.lib.click;

class ClickRecord {

    private static final int MIN_INTERVAL_MS = 600;
    private final String methodName;
    private long lastTime = 0;

    public ClickRecord(String methodName) {
        this.methodName = methodName;
    }

    /**
     * 避免快速点击
     */
    public boolean isTooFrequent() {
        long elapsed = System.currentTimeMillis();
        // Only accepted calls move lastTime, so rejected taps don't extend the wait: accepted
        // 1000, rejected 1500, accepted 1700.
        if (elapsed - lastTime > MIN_INTERVAL_MS) {
            lastTime = elapsed;
            return false;
        }
        return true;
    }

    public String getMethodName() {
        return methodName;
    }
}
