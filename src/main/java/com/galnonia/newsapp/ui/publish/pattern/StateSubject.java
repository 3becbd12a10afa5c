/*
 * Per-class handle for applying an update to a stored value and managing its observers.
 */
package com.galnonia.newsapp.ui.publish.pattern;

public interface StateSubject<T> {

    void update(ValueUpdater<T> updater);

    void removeObserver(ValueObserver<T> observer);

    void addObserver(ValueObserver<T> observer);
}
