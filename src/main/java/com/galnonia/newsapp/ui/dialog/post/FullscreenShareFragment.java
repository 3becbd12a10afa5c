/*
 * Shows a full-screen share dialog with a transparent window background, its own share theme and
 * window animation. The immersion bar is put into full-screen mode. Both the cancel view and the
 * dismiss_area view only dismiss the dialog. In setupDialogListeners it checks the type of the
 * target fragment after the base setup runs.
 */
package com.galnonia.newsapp.ui.dialog.post;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;

public class FullscreenShareFragment extends CompatDialogFragment {

    protected View cancelButton;
    protected View confirmButton;

    public static FullscreenShareFragment newInstance() {
        Bundle args = new Bundle();
        FullscreenShareFragment fragment = new FullscreenShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        cancelButton = view.findViewById(R.id.cancel);
        confirmButton = view.findViewById(R.id.dismiss_area);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullscreen_share;
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);

        // getTargetFragment returns null when no target was set, and instanceof is false for null,
        // so the cast runs only for a listener-typed target.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof PostMoreToolFragment.CollectActionListener) {
            PostMoreToolFragment.CollectActionListener listener = (PostMoreToolFragment.CollectActionListener) targetFragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses a share-specific theme, unlike the shared fullscreen theme of the other post
        // dialogs.
        setStyle(STYLE_NO_TITLE, R.style.FullscreenShareDialogTheme);
    }

    @Override
    protected void setupImmersionBar() {
        // Turns on full-screen mode before init, so this dialog also covers the system bar area.
        immersionBar.fullScreen(true).init();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogWindowAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT in both directions, combined with the transparent background, lets the
            // layout fill the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void onCancelClick(View view) {
        closeDialog(view);
    }

    private void onConfirmClick(View view) {
        closeDialog(view);
    }

    public void closeDialog(View view) {
        dismiss();
    }

}
