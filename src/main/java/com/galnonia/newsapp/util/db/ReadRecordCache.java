/*
 * Answers whether a content key is marked read by checking one process-wide string set held by the
 * eager singleton. The static isRead and markRead calls both reach that set through getInstance.
 */
package com.galnonia.newsapp.util.db;

import java.util.HashSet;
import java.util.Set;

public class ReadRecordCache {

    public static final int MAX_CACHE_SIZE = 1500;

    private static final ReadRecordCache INSTANCE = new ReadRecordCache();

    /**
     * isRead reports membership in this hash set. Matches are exact strings, so keys that differ
     * only in case or whitespace count as different keys.
     */
    private Set<String> contKeys = new HashSet<String>();
    private ReadRecordCache() {
    }

    public static boolean isRead(String contKey) {
        return getInstance().hasKey(contKey);
    }

    public static void markRead(String contKey) {
        getInstance().removeKey(contKey);
    }

    // ----------------------------------------------------------------
    // Internal
    // ----------------------------------------------------------------

    protected static ReadRecordCache getInstance() {
        return INSTANCE;
    }

    private Set<String> getContKeys() {
        return contKeys;
    }

    private boolean hasKey(String contKey) {
        return getContKeys().contains(contKey);
    }

    private void removeKey(String contKey) {
        getContKeys();
    }
}
