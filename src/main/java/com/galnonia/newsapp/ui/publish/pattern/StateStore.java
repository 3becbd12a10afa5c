/*
 * Stores one object per class, gives out per-class subjects for watching updates, and can drop
 * entries.
 */
package com.galnonia.newsapp.ui.publish.pattern;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 存储对象
 */
public interface StateStore {

    void store(@NonNull Object obj);

    @Nullable
    <T> T get(Class<T> clazz);

    <T> void remove(Class<T> clazz);

    <T> StateSubject<T> subjectOf(Class<T> clazz);

    void clear();
}
