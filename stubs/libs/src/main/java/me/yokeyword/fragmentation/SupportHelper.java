// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry doesn't serve.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {
    public static void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.post(() -> manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The last added, shown support fragment of this manager. */
    public static ISupportFragment getTopFragment(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager manager, Class<T> type) {
        // This stub looks only for a fragment tagged with the class name, and it accepts
        // subclasses. Fragmentation instead scans the manager's active fragments from the last for
        // one whose class name matches exactly.
        Fragment fragment = manager.findFragmentByTag(type.getName());
        return type.isInstance(fragment) ? (T) fragment : null;
    }

    /** Back press goes to the deepest top fragment first, then up its parents; true once one handled it. */
    static boolean dispatchBackPressed(FragmentManager manager) {
        ISupportFragment top = getTopFragment(manager);
        if (top == null) return false;
        Fragment fragment = (Fragment) top;
        return fragment.isAdded() && dispatchBackPressed(fragment.getChildFragmentManager())
                || top.onBackPressedSupport();
    }
}
