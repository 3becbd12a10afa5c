/*
 * Abstract base for input dialogs. It hides the soft keyboard on pause and tracks keyboard
 * visibility only for logged-out users. It also shows or hides a LoadingFragment inside its own
 * child fragment manager, which is fetched lazily and cached once the fragment has a host. The
 * loading helpers skip their work while that manager is unavailable. RESULT_KEY and the two result
 * codes are declared for callers; nothing here reads them.
 */
package com.galnonia.newsapp.ui.dialog.input;

import androidx.fragment.app.FragmentManager;

import cn.bratetia.android.logger.Logger;

import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.ui.dialog.loading.LoadingFragment;
import com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin.LoginStateHelper;

import user.UserManager;

public abstract class InputFragment extends CompatDialogFragment {
    private static final String TAG2 = "InputFragment";
    public static final String RESULT_KEY = "RESULT";
    public static final int RESULT_CONFIRM = 1;
    public static final int RESULT_CANCEL = 2;

    /**
     * Changed only by the callbacks given to LoginStateHelper.prepareLogin; for a logged-in user
     * none are registered, so it stays false.
     */
    protected boolean keyboardVisible;
    private FragmentManager cachedFragmentManager;

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every onStart, so observers are registered only while no user is logged in.
        if (!UserManager.isLoggedIn()) {
            observeKeyboard();
        }
    }

    private void observeKeyboard() {
        // The first callback sets keyboardVisible to true and the second sets it to false.
        LoginStateHelper.prepareLogin(
                this::onKeyboardShown,
                this::onKeyboardHidden
        );
    }

    private void onKeyboardShown() {
        keyboardVisible = true;
    }

    private void onKeyboardHidden() {
        keyboardVisible = false;
    }

    private FragmentManager getCacheFragmentManager() {
        // Cached after the first successful lookup; while getHost() is null nothing is cached and
        // null is returned, so a later call retries.
        if (this.cachedFragmentManager == null) {
            if (getHost() != null) {
                this.cachedFragmentManager = getChildFragmentManager();
            } else {
                Logger.e(TAG2, "getCacheFragmentManager() getHost() == null");
            }
        }
        return this.cachedFragmentManager;
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        Logger.e(TAG2, "showLoadingDialog()");
        FragmentManager manager = getCacheFragmentManager();
        // Looking for an existing LoadingFragment first keeps repeated calls from stacking a
        // second loading dialog.
        if (manager != null && LoadingFragment.findFragment(manager) == null) {
            LoadingFragment.show(manager, LoadingFragment.newInstance(true));
        }
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        Logger.e(TAG2, "hideLoadingDialog()");
        // Uses the same cached manager, so it finds the fragment that showLoadingDialog added
        // there.
        FragmentManager manager = getCacheFragmentManager();
        if (manager != null) {
            LoadingFragment fragment = LoadingFragment.findFragment(manager);
            if (fragment != null) {
                LoadingFragment.dismissLoading(fragment);
            }
        }
    }
}
