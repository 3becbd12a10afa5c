/*
 * Base fragment built on a swipe-back fragment. onCreate calls initData, and onCreateView inflates
 * getLayoutId() or an empty view and wraps it for swipe-back. onViewCreated binds views, sets up
 * the status bar and swipe-back, and registers an optional touch listener with the host
 * BaseActivity, which onDestroyView removes again. Visibility callbacks maintain a visibleToUser
 * flag that decides when the status bar is refreshed. Loading dialogs go through a lazily cached
 * child FragmentManager, at most one at a time, and the post helpers run work only while the
 * fragment is added.
 */
package com.galnonia.newsapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.FragmentManager;

import app.cache.LoginGate;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.ui.dialog.guide.NoviceGuideFragment;
import com.galnonia.newsapp.ui.dialog.loading.LoadingDismissCallback;
import com.galnonia.newsapp.ui.dialog.loading.LoadingFragment;
import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import touch.OnActivityTouchListener;

/**
 * fragment基类
 */
public abstract class BaseFragment extends SwipeBackFragment implements PageView {

    /**
     * A single animator shared by every instance and returned from onCreateFragmentAnimator.
     */
    private static final FragmentAnimator DEFAULT_ANIMATOR = new FragmentAnimator(
            R.anim.f,
            R.anim.h,
            R.anim.e,
            R.anim.g);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set in onCreate from getContext(), which here returns the host activity, so this field holds
     * that activity and is null before onCreate.
     */
    protected Context appContext;
    private FragmentManager cachedFragmentManager;
    private boolean visibleToUser;
    private boolean destroyed;
    protected ImmersionBar immersionBar;
    private static final String TAG = "BaseFragment";

    @Override
    public boolean viewAdded() {
        return isAdded();
    }

    /**
     * Posts to the root view if it exists, otherwise to the main handler; r runs only if the
     * fragment is still added when the message is handled.
     */
    protected final void postIfAdded(Runnable r) {
        if (getView() != null) {
            getView().post(() -> runIfAddedOnView(r));
        } else {
            mainHandler.post(() -> runIfAddedOnHandler(r));
        }
    }

    /**
     * isAdded() is checked when the delay ends; for example, a fragment removed 200 ms into a 500
     * ms delay skips r.
     */
    protected final void postDelayedIfAdded(Runnable r, long delayMillis) {
        if (getView() != null) {
            getView().postDelayed(() -> runIfAddedDelayedOnView(r), delayMillis);
        } else {
            mainHandler.postDelayed(() -> runIfAddedDelayedOnHandler(r), delayMillis);
        }
    }

    private void runIfAddedOnView(Runnable r) {
        if (isAdded()) r.run();
    }

    private void runIfAddedOnHandler(Runnable r) {
        if (isAdded()) r.run();
    }

    private void runIfAddedDelayedOnView(Runnable r) {
        if (isAdded()) r.run();
    }

    private void runIfAddedDelayedOnHandler(Runnable r) {
        if (isAdded()) r.run();
    }

    /**
     * Never returns null: a missing arguments bundle, a missing key and a null value all give "".
     */
    protected String getStringArgument(String key) {
        String value = getArguments() != null ? getArguments().getString(key) : null;
        return value != null ? value : "";
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return DEFAULT_ANIMATOR;
    }

    /**
     * fragment不可见时调用
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        visibleToUser = false;
    }

    /**
     * fragment可见时调用
     */
    @Override
    public void onSupportVisible() {
        // The status bar is re-applied every time the fragment becomes visible, before the flag is
        // set.
        super.onSupportVisible();
        if (shouldInitImmersionBar()) {
            initImmersionBar();
        }
        visibleToUser = true;
    }

    @Override
    public @Nullable
    Context getContext() {
        // Returns the activity field held by the swipe-back base class rather than the host
        // context, so it is null until that base class sets it.
        return mActivity;
    }

    /**
     * Final, so every subclass uses the child-FragmentManager loading dialog below.
     */
    @Override
    public final void showLoadingDialog() {
        showLoading();
    }

    @Override
    public final void showLoadingDialog(LoadingDismissCallback cb) {
        showLoading(cb);
    }

    @Override
    public final void hideLoadingDialog() {
        hideLoading();
    }

    /**
     * 全局状态切换
     */
    @Override
    public void switchState(int state) {
        switchState(state, null);
    }

    @Override
    public void switchState(int state, @Nullable Object o) {
        // The guide appears only for state 4, and only when a subclass overrides both
        // getGuideAnchorId() and getGuideText(); the defaults -1 and "" block it, and o is
        // ignored.
        if (state == 4 &&
                getGuideAnchorId() != -1 &&
                !TextUtils.isEmpty(getGuideText())) {
            NoviceGuideFragment.showGuideOnce(this, getGuideAnchorId(), getGuideText());
        }
    }

    @Override
    public final void showPromptMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public final void showPromptMsg(int res) {
        ToastUtil.show(res);
    }

    @Override
    public final void showPromptMsg(int res, Object... objects) {
        String msg = getString(res, objects);
        ToastUtil.show(msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initData, so initData can already use appContext and getColorValue.
        appContext = getContext();
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view;
        // A layout id of 0 produces a bare View, so swipe-back still has a root to wrap.
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        } else {
            view = new View(inflater.getContext());
        }
        // onCreateView is final: subclasses supply content through getLayoutId() and bindViews
        // rather than by overriding it.
        return attachToSwipeBack(view);
    }

    /**
     * 绑定控件
     *
     * @param view 根视图
     */
    public void bindViews(View view) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        if (shouldInitImmersionBar()) {
            immersionBar = ImmersionBar.with(this);
            initImmersionBar();
        }
        // setupSwipeBack checks the library's isSwipeBackEnabled(), while the listener below
        // depends on this class's shouldEnableSwipeBack(); these are two separate switches.
        setupSwipeBack(savedInstanceState);
        if (shouldEnableSwipeBack()) {
            getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.OnSwipeListener() {
                @Override
                public void onEdgeTouch(int oritationEdgeFlag) {
                    // Touching the left edge to start a swipe hides the soft keyboard first.
                    if (oritationEdgeFlag == ViewDragHelper.EDGE_LEFT) {
                        hideSoftInput();
                    }
                }

                @Override
                public void onDragStateChange(int state) {
                }

                @Override
                public void onDragScrolled(float scrollPercent) {
                }
            });

        }
        // The host must be a BaseActivity or the cast throws ClassCastException.
        // getTouchListener() must return an equal object here and in onDestroyView, because
        // removal from the list matches by equals.
        if (getActivity() != null && getTouchListener() != null) {
            ((BaseActivity) getActivity()).registerOnTouchListener(getTouchListener());
        }
    }

    protected OnActivityTouchListener getTouchListener() {
        return null;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Only a fragment currently visible to the user re-applies its status bar after a
        // multi-window change.
        if (visibleToUser) {
            refreshImmersionBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null && getTouchListener() != null) {
            ((BaseActivity) getActivity()).unRegisterOnTouchListener(getTouchListener());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Destroys the ImmersionBar bound to this fragment only if onViewCreated created one.
        if (shouldInitImmersionBar() && immersionBar != null) {
            ImmersionBar.destroy(this);
        }
    }

    public boolean hasDestroyed() {
        return destroyed;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser is also written by onSupportInvisible() and onSupportVisible(). Whichever runs last decides its value.
        visibleToUser = isVisibleToUser;
    }


    /**
     * Applies a zero parallax offset and the configured edge level, only when the library reports
     * swipe-back as enabled.
     */
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        if (isSwipeBackEnabled()) {
            setParallaxOffset(0f);
            setEdgeLevel(getSwipeEdgeLevel());
        }
    }

    protected SwipeBackLayout.EdgeLevel getSwipeEdgeLevel() {
        return SwipeBackLayout.EdgeLevel.MAX;
    }

    public void refreshImmersionBar() {
        if (shouldInitImmersionBar()) {
            initImmersionBar();
        }
    }

    /**
     * Hides the keyboard, then hands the given activity's class to
     * ActivityTracker.finishActivitiesOf; a null activity skips only that second step.
     */
    protected final void recordPageLeave(Activity activity) {
        hideSoftInput();
        if (activity != null) {
            ActivityTracker.finishActivitiesOf(activity.getClass());
        }
    }

    public boolean shouldEnableSwipeBack() {
        return true;
    }

    protected boolean shouldInitImmersionBar() {
        return true;
    }

    /**
     * 沉浸式状态栏通用配置
     */
    protected void initImmersionBar() {
        immersionBar.init();
    }

    /**
     * @return 根布局资源ID
     */
    protected abstract int getLayoutId();

    /**
     * @param savedInstanceState the saved instance state
     */
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * isLoggedIn() passes true to LoginGate, while checkLogin passes the caller's flag through.
     */
    public final boolean isLoggedIn() {
        return LoginGate.isLoggedIn(true);
    }

    public final boolean checkLogin(boolean show) {
        return LoginGate.isLoggedIn(show);
    }

    protected String getGuideText() {
        return "";
    }

    protected int getGuideAnchorId() {
        return -1;
    }

    public final void loginRun(Runnable runnable) {
        LoginGate.requireLogin(runnable);
    }

    /**
     * Resolves the colour through appContext, so it works only after onCreate has set that field.
     */
    protected int getColorValue(int id) {
        return ContextCompat.getColor(appContext, id);
    }

    /**
     * Returns the dimension as whole pixels using getDimensionPixelSize, which rounds; for
     * example, 1.5 px becomes 2.
     */
    protected int getDimensionSize(int res) {
        return getResources().getDimensionPixelSize(res);
    }

    public final boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * Lazily caches the child FragmentManager. While getHost() is null it logs and returns null
     * without caching anything, so a later call tries again.
     */
    private FragmentManager getCacheFragmentManager() {
        if (cachedFragmentManager == null) {
            if (getHost() != null) {
                cachedFragmentManager = getChildFragmentManager();
            } else {
                Logger.e(TAG, "getCacheFragmentManager() getHost() == null");
            }
        }
        return cachedFragmentManager;
    }

    private void showLoading() {
        Logger.e(TAG, "showLoading()");
        FragmentManager fm = getCacheFragmentManager();
        // findFragment prevents stacking: if a loading fragment is already attached, nothing new
        // is shown.
        if (fm != null && LoadingFragment.findFragment(fm) == null) {
            LoadingFragment.show(fm, LoadingFragment.newInstance(false));
        }
    }

    /**
     * Follows the same flow as showLoading(), but the dialog is created with true and carries cb;
     * cb is dropped when a loading fragment is already showing.
     */
    private void showLoading(LoadingDismissCallback cb) {
        Logger.e(TAG, "showLoading()");
        FragmentManager fm = getCacheFragmentManager();
        if (fm != null && LoadingFragment.findFragment(fm) == null) {
            LoadingFragment dialog = LoadingFragment.newInstance(true);
            dialog.setDismissCallback(cb);
            LoadingFragment.show(fm, dialog);
        }
    }

    /**
     * Dismisses the current loading fragment if there is one; with no host or no dialog it does
     * nothing.
     */
    private void hideLoading() {
        Logger.e(TAG, "hideLoading()");
        FragmentManager fm = getCacheFragmentManager();
        if (fm != null) {
            LoadingFragment dialog = LoadingFragment.findFragment(fm);
            if (dialog != null) {
                LoadingFragment.dismissLoading(dialog);
            }
        }
    }

    /**
     * Both helpers call the host activity field directly, so they require the fragment to be
     * attached.
     */
    protected final void finishSelf() {
        mActivity.finish();
    }

    protected final void popBack() {
        mActivity.onBackPressed();
    }
}
