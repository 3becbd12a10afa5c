/*
 * Shows a modal dialog whose text contains one link, plus agree and exit buttons. onBindView looks
 * up the views and wires both buttons, and setupDialogListeners then builds the linked text into
 * the bound contentText and installs the back-key handling. Agree and link taps are forwarded only
 * to the DetentionCallback given through setCallback, so with none set they do nothing. Exit and
 * the back key both call ActivityTracker.releaseResources, and exit also dismisses the dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.click.ClickThrottle;

public class PrivacyPolicyDetentionDialog extends CompatDialogFragment {

    public TextView contentText;

    /**
     * Stays null until setCallback is called; every use checks for null, so taps before that are
     * ignored.
     */
    private DetentionCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.A0;
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        contentText = rootView.findViewById(R.id.h3);
        exitButton = rootView.findViewById(R.id.ee);
        agreeButton = rootView.findViewById(R.id.y);
        exitButton.setOnClickListener(this::onExitClick);
        agreeButton.setOnClickListener(this::onAgreeClick);
    }

    protected View exitButton;
    protected View agreeButton;

    public void onAgreeClick(View v) {
        // A press that ClickThrottle reports as too fast is dropped, so rapid double taps reach
        // onAgree once.
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        if (callback != null) {
            callback.onAgree();
        }
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);

        // The link covers characters 3 to 12 of the resource string, since end index 13 is
        // exclusive. setSpan throws if the string is shorter than 13 characters.
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of the range also becomes part of
        // the link.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.d1));

        spannableStringBuilder.setSpan(new ClickableSpan() {

            public void onClick(@NonNull View view) {
                if (callback != null) {
                    callback.onPolicyClick();
                }
            }

            public void updateDrawState(@NonNull TextPaint textPaint) {
                // Only the colour is set and super is not called, so the link text gets no
                // underline.
                textPaint.setColor(getResources().getColor(R.color.F0));
            }
        }, 3, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the link would not react.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableStringBuilder);

        Dialog dialog = getDialog();
        // Touching outside the dialog does not close it, so the user must use a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, event)
                -> onDialogKey(dialogInterface, keyCode, event));
    }

    /**
     * Key listeners receive both the down and the up event of a back press, so releaseResources
     * can run for each. Returning false leaves the event unconsumed, so the dialog's normal back
     * handling still follows.
     */
    private static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityTracker.releaseResources();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the dialog style without a title bar.
        setStyle(STYLE_NO_TITLE, R.style.l);
    }

    public void setCallback(DetentionCallback callBack) {
        this.callback = callBack;
    }

    public void onExitClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        dismiss();
        // Resources are released after dismissal is requested, so this happens whether or not a
        // callback is set.
        ActivityTracker.releaseResources();
    }

    /**
     * A callback whose methods do nothing, usable where a non-null DetentionCallback is wanted.
     */
    public static class EmptyDetentionCallback implements DetentionCallback {
        @Override
        public void onAgree() {
        }

        @Override
        public void onPolicyClick() {
        }
    }

    public interface DetentionCallback {

        void onAgree();

        void onPolicyClick();
    }
}
