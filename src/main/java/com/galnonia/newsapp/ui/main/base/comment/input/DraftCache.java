/*
 * Holds one process-wide map from Long keys to draft text. getDrafts returns that live map, so
 * callers read and write it directly.
 */
package com.galnonia.newsapp.ui.main.base.comment.input;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class DraftCache {

    @NonNull
    public static final DraftCache INSTANCE = new DraftCache();

    private DraftCache() {
    }

    @NonNull
    private static final HashMap<Long, String> drafts = new HashMap<>();

    @NonNull
    public static HashMap<Long, String> getDrafts() {
        return drafts;
    }
}
