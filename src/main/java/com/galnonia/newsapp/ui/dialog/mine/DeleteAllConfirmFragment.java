/*
 * Builds its own CompatDialog in onCreateDialog with the confirm theme and layout, and fills the
 * message view from the arguments. Callbacks are optional, are set through setConfirmCallback, and
 * are skipped when null. The view with id cancel runs the confirm path, which reports onConfirm
 * and then dismisses. The secondary view reports onSecondary and keeps the dialog open. Framework
 * cancel and dismiss events are forwarded as onCancel and onDismiss, so a confirm tap reports
 * onConfirm and then onDismiss.
 */
package com.galnonia.newsapp.ui.dialog.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.lib.click.ClickThrottle;

/**
 * 一键清空确认
 */
public class DeleteAllConfirmFragment extends CompatDialogFragment {

    private String message;
    private ConfirmCallback callback;

    /**
     * The throttle is keyed by view id, so a second tap inside the throttle window does nothing.
     */
    private void onConfirmClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    /**
     * Unlike confirm, this does not dismiss, so the dialog stays open after onSecondary.
     */
    private void onSecondaryClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        if (callback != null) {
            callback.onSecondary();
        }
    }

    public static DeleteAllConfirmFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("key_message_info", message);
        DeleteAllConfirmFragment fragment = new DeleteAllConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        message = getArguments().getString("key_message_info");

        Dialog dialog = new CompatDialog(requireContext(), R.style.ConfirmDialogTheme);
        dialog.setContentView(R.layout.fragment_delete_all_confirm);
        View messageView = dialog.findViewById(R.id.message);
        // The instanceof check also rejects a null result, so a layout without a TextView under
        // this id simply shows no message.
        if (messageView instanceof TextView) {
            ((TextView) messageView).setText(message);
        }
        dialog.findViewById(R.id.cancel).setOnClickListener(this::onConfirmClick);
        dialog.findViewById(R.id.secondary).setOnClickListener(this::onSecondaryClick);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * The callback is held only in a field, not in the arguments, so after the fragment is rebuilt
     * from saved state it is null and every callback call is skipped.
     */
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.callback = confirmCallback;
    }

    public interface ConfirmCallback {

        void onConfirm();

        void onSecondary();

        void onCancel();

        void onDismiss();

    }

    /**
     * No-op implementation, so callers can subclass it and override only the events they need.
     */
    public static class EmptyConfirmCallback implements ConfirmCallback {

        @Override
        public void onConfirm() {

        }

        @Override
        public void onSecondary() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onDismiss() {

        }

    }

}
