/*
 * Two-button confirmation dialog that builds its own CompatDialog from a fixed layout and reports
 * the outcome through an optional DiscardCallback. Each button notifies its callback method and
 * then dismisses. Framework cancel and dismiss events are forwarded after the superclass handles
 * them, so a discard click yields onDiscard followed by onDismiss.
 */
package com.galnonia.newsapp.ui.dialog.input;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public class DiscardFragment extends CompatDialogFragment {

    /**
     * Not saved in instance state, so a recreated fragment starts with null and sends no events.
     */
    private DiscardCallback callback;

    public static class EmptyDiscardCallback implements DiscardCallback {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onDiscard() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onDismiss() {
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        // Throttling is keyed on the view id; a fast repeat returns before both the callback and
        // dismiss.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (null != callback) {
            callback.onConfirm();
        }
        // The callback runs before dismiss, so onConfirm always precedes onDismiss.
        dismiss();
    }

    private void onDiscardClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (null != callback) {
            callback.onDiscard();
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is set on the dialog itself, so the buttons are looked up on the dialog
        // rather than on a fragment view.
        Dialog dialog = new CompatDialog(requireContext(), R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_discard);
        // Both buttons must be in the layout, since findViewById returning null would throw here.
        dialog.findViewById(R.id.confirm_button).setOnClickListener(this::onConfirmClick);
        dialog.findViewById(R.id.discard_button).setOnClickListener(this::onDiscardClick);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != callback) {
            callback.onDismiss();
        }
    }

    /**
     * Replaces any earlier callback; null silences every event.
     */
    public void setDiscardCallback(DiscardCallback callback) {
        this.callback = callback;
    }

    public interface DiscardCallback {
        void onConfirm();

        void onDiscard();

        void onCancel();

        void onDismiss();
    }
}
