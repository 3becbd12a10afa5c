/*
 * Base activity built on a swipe-back activity. onCreate runs a fixed sequence of hooks that
 * subclasses fill in: layout, view binding, status bar, views and swipe-back. The lifecycle
 * callbacks maintain started, resumed and destroyed flags that callers can query. Font scale is
 * pinned to 1 at creation and on every configuration change, the base context is wrapped with
 * ViewPump, and pause and resume are reported to AnalyticsHelper. Touch events go to registered
 * listeners before normal dispatch, and the post helpers run work on the main thread only while
 * the activity is not destroyed.
 */
package com.galnonia.newsapp.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.LoginGate;
import app.cache.RxCacheHelper;

import analytics.AnalyticsHelper;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.audio.global.AudioGlobalManager;
import com.galnonia.newsapp.ui.advertise.view.onPop.OnPopAdUtils;
import com.galnonia.newsapp.ui.dialog.loading.LoadingDismissCallback;
import com.gyf.immersionbar.ImmersionBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import touch.OnActivityTouchListener;

public abstract class BaseActivity extends SwipeBackActivity implements PageView {

    /**
     * Fallback queue for the post helpers when there is no window yet; it uses the main looper, so
     * work runs on the UI thread either way.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * resumed is true between onResume and onPause and started between onStart and onStop;
     * destroyed becomes true in onDestroy and is never reset.
     */
    private boolean resumed;
    private boolean destroyed;
    private boolean started;
    protected ImmersionBar immersionBar;

    public final boolean hasLogin() {
        return LoginGate.isLoggedIn(true);
    }

    /**
     * Passes the flag straight to LoginGate; the no-argument overload passes true.
     */
    public final boolean hasLogin(boolean show) {
        return LoginGate.isLoggedIn(show);
    }

    public final boolean hasStarted() {
        return started;
    }

    public final boolean hasResumed() {
        return resumed;
    }

    public final boolean hasDestroyed() {
        return destroyed;
    }

    @Override
    public boolean viewAdded() {
        return true;
    }

    /**
     * Queues r on the decor view if a window exists, otherwise on the main handler. When the
     * message runs, r is skipped if Activity.isDestroyed() reports true; that is the platform's
     * check, not the destroyed field behind hasDestroyed().
     */
    protected final void postIfAlive(Runnable r) {
        if (getWindow() != null) {
            getWindow().getDecorView().post(() -> runIfAliveOnDecor(r));
        } else {
            mainHandler.post(() -> runIfAliveOnHandler(r));
        }
    }

    /**
     * Works like postIfAlive but waits delayMillis first; the destroyed check happens when the
     * delay ends, so an activity destroyed during the wait never runs r.
     */
    protected final void postDelayedIfAlive(Runnable r, long delayMillis) {
        if (getWindow() != null) {
            getWindow().getDecorView().postDelayed(() -> runIfAliveDelayedOnDecor(r), delayMillis);
        } else {
            mainHandler.postDelayed(() -> runIfAliveDelayedOnHandler(r), delayMillis);
        }
    }

    private void runIfAliveOnDecor(Runnable r) {
        if (!isDestroyed()) r.run();
    }

    private void runIfAliveOnHandler(Runnable r) {
        if (!isDestroyed()) r.run();
    }

    private void runIfAliveDelayedOnDecor(Runnable r) {
        if (!isDestroyed()) r.run();
    }

    private void runIfAliveDelayedOnHandler(Runnable r) {
        if (!isDestroyed()) r.run();
    }

    /**
     * The loading and state methods do nothing in this class; they only gain behaviour through
     * subclass overrides.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(LoadingDismissCallback callback) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void switchState(int state) {

    }

    @Override
    public void switchState(int state, Object o) {

    }

    @Override
    public void showPromptMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showPromptMsg(int res) {
        ToastUtil.show(res);
    }

    /**
     * Formats the resource with objects before showing it; for example, a resource "%d new" with 3
     * shows "3 new".
     */
    @Override
    public void showPromptMsg(int res, Object... objects) {
        String msg = getString(res, objects);
        ToastUtil.show(msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, so the field is set even when getLayoutId() returns 0.
        if (isImmersionBarEnabled()) {
            immersionBar = ImmersionBar.with(this);
        }
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so views inflated below are measured at font scale 1.
        resetFontScale();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // Obtained again after setContentView, replacing the instance created above.
            if (isImmersionBarEnabled()) {
                immersionBar = ImmersionBar.with(this);
            }
        }
        // Receives the decor view even when getLayoutId() is 0 and no layout was set; initViews
        // runs after binding, and swipe-back is configured last.
        bindView(getWindow().getDecorView());
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initViews(savedInstanceState);
        configureSwipeBack(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * not support adjustFontSize!!!!!!!!!!!!
     */
    private void resetFontScale() {
        // Overwrites fontScale in this activity's resource configuration, so a system font scale
        // of 1.3 still renders text at 1.0 here.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * not support adjustFontSize!!!!!!!!!!!!
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reset before super, so the updated configuration carries scale 1 instead of the new
        // system value.
        newConfig.fontScale = 1;
        super.onConfigurationChanged(newConfig);
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public void initImmersionBarExt() {
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * Swipe-back is switched on or off by swipeBackPriority(), and the drag edge comes from
     * getSwipeEdgeLevel(), which is MAX unless overridden.
     */
    protected void configureSwipeBack(@Nullable Bundle savedInstanceState) {
        setSwipeBackEnable(swipeBackPriority());
        setEdgeLevel(getSwipeEdgeLevel());
    }

    protected SwipeBackLayout.EdgeLevel getSwipeEdgeLevel() {
        return SwipeBackLayout.EdgeLevel.MAX;
    }

    @Override
    protected void onStart() {
        started = true;
        super.onStart();
    }

    @Override
    protected void onStop() {
        started = false;
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Cleared before super, so code that runs during pause already sees hasResumed() as false.
        resumed = false;
        super.onPause();
        if (enableAnalyticsHelper()) {
            AnalyticsHelper.pauseTracking(this);
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so callbacks fired during resume see hasResumed() as true.
        resumed = true;
        super.onResume();
        if (enableAnalyticsHelper()) {
            AnalyticsHelper.resumeTracking(this);
        }
        schedulePageRecord();
    }

    /**
     * Only when shouldRecordPageOnResume() returns true (false by default), this activity's class
     * is handed to ActivityTracker.finishDuplicates 300 ms later through RxCacheHelper.postMillis.
     */
    protected void schedulePageRecord() {
        if (shouldRecordPageOnResume()) {
            RxCacheHelper.postMillis(300L, () -> recordPageView());
        }
    }

    protected boolean shouldRecordPageOnResume() {
        return false;
    }

    private void recordPageView() {
        ActivityTracker.finishDuplicates(getClass());
    }

    @Override
    protected void onDestroy() {
        // destroyed is set before super.onDestroy; the status bar is reset only if it is enabled
        // and was created.
        destroyed = true;
        super.onDestroy();
        if (isImmersionBarEnabled() && immersionBar != null) {
            immersionBar.reset();
        }
    }

    public void bindView(View view) {

    }

    /**
     * view 创建完成之后执行
     */
    protected void initViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press stops here when OnPopAdUtils.removeOnPopAdLayout returns true; otherwise
        // normal key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && OnPopAdUtils.removeOnPopAdLayout(this)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 是否注册push
     */
    public boolean enablePushHelper() {
        return true;
    }

    /**
     * 是否注册分析
     */
    public boolean enableAnalyticsHelper() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each registered listener sees every event before the view tree and cannot consume it.
        // Listeners must not register or unregister from inside onTouchEvent, because this
        // for-each loop would then throw ConcurrentModificationException.
        for (OnActivityTouchListener lis : mOnActivityTouchListeners) {
            lis.onTouchEvent(ev);
        }
        AudioGlobalManager.dispatchTouchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Public and mutable; BaseFragment adds and removes its listener here over the course of its
     * view lifecycle.
     */
    public ArrayList<OnActivityTouchListener> mOnActivityTouchListeners = new ArrayList<>();

    // 可选实现，有需要就注册改回调，如果不注册就不反回来
    public final void registerOnTouchListener(@NonNull OnActivityTouchListener onActivityTouchListener) {
        // Duplicates are kept, so a listener added twice receives each event twice and must be
        // removed twice.
        mOnActivityTouchListeners.add(onActivityTouchListener);
    }

    public final void unRegisterOnTouchListener(OnActivityTouchListener onActivityTouchListener) {
        mOnActivityTouchListeners.remove(onActivityTouchListener);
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
     * Hands the runnable to LoginGate.requireLogin, which decides whether and when it runs.
     */
    public final void loginRun(Runnable runnable) {
        LoginGate.requireLogin(runnable);
    }
}
