/*
 * Base for dialog fragments that also serve as a PageView: a subclass supplies a layout id and
 * hooks such as onBindView, getDimAmount and onBackPressed, and the lifecycle methods apply them.
 * onCreateDialog builds a CompatDialog, onCreateView inflates the layout, and onViewCreated binds
 * the view, sets up the immersion bar and installs the show and key listeners. onStart then
 * applies the dim amount to the window. The show and dismiss callbacks pair player focus and
 * DialogManager registration with extra listeners kept in two lazily created lists. The posting
 * helpers run tasks on the view's queue or on mainHandler, but only while the fragment is still
 * added.
 */
package com.galnonia.newsapp.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SafeDialogFragment;

import dialog.DialogManager;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.base.BaseActivity;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.ui.dialog.loading.LoadingDismissCallback;
import com.galnonia.newsapp.ui.dialog.loading.LoadingFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.bratetia.player.util.PlayerUtils;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportHelper;

public abstract class CompatDialogFragment extends SafeDialogFragment implements PageView, DialogInterface.OnShowListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Bound to the looper of the thread that constructs the fragment; used for posting only when
     * there is no view.
     */
    protected final Handler mainHandler;
    /**
     * Created only in onViewCreated when immersion is enabled; null otherwise.
     */
    protected ImmersionBar immersionBar;
    protected ArrayList<DialogInterface.OnShowListener> showListeners;
    protected ArrayList<DialogInterface.OnDismissListener> dismissListeners;

    public CompatDialogFragment() {
        super();
        mainHandler = new Handler(Looper.myLooper());
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void switchState(int pageIndex) {
    }

    @Override
    public void switchState(int pageIndex, Object any) {
    }

    protected void showLoadingWithCallback(LoadingDismissCallback callback) {
        FragmentManager fm = getChildFragmentManager();
        // Only one loading fragment is kept in the child manager, so repeated calls while it is
        // showing are ignored.
        if (LoadingFragment.findFragment(fm) == null) {
            // This path passes true and showDefaultLoading passes false; this is the only path
            // that attaches a dismiss callback.
            LoadingFragment loadingFragment = LoadingFragment.newInstance(true);
            loadingFragment.setDismissCallback(callback);
            LoadingFragment.show(fm, loadingFragment);
        }
    }

    @Override
    public void showLoadingDialog(LoadingDismissCallback callback) {

    }

    protected void showDefaultLoading() {
        FragmentManager fm = getChildFragmentManager();
        if (LoadingFragment.findFragment(fm) == null) {
            LoadingFragment loadingFragment = LoadingFragment.newInstance(false);
            LoadingFragment.show(fm, loadingFragment);
        }
    }

    protected void dismissLoadingFragment() {
        LoadingFragment loadingFragment = LoadingFragment.findFragment(getChildFragmentManager());
        if (loadingFragment != null) {
            LoadingFragment.dismissLoading(loadingFragment);
        }
    }

    @Override
    public void showPromptMsg(int id) {
        ToastUtil.showTextRes(id);
    }

    @Override
    public void showPromptMsg(String msg) {
        ToastUtil.showText(msg);
    }

    @Override
    public void showPromptMsg(int id, Object... format) {
        // Formatting goes through Fragment.getString, which needs the fragment to be attached to a
        // context.
        ToastUtil.showText(getString(id, format));
    }

    public void onBindView(View view) {
    }

    protected boolean shouldDismissOnRestore() {
        return true;
    }

    protected float getDimAmount() {
        return 0.5f;
    }

    protected int getLayoutId() {
        // -1 means no layout: onCreateView then returns null and no content view is inflated.
        return -1;
    }

    protected boolean onBackPressed() {
        return false;
    }

    public boolean checkLoginNeeded() {
        return checkLogin(true);
    }

    /**
     * 检查当前Activity是否已登录
     */
    public boolean checkLogin(boolean preRequest) {
        // False whenever the host is not a BaseActivity; otherwise the answer comes from the
        // activity's hasLogin.
        return getActivity() instanceof BaseActivity && ((BaseActivity)getActivity()).hasLogin(preRequest);
    }

    protected boolean isStatisticsEnabled() {
        return true;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean isImmersionEnabled() {
        return true;
    }

    protected void setupImmersionBar() {
        // Dereferences immersionBar, so this may run only after onViewCreated has created it.
        immersionBar.navigationBarAlpha(getDimAmount())
                .init();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme comes from DialogFragment, so a theme a subclass has set is applied to the
        // dialog.
        return new CompatDialog(getActivity(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By default, an instance recreated from saved state is handed to dismissForSavedState
        // instead of being kept; override shouldDismissOnRestore to return false to keep it.
        if (savedInstanceState != null && shouldDismissOnRestore()) {
            dismissForSavedState(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View dialogView, @Nullable Bundle savedInstanceState) {
        // Binding runs before the dialog listeners are installed, so subclasses can set up views
        // before any onShow arrives.
        onBindView(dialogView);
        if (isImmersionEnabled()) {
            FragmentActivity activity = requireActivity();
            // getDialog must be non-null here, which holds because onCreateDialog ran before the
            // view was created.
            immersionBar = ImmersionBar.with(activity, Objects.requireNonNull(getDialog()));
            setupImmersionBar();
        }
        setupDialogListeners(savedInstanceState);
    }

    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        // Routes the dialog's show event to onShow below, which drives focus, event registration
        // and the extra listeners.
        Objects.requireNonNull(getDialog()).setOnShowListener(this);
        getDialog().setOnKeyListener((di, i, event) -> onDialogKey(di, i, event));
    }

    private boolean onDialogKey(DialogInterface dialog, int kc, KeyEvent event) {
        // Only the down event of the back key is offered to onBackPressed; every other key returns
        // false and gets the dialog's normal handling.
        if (kc == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return onBackPressed();
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the dim amount is reapplied whenever the dialog becomes visible
        // again.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(getDimAmount());
            // Hides the default title view if the window has one, so only the inflated layout is
            // shown.
            View titleView = window.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips teardown when the bar was never created, for example if
        // onViewCreated did not run.
        if (isImmersionEnabled() && immersionBar != null) {
            ImmersionBar.destroy(requireActivity(), getDialog());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The keyboard is hidden after dismissal as well, so it does not stay open over the host
        // screen.
        hideSoftKeyboard();
    }

    @Override
    public void dismissNowAllowingStateLoss() {
        super.dismissNowAllowingStateLoss();
        hideSoftKeyboard();
    }

    protected void postIfAdded(Runnable task) {
        View dialogView = getView();
        if (dialogView != null) {
            // Whichever queue is used, the task checks isAdded when it runs, so work queued before
            // removal is dropped.
            dialogView.post(() -> runIfAddedPosted(task));
        } else {
            mainHandler.post(() -> runIfAddedOnHandlerPosted(task));
        }
    }

    protected void postDelayedIfAdded(Runnable task, long delayMillis) {
        View dialogView = getView();
        if (dialogView != null) {
            // Example: with a 300 ms delay, the task runs after 300 ms only if the fragment has
            // not been removed in between.
            dialogView.postDelayed(() -> runIfAddedDelayed(task), delayMillis);
        } else {
            mainHandler.postDelayed(() -> runIfAddedOnHandler(task), delayMillis);
        }
    }

    private void runIfAddedPosted(Runnable task) {
        if (isAdded()) {
            task.run();
        }
    }

    private void runIfAddedOnHandlerPosted(Runnable task) {
        if (isAdded()) {
            task.run();
        }
    }

    private void runIfAddedOnHandler(Runnable task) {
        if (isAdded()) {
            task.run();
        }
    }

    private void runIfAddedDelayed(Runnable task) {
        if (isAdded()) {
            task.run();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (isStatisticsEnabled()) {
            // Gated by isStatisticsEnabled, which defaults to true; it hands video focus to this
            // fragment within the current activity.
            PlayerUtils.interruptCurrentFocus();
            PlayerUtils.requestFragmentVideoFocus(this, ActivityTracker.getCurrentActivity());
        }
        if (isEventBusEnabled()) {
            // Registration here is paired with the unregister in onDismiss; both are off by
            // default.
            DialogManager.register(this);
        }
        if (showListeners != null) {
            // Listeners run in the order they were added, after the built-in handling; a listener
            // added twice runs twice.
            for (DialogInterface.OnShowListener listener : showListeners) {
                listener.onShow(dialog);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so DialogFragment's dismissal handling finishes before unregistering
        // and the extra listeners.
        super.onDismiss(dialog);
        if (isEventBusEnabled()) {
            DialogManager.unregister(this);
        }
        if (dismissListeners != null) {
            for (DialogInterface.OnDismissListener listener : dismissListeners) {
                listener.onDismiss(dialog);
            }
        }
    }

    public void addOnShowListener(DialogInterface.OnShowListener listener) {
        if (showListeners == null) {
            // Created on first use; while the list is null, onShow skips the listener loop.
            showListeners = new ArrayList<>();
        }
        showListeners.add(listener);
    }

    public void addOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dismissListeners == null) {
            dismissListeners = new ArrayList<>();
        }
        dismissListeners.add(listener);
    }

    public void hideSoftKeyboard() {
        if (getDialog() != null) {
            // Does nothing once the dialog or its window is gone, so calling it after teardown is
            // harmless.
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                SupportHelper.hideSoftInput(decorView);
            }
        }
    }

    public void initImmersionBarIfEnabled() {
        // Needs immersionBar to exist, so call it only after onViewCreated has run.
        if (isImmersionEnabled()) {
            setupImmersionBar();
        }
    }

    public void showKeyboardOf(@NonNull View v) {
        SupportHelper.showSoftInput(v);
    }

    @Override
    public boolean viewAdded() {
        // Tied to isAdded, so BasePresenter.viewCall stops reaching this view once the fragment is
        // removed.
        return isAdded();
    }
}
