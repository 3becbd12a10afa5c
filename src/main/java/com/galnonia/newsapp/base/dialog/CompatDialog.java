/*
 * AppCompatDialog base in which every constructor ends by calling init, the single setup hook for
 * subclasses.
 */
package com.galnonia.newsapp.base.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class CompatDialog extends AppCompatDialog {

    public CompatDialog(Context context) {
        super(context);
        init();
    }

    public CompatDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected CompatDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Called during construction, before any subclass constructor body has run.
     */
    public void init(){

    }

}
