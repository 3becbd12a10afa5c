/*
 * Records when one comment id last passed a throttle check.
 */
package com.galnonia.newsapp.lib.comment;

class CommentTimestamp {

    private final String commentId;
    private long lastTimeMillis = 0;
    private static final int MIN_INTERVAL_MS = 300;
    
    public CommentTimestamp(String commentId) {
        this.commentId = commentId;
    }

    public boolean isThrottled() {
        long currTimeMillis = System.currentTimeMillis();
        // A call within 300 ms of the last allowed call, including exactly 300, returns true and
        // leaves the time unchanged. So calls at 0, 200 and 400 ms give false, true, false.
        if (currTimeMillis - lastTimeMillis <= MIN_INTERVAL_MS) {
            return true;
        }
        lastTimeMillis = currTimeMillis;
        return false;
    }

    public String getCommentId() {
        return commentId;
    }

}
