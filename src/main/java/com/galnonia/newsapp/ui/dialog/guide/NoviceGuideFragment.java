/*
 * One-time guide overlay shown as a dialog fragment. showGuideOnce first checks a static in-memory
 * key set and then a boolean in a preference file that defaults to true. It clears that flag
 * before showing, and records the key either way. The guide layout id travels in the arguments
 * bundle, and a tap anywhere on the root view dismisses the dialog.
 */
package com.galnonia.newsapp.ui.dialog.guide;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cn.bratetia.android.util.PreferenceStore;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;

import java.util.HashSet;
import java.util.Set;

public class NoviceGuideFragment extends CompatDialogFragment implements View.OnClickListener {

    /**
     * Static, so it is shared with subclasses, lasts only as long as the process, and is never
     * persisted.
     */
    protected static Set<String> shownGuideKeys = new HashSet<>();
    private static final String prefFileName = "NoviceGuide.prop";
    protected Fragment hostFragment;

    // Stores false so the guide is not shown again.
    protected static void clearGuideShown(String guideKey) {
        PreferenceStore.getInstance(prefFileName).put(guideKey, false);
    }

    /**
     * Example: the first call with key k and nothing stored reads true, stores false, shows the
     * guide and records k. Later calls in the same process stop at the set check, and after a
     * restart the stored false suppresses it.
     */
    public static void showGuideOnce(Fragment host, int guideRes, String guideKey) {
        if (!shownGuideKeys.contains(guideKey)) {
            if (shouldShowGuide(guideKey)) {
                // The flag is cleared before show, so the guide counts as seen even if show
                // throws.
                clearGuideShown(guideKey);
                createGuideFragment(guideRes)
                        .show(host.getChildFragmentManager(), host.getClass().getSimpleName());
            }
            // Added whether or not the guide was shown, so the preference is read at most once per
            // key per process.
            shownGuideKeys.add(guideKey);
        }
    }

    protected static boolean shouldShowGuide(String key) {
        // A key never stored yields true, so each guide shows once while the preference file lacks
        // it.
        return PreferenceStore.getInstance(prefFileName).getBoolean(key, true);
    }

    protected static NoviceGuideFragment createGuideFragment(int layoutId) {
        Bundle args = new Bundle();
        // Storing the id in the arguments lets it survive fragment recreation; getLayoutId reads
        // it back under the same key.
        args.putInt("key_guide_res", layoutId);
        NoviceGuideFragment guideFragment = new NoviceGuideFragment();
        guideFragment.setArguments(args);
        return guideFragment;
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        // Without a view, no tap-to-dismiss listener is attached.
        if (getView() != null) {
            getView().setOnClickListener(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoviceGuideDialog);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    protected void setHostFragment(Fragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 if the bundle lacks the key.
        return getArguments().getInt("key_guide_res");
    }
}
