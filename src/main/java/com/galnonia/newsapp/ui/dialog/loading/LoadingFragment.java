/*
 * Full-screen loading dialog with a transparent window and no dimming. The static show and find
 * helpers share one fixed tag, so callers can look up an existing instance before showing another.
 * Cancelability comes from the arguments given to newInstance, and a callback set through a setter
 * runs after each dismissal.
 */
package com.galnonia.newsapp.ui.dialog.loading;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;

public class LoadingFragment extends CompatDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.c7;
    }

    public static final String TAG3 = "LOADING_TAG";

    public static LoadingFragment newInstance(boolean cancelable) {
        final LoadingFragment f = new LoadingFragment();
        final Bundle args = new Bundle();
        args.putBoolean("key_cancelable", cancelable);
        f.setArguments(args);
        return f;
    }

    public static LoadingFragment findFragment(FragmentManager fragmentManager) {
        return (LoadingFragment) fragmentManager.findFragmentByTag(TAG3);
    }

    /**
     * Shows the dialog synchronously and still works after the host's state is saved, so the
     * dialog can be found by tag right after this call.
     */
    public static void show(FragmentManager fragmentManager, LoadingFragment f) {
        f.showNowAllowingStateLoss(fragmentManager, TAG3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.k);
        // Applied only on first creation; after recreation, DialogFragment restores its own
        // cancelable flag from saved state.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                setCancelable(args.getBoolean("key_cancelable"));
            }
        }
    }

    /**
     * Held only in memory, so it is not restored with the fragment after recreation.
     */
    private LoadingDismissCallback dismissCallback;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class has handled the dismissal.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window w = getDialog().getWindow();
        if (w != null) {
            w.setWindowAnimations(R.style.K);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public static void dismissLoading(LoadingFragment f) {
        // Allows dismissal even after the host's state is saved.
        f.dismissAllowingStateLoss();
    }

    public void setDismissCallback(LoadingDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    protected float getDimAmount() {
        return 0f;
    }

    @Override
    protected void setupImmersionBar() {
        immersionBar.statusBarDarkFont(true).navigationBarAlpha(0.4f).init();
    }
}
