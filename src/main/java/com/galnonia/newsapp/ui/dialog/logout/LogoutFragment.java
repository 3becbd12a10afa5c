/*
 * Shows a logout confirmation with two buttons. Confirm opens the phone login page with an empty
 * argument and then dismisses, while cancel only dismisses. onCreate applies the confirm theme and
 * turns off cancelling, and onStart sizes the window. The buttons are found and wired in the base
 * class's onBindView hook.
 */
package com.galnonia.newsapp.ui.dialog.logout;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.common.PageJumper;

import display.DisplayUtils;

/**
 * 注销Dialog
 */
public class LogoutFragment extends CompatDialogFragment {

    protected View cancelButton;
    protected View logoutButton;

    public static LogoutFragment newInstance() {
        Bundle args = new Bundle();
        LogoutFragment fragment = new LogoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the phone login page before dismissing, so the jump starts while this fragment is
     * still attached.
     */
    public void logout(View view) {
        PageJumper.openPhoneLogin("");
        dismiss();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        cancelButton = view.findViewById(R.id.logout_cancel);
        logoutButton = view.findViewById(R.id.logout_confirm);
        cancelButton.setOnClickListener(this::onCancelClick);
        logoutButton.setOnClickListener(this::onLogoutClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.ConfirmDialogTheme);
        // With cancelling off, the back key does not close the dialog, so it closes only through
        // its two buttons.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Turns off closing by a touch outside the window, matching the non-cancelable setting
        // from onCreate.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        if (window != null) {
            // The 15dp left and right padding on the decor view, together with the MATCH_PARENT
            // width below, leaves a 15dp margin on each side of the screen.
            window.getDecorView().setPadding(DisplayUtils.dp2px(15, getContext()), 0, DisplayUtils.dp2px(15, getContext()), 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Dims the content behind the dialog to half strength.
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }
    }

    private void onCancelClick(View view) {
        closeDialog(view);
    }

    private void onLogoutClick(View view) {
        logout(view);
    }

    public void closeDialog(View view) {
        dismiss();
    }

}
