/*
 * Shows the privacy-policy consent dialog. Its text carries two links, one opening the privacy
 * policy and one opening the user instructions through PageJumper. onBindView finds the text and
 * the two buttons, and setupDialogListeners builds the links and attaches the button and back-key
 * listeners. Agree and disagree each notify the PrivacyPolicyCallback and then dismiss. Every
 * dismissal, including the one made by the back key, reaches onDismiss and so the callback's
 * onDismiss. Only agree stores the accepted flag in AppPrefs.
 */
package com.galnonia.newsapp.ui.dialog.privacypolicy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.activity.ActivityTracker;

import app.prefs.AppPrefs;

public class PrivacyPolicyDialog extends CompatDialogFragment {

    public TextView contentText;

    public TextView agreeButton;

    public TextView disagreeButton;

    /**
     * Optional; each call site checks for null, so with none set the buttons still dismiss the
     * dialog.
     */
    private PrivacyPolicyCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.B0;
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        contentText = rootView.findViewById(R.id.G2);
        agreeButton = rootView.findViewById(R.id.u8);
        disagreeButton = rootView.findViewById(R.id.Kb);
    }

    /**
     * The callback hears onAgree before dismiss, so it runs ahead of its own onDismiss
     * notification. The accepted flag is written last.
     */
    private void onAgreeClick(View v) {
        if (callback != null) {
            callback.onAgree();
        }
        dismiss();
        // Only this path records acceptance; disagree and back leave the stored flag untouched.
        AppPrefs.setHasAgreePrivacyPolicyGuide(true);
    }

    private void onDisagreeClick(View v) {
        if (callback != null) {
            callback.onDisagree();
        }
        dismiss();
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        // The two spans cover characters 22 to 27 and 29 to 36 of the resource string, since the
        // end indexes are exclusive. The one character between them is left unlinked. The string
        // must be at least 37 characters long or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.h6));

        builder.setSpan(new ClickableSpan() {
            public void onClick(@NonNull View view) {
                // Opens the privacy policy page without closing this dialog.
                PageJumper.openPrivacyPolicy(true, null, null, false);
            }

            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(getResources().getColor(R.color.F0));
            }
        }, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            public void onClick(@NonNull View view) {
                PageJumper.openUserInstruction(null, null, false);
            }

            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(getResources().getColor(R.color.F0));
            }
        }, 29, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Required for the ClickableSpans to receive taps inside the TextView.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(builder);

        // The listeners are attached here rather than in onBindView, so the buttons do nothing
        // until setupDialogListeners has run.
        agreeButton.setOnClickListener(view -> onAgreeClick(view));
        disagreeButton.setOnClickListener(view -> onDisagreeClick(view));

        Dialog dialog = getDialog();
        // Outside touches do not close the dialog, so dismissal goes through a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, event)
                -> onBackKey(dialog, dialogInterface, keyCode, event));
    }


    /**
     * Back dismisses the dialog, which reaches onDismiss but neither onAgree nor onDisagree.
     * Returning false leaves the key unconsumed.
     */
    private static boolean onBackKey(Dialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            ActivityTracker.releaseResources();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.l);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // Without a window there are no attributes to adjust, so the plain dialog is returned.
        if (null == window) {
            return dialog;
        }

        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.9f;
        layoutParams.flags &= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds go to the windows behind
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Clearing FLAG_DIM_BEHIND leaves the content behind the dialog undimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards every dismissal to the callback, whatever caused it.
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public void setCallback(PrivacyPolicyCallback discardCallback) {
        this.callback = discardCallback;
    }

    /**
     * Attaches an empty argument Bundle; the dialog reads no arguments.
     */
    public static PrivacyPolicyDialog newInstance() {
        Bundle bundle = new Bundle();
        PrivacyPolicyDialog fragment = new PrivacyPolicyDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface PrivacyPolicyCallback {

        void onAgree();

        void onDisagree();

        void onDismiss();
    }

    /**
     * A callback whose methods do nothing, usable where a non-null PrivacyPolicyCallback is
     * wanted.
     */
    public static class EmptyPrivacyPolicyCallback implements PrivacyPolicyCallback {
        @Override
        public void onAgree() {
        }
        @Override
        public void onDisagree() {
        }
        @Override
        public void onDismiss() {
        }
    }
}
