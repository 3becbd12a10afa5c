// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry doesn't serve.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** A fragment of the stack: it hears back presses, visibility changes and results of fragments it started. */
public interface ISupportFragment {
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    boolean onBackPressedSupport();

    void onSupportVisible();

    void onSupportInvisible();

    void onLazyInitView(Bundle savedInstanceState);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    FragmentAnimator onCreateFragmentAnimator();
}
