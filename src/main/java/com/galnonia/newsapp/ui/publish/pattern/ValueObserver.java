/*
 * Callback that receives the value produced by each subject update.
 */
package com.galnonia.newsapp.ui.publish.pattern;

public interface ValueObserver<T> {

    void onChanged(T t);
}
