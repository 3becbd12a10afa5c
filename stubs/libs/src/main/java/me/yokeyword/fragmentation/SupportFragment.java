// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry doesn't serve.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment of the stack. start() shows another fragment over this one in the same container (this one is hidden
 * and the step goes on the back stack); pop() goes back. It reports onSupportVisible/onSupportInvisible as it is
 * resumed, paused, shown or hidden (onLazyInitView before the first time), and the result a fragment started with
 * startForResult() set, once that fragment is gone.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String KEY_REQUEST_CODE = "fragmentation_request_code";
    private static final String KEY_STACKED = "fragmentation_stacked";
    protected FragmentActivity mActivity;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    /**
     * Fragments that don't override this get no transition animation in this stub (four zero
     * resources), unlike Fragmentation, whose SupportFragment by default takes the animator its
     * activity supplies, a vertical slide unless the app sets another.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0);
    }

    public void start(ISupportFragment to) {
        Fragment next = (Fragment) to;
        Bundle args = next.getArguments() == null ? new Bundle() : next.getArguments();
        args.putBoolean(KEY_STACKED, true);
        next.setArguments(args);
        FragmentAnimator animator = to.onCreateFragmentAnimator();
        int containerId = getId();
        FragmentManager manager = getParentFragmentManager();
        String tag = next.getClass().getName();
        manager.beginTransaction()
                .setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit)
                .add(containerId, next, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @SuppressWarnings("deprecation")
    public void startForResult(ISupportFragment to, int requestCode) {
        Fragment next = (Fragment) to;
        Bundle args = next.getArguments() == null ? new Bundle() : next.getArguments();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        next.setArguments(args);
        next.setTargetFragment(this, requestCode);
        start(to);
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** The result that the fragment which started this one with startForResult() gets once this one is gone. */
    public void setFragmentResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        resultData = data;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        Fragment target = getTargetFragment();
        Bundle args = getArguments();
        super.onDestroy();
        FragmentActivity activity = requireActivity();
        if (target instanceof ISupportFragment && target.isAdded() && args != null && args.containsKey(KEY_REQUEST_CODE)
                && !activity.isChangingConfigurations() && !activity.isFinishing()) {
            ((ISupportFragment) target).onFragmentResult(args.getInt(KEY_REQUEST_CODE), resultCode, resultData);
        }
    }

    /** Whether this fragment was started over another one (so going back pops it), not loaded as a root. */
    protected final boolean isStacked() {
        return getArguments() != null && getArguments().getBoolean(KEY_STACKED);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getParentFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> type) {
        return SupportHelper.findFragment(getParentFragmentManager(), type);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> type) {
        return SupportHelper.findFragment(getChildFragmentManager(), type);
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void hideSoftInput() {
        View view = mActivity == null ? null : mActivity.getWindow().getDecorView();
        SupportHelper.hideSoftInput(view);
    }

    public void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }

    // ---- visibility -------------------------------------------------------------------------------------------

    public final boolean isSupportVisible() {
        return supportVisible;
    }

    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
        return isResumed() && !isHidden() && getUserVisibleHint() && parentVisible;
    }

    private void updateSupportVisible() {
        boolean visible = shouldBeVisible();
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) {
            supportVisible = false;
            onSupportInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** True once onLazyInitView has run. */
    public boolean isLazyInitialized() {
        return lazyInitDone;
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }
}
