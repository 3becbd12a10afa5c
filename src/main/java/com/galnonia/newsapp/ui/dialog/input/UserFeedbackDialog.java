/*
 * Feedback confirmation dialog with the same two-button and callback flow as DiscardFragment, plus
 * a title chosen from a feedback type in its arguments. newInstance attaches the caller's bundle,
 * and onCreate reads the "key_feedback_type" string from it. onCreateDialog, which the framework
 * runs after onCreate, then picks one of two title strings from that value. Button clicks are
 * throttled, notify the callback, then dismiss; cancel and dismiss are forwarded after the
 * superclass handles them.
 */
package com.galnonia.newsapp.ui.dialog.input;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public class UserFeedbackDialog extends CompatDialogFragment {

    /**
     * Read once in onCreate; null when the key is absent, which selects the default title.
     */
    private String feedbackType;
    private DiscardCallback discardCallback;

    /**
     * Callback whose methods all do nothing.
     */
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
        if (discardCallback != null) {
            discardCallback.onCancel();
        }
    }

    private void onConfirmClick(View v) {
        // A fast repeat on the same view id returns before both the callback and dismiss.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (null != discardCallback) {
            discardCallback.onConfirm();
        }
        dismiss();
    }

    private void onDiscardClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (null != discardCallback) {
            discardCallback.onDiscard();
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString is called without a null check, so the fragment must have arguments, as
        // newInstance provides.
        Bundle args = getArguments();
        feedbackType = args.getString("key_feedback_type");
    }

    /**
     * The bundle is attached as given; the type is expected under "key_feedback_type".
     */
    public static UserFeedbackDialog newInstance(Bundle args) {
        UserFeedbackDialog f = new UserFeedbackDialog();
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new CompatDialog(requireContext(), R.style.CommonDialog);
        dialog.setContentView(R.layout.dialog_user_feedback);
        TextView title = dialog.findViewById(R.id.title);
        // If the layout lacks a title view, setting the text is skipped.
        if (title != null) {
            // Example: type "3" shows the alternate title, while "1" or null falls to the default
            // one.
            if (TextUtils.equals(feedbackType, "3")) {
                title.setText(R.string.feedback_title_alternate);
            } else {
                title.setText(R.string.feedback_title_default);
            }
        }
        // Unlike the title, the buttons are not null-checked, so the layout must contain both ids.
        dialog.findViewById(R.id.confirm_button).setOnClickListener(this::onConfirmClick);
        dialog.findViewById(R.id.discard_button).setOnClickListener(this::onDiscardClick);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != discardCallback) {
            discardCallback.onDismiss();
        }
    }

    /**
     * Replaces any earlier callback; null silences every event.
     */
    public void setDiscardCallback(DiscardCallback callback) {
        this.discardCallback = callback;
    }

    /**
     * Separate from the identically shaped interface in DiscardFragment, so an implementation of
     * one cannot be passed where the other is expected.
     */
    public interface DiscardCallback {
        void onConfirm();

        void onDiscard();

        void onCancel();

        void onDismiss();
    }
}
