package com.galnonia.newsapp.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter contract: delayed tasks are bound to the presenter so unsubscribing cancels them
 * before they fire.
 */
public interface Presenter {

    /**
     * @param delayTime 延迟时间
     * @param runnable  延迟后的任务
     *                  <p>延迟执行runnable，防止runnable解绑之后，延迟前已触发操作
     */
    void delayRun(long delayTime, Runnable runnable);

    /**
     * @param key       用于解绑的key
     * @param delayTime 延迟时间
     * @param runnable  延迟后的任务
     *                  <p>延迟执行runnable，防止runnable解绑之后，延迟前已触发操作
     */
    void delayRun(String key, long delayTime, Runnable runnable);

    /**
     * 取消延迟执行的runnable
     *
     * @param key 延迟runnable的key值
     */
    void disposeDelay(String key);

    /**
     * 订阅一些事件
     */
    void doSubscribe();

    /**
     * 取消订阅
     */
    void unSubscribe();

    /**
     * Exposed so callers can add subscriptions that unSubscribe also clears.
     */
    CompositeDisposable getCompositeDisposable();
}
