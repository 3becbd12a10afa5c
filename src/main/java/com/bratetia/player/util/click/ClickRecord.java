/*
 * Throttles one key: a check passes only if more than 300 ms have gone by since the last passing
 * check. For example it passes at 1000, is blocked at 1300 and passes at 1301.
 */
package com.bratetia.player.util.click;

class ClickRecord {
    private static final int MIN_INTERVAL_MS = 300;
    private String methodName;
    private long lastTime = 0;

    public ClickRecord(String methodName) {
        this.methodName = methodName;
    }

    public boolean isThrottled() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastTime > MIN_INTERVAL_MS) {
            lastTime = curTime;
            return false;
        }
        return true;
    }

    public String getMethodName() {
        return methodName;
    }
}
