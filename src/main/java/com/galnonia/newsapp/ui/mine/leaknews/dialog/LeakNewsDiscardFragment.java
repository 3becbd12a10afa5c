/*
 * Asks whether to discard or keep an unfinished leak-news draft and reports the user's choice
 * through an optional DiscardCallback. A button press calls onDiscard or onKeep and then dismisses
 * the dialog. Back or an outside touch calls onCancel. Every close ends with onDismiss, so each
 * path reports two callbacks.
 */
package com.galnonia.newsapp.ui.mine.leaknews.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public class LeakNewsDiscardFragment extends CompatDialogFragment {

    /**
     * Held only in a field and not in the arguments, so it must be set again on any new instance
     * before the dialog is used; a null callback makes every handler a no-op.
     */
    private DiscardCallback discardCallback;
    private String dialogTitle;

    private void onDiscardClicked(View v) {
        // The throttle is keyed on the button id, so fast repeats of the same button are ignored
        // before the callback runs.
        if (ClickThrottle.isFastClick(v.getId())) return;
        if (discardCallback != null) {
            discardCallback.onDiscard();
        }
        dismiss();
    }

    private void onKeepClicked(View v) {
        if (ClickThrottle.isFastClick(v.getId())) return;
        if (discardCallback != null) {
            discardCallback.onKeep();
        }
        dismiss();
    }

    /**
     * A cancelled dialog is also dismissed, so onCancel is followed by onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (discardCallback != null) {
            discardCallback.onCancel();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new CompatDialog(requireContext(), R.style.l);
        dialog.setContentView(R.layout.X6);
        // A null or empty title keeps the layout's default text, and the title must be set before
        // the dialog is created.
        if (!TextUtils.isEmpty(dialogTitle)) {
            ((TextView) dialog.findViewById(R.id.R)).setText(dialogTitle);
        }
        dialog.findViewById(R.id.V0).setOnClickListener(this::onDiscardClicked);
        dialog.findViewById(R.id.Nb).setOnClickListener(this::onKeepClicked);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (discardCallback != null) {
            discardCallback.onDismiss();
        }
    }

    public void setDiscardCallback(DiscardCallback discardCallback) {
        this.discardCallback = discardCallback;
    }

    public void setDialogTitle(String title) {
        this.dialogTitle = title;
    }

    public interface DiscardCallback {
        void onDiscard();

        void onKeep();

        void onCancel();

        void onDismiss();
    }

    /**
     * No-op implementation to extend, so callers override only the callbacks they need.
     */
    public static class EmptyDiscardCallback implements DiscardCallback {

        @Override
        public void onDiscard() {
            // empty
        }

        @Override
        public void onKeep() {
            // empty
        }

        @Override
        public void onCancel() {
            // empty
        }

        @Override
        public void onDismiss() {
            // empty
        }
    }
}
