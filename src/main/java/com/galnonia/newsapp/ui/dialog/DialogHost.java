/*
 * Contract through which a dialog reaches its host, which must always supply a non-null Activity.
 */
package com.galnonia.newsapp.ui.dialog;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface DialogHost {

    void onFinish();

    void setLoading(boolean shouldShow);

    void dismissView();


    @NotNull Activity getActivity();
}
