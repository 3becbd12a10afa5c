package com.galnonia.newsapp.ui.main;

import nullness.NonNull2;

public interface TitleCallback {
    /**
     * Callers must pass a non-null title; implementations may rely on it.
     */
    void onTitleChanged(@NonNull2 String title);
}
