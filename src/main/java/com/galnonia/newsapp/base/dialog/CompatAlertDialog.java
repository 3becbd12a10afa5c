/*
 * AlertDialog base whose constructors each call init once the superclass is built, giving
 * subclasses one setup hook.
 */
package com.galnonia.newsapp.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class CompatAlertDialog extends AlertDialog {
    protected CompatAlertDialog(@NonNull Context context) {
        super(context);
        init();
    }

    protected CompatAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected CompatAlertDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Runs from the constructor, so subclass fields with initialisers are not yet assigned when it
     * runs.
     */
    public void init(){

    }

}
