/*
 * Contract for a view that reports whether it is still attached, so callers can skip work once it
 * is gone.
 */
package com.galnonia.newsapp.base;

public interface AttachedView {

    boolean viewAdded();
}
