/*
 * Abstract dialog fragment that forwards the framework's cancel and dismiss events to an optional
 * DiscardCallback. onConfirm and onDiscard are never called here, so firing them is left to
 * subclasses.
 */
package com.galnonia.newsapp.ui.dialog.common;

import android.content.DialogInterface;

import com.galnonia.newsapp.base.dialog.CompatDialogFragment;

public abstract class CompatCommonDialog extends CompatDialogFragment {

    protected DiscardCallback discardCallback;

    /**
     * Callback whose methods all do nothing.
     */
    public static class EmptyDiscardCallback implements DiscardCallback {
        @Override
        public void onConfirm() {}

        @Override
        public void onDiscard() {}

        @Override
        public void onCancel() {}

        @Override
        public void onDismiss() {}
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The superclass handles the cancel first, so the callback is notified only after that.
        super.onCancel(dialog);
        // A null callback, the state until setDiscardCallback is called, just skips the
        // notification.
        if (discardCallback != null) {
            discardCallback.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (discardCallback != null) {
            discardCallback.onDismiss();
        }
    }

    /**
     * Replaces any earlier callback; passing null stops all notifications.
     */
    public void setDiscardCallback(DiscardCallback discardCallback) {
        this.discardCallback = discardCallback;
    }


    public interface DiscardCallback {
        void onConfirm();

        void onDiscard();

        void onCancel();

        void onDismiss();
    }
}
