package com.galnonia.newsapp.ui.dialog;

import android.app.Activity;

import p8.d_2;

public interface DialogHost {

    void onFinish();

    /**
     * true shows the loading indicator, false hides it.
     */
    void setLoading(boolean shouldShow);

    void dismissView();


    @d_2 Activity getActivity();
}
