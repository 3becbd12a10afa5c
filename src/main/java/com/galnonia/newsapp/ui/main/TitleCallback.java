/*
 * Callback told the new title, which is declared non-null, when it changes.
 */
package com.galnonia.newsapp.ui.main;

import androidx.annotation.NonNull;

public interface TitleCallback {
    void onTitleChanged(@NonNull String title);
}
