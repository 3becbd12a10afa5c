/*
 * Throttles repeated checks on the same comment id across the process. It remembers the five most
 * recently seen ids in one shared static queue, and the class lock guards it.
 */
package com.galnonia.newsapp.lib.comment;

import android.text.TextUtils;

public class CommentRateLimiter {

    private static final BoundedQueue<CommentTimestamp> recentComments = new BoundedQueue<>(5);

    synchronized public static boolean isRecentlyCommented(String commentId) {
        for (CommentTimestamp cmtStamp : recentComments.snapshot()) {
            if (TextUtils.equals(cmtStamp.getCommentId(), commentId)) {
                return cmtStamp.isThrottled();
            }
        }
        // An unseen id gets a new entry, which may evict the oldest id. Its first check returns
        // false because its last time starts at zero.
        CommentTimestamp newTimeStamp = new CommentTimestamp(commentId);
        recentComments.add(newTimeStamp);
        return newTimeStamp.isThrottled();
    }

}
