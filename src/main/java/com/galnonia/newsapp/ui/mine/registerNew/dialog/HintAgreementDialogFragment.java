/*
 * Shows an agreement prompt that the user cannot cancel, with agree and disagree buttons and links
 * to the user agreement and privacy policy pages, and reports the outcome through a Listener set
 * by the caller. onCreateDialog builds the dialog and wires each view, and every click first
 * passes a fast-click throttle keyed by view id. Agree and disagree notify the listener and then
 * dismiss, so onDismiss follows either choice. The listener field is read when each event fires,
 * so setListener works before or after the dialog is shown, and with none set the events are
 * dropped.
 */
package com.galnonia.newsapp.ui.mine.registerNew.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public class HintAgreementDialogFragment extends CompatDialogFragment{

    public interface Listener {
        void onDisagree();
        void onAgree();
        void onCancel();
        void onDismiss();
    }

    /**
     * No-op Listener for callers that only need to override some of the callbacks.
     */
    public static class EmptyListener implements Listener {

        @Override
        public void onDisagree() {

        }

        @Override
        public void onAgree() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onDismiss() {

        }
    }

    private Listener listener;

    /**
     * A fast repeat click on the same view id is ignored, so onDisagree fires once. Copying the field
     * to a local keeps the null check and the call on the same reference.
     */
    private void onDisagreeClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDisagree();
        }
        // The listener is notified before dismissing, so onDisagree always comes before onDismiss.
        dismiss();
    }

    /**
     * Uses the same throttle, notify, then dismiss order as onDisagreeClick, so onAgree is
     * delivered before onDismiss.
     */
    private void onAgreeClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        Listener listener = this.listener;
        if (listener != null) {
            listener.onAgree();
        }
        dismiss();
    }

    /**
     * Static because it uses no fragment state; only the throttle decides whether the privacy page
     * opens.
     */
    private static void onPrivacyClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        PageJumper.openPrivacyPolicy(false, null, null, false);
    }

    private static void onUserAgreementClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        PageJumper.openUserInstruction(null, null, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first, so the listener's onDismiss comes after the fragment's own
        // dismissal handling.
        super.onDismiss(dialog);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CompatDialog dialog = new CompatDialog(requireContext(), R.style.l);
        dialog.setContentView(R.layout.o0);
        dialog.findViewById(R.id.V0)
                .setOnClickListener(HintAgreementDialogFragment.this::onDisagreeClick);
        dialog.findViewById(R.id.Nb)
                .setOnClickListener(HintAgreementDialogFragment.this::onAgreeClick);
        // This finds the same view as the agree button, so the agree button's text is drawn with
        // fake bold.
        TextView title = dialog.findViewById(R.id.Nb);
        title.getPaint().setFakeBoldText(true);

        dialog.findViewById(R.id.t5).setOnClickListener(HintAgreementDialogFragment::onUserAgreementClick);
        dialog.findViewById(R.id.u5).setOnClickListener(HintAgreementDialogFragment::onPrivacyClick);

        // Back presses and outside taps cannot close the dialog, which leaves the two buttons as
        // the way out.
        setCancelable(false);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
