/*
 * Computes a new value from the current one, which may be null.
 */
package com.galnonia.newsapp.ui.publish.pattern;

import androidx.annotation.Nullable;

public interface ValueUpdater<T> {

    T update(@Nullable T mine);
}
