/*
 * Base presenter that holds its view weakly and tracks delayed tasks as RxJava disposables so they
 * can be cancelled together. Every delayed task goes into mCompositeDisposable, and tasks posted
 * with a key are also kept in mDisposableMap so that one can be cancelled or replaced alone.
 * unSubscribe tears down both containers. viewCall is the guarded way to reach the view: nothing
 * runs once the view has been collected or reports itself detached.
 */
package com.galnonia.newsapp.base;

import androidx.annotation.StringRes;

import app.cache.RxCacheHelper;

import cn.bratetia.android.util.AppContext;

import mvp.ViewCaller;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 基类Presenter {@link Presenter}
 *
 * 支持延迟runnable的解绑
 */
public abstract class BasePresenter<V extends AttachedView> implements Presenter {

    /**
     * Weak, so a presenter that outlives its view does not keep it alive; read only through
     * viewCall.
     */
    protected WeakReference<V> mViewReference;
    /**
     * Keyed tasks, at most one per key; each entry is also present in mCompositeDisposable.
     */
    protected HashMap<String, Disposable> mDisposableMap;
    protected CompositeDisposable mCompositeDisposable;

    public BasePresenter(V attachedView) {
        mViewReference = new WeakReference<>(attachedView);
        mDisposableMap = new HashMap<>();
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void delayRun(long delayTime, Runnable runnable) {
        // The disposable is kept so that unSubscribe can cancel the task before it fires.
        Disposable disposable = RxCacheHelper.postMillis(delayTime, runnable);
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void delayRun(String key, long delayTime, Runnable runnable) {
        // Cancels any earlier task under the same key first, so calling twice with "k" leaves only
        // the second runnable pending.
        disposeDelay(key);
        Disposable disposable = RxCacheHelper.postMillis(delayTime, runnable);
        mDisposableMap.put(key, disposable);
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void disposeDelay(String key) {
        Disposable re = mDisposableMap.remove(key);
        if (re != null) {
            // CompositeDisposable.remove also disposes, so this cancels the pending task; an
            // unknown key does nothing.
            mCompositeDisposable.remove(re);
        }
    }

    protected String getString(@StringRes int id) {
        // Resolved against the application-wide context, so it works even when the view is gone.
        return AppContext.getContext().getString(id);
    }

    public final String getString(@StringRes int id, Object... args) {
        return AppContext.getContext().getString(id, args);
    }

    @Override
    public void doSubscribe() {
        // optional to override
    }

    @Override
    public void unSubscribe() {
        // clear disposes everything but leaves the container usable, so the presenter can
        // subscribe again afterwards.
        mCompositeDisposable.clear();
        for (Disposable ds : mDisposableMap.values()) {
            // Keyed entries were already disposed by clear above; the check skips those already
            // disposed.
            if (ds != null && !ds.isDisposed()) {
                ds.dispose();
            }
        }
        mDisposableMap.clear();
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    protected void viewCall(ViewCaller<V> caller) {
        V view = mViewReference.get();
        if (view != null && view.viewAdded()) {
            caller.caller(view);
        }
    }
}
