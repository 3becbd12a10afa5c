package com.galnonia.newsapp.ui.main.common;

import android.content.Context;

import app.cache.RxCacheHelper;

import com.galnonia.newsapp.event.CidsEvent;
import com.galnonia.newsapp.event.CommentCallbackEvent;
import com.galnonia.newsapp.event.CommentResourceEvent;
import com.galnonia.newsapp.lib.comment.CommentRateLimiter;

import loader.LoadCommentsEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CommonPresenter implements CommonContract.EventSubscriber {
    public CommonPresenter(Context context) {
    }


    @Override
    public void doSubscribe() {
    }

    @Override
    public void unSubscribe() {
        // clear disposes every pending delayed task, keyed ones included, but keeps the composite
        // usable for later posts.
        disposables.clear();
    }

    @Override
    public void onSubscribeContent(CidsEvent event) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("cancel", false);
        map.put("contId", event.cids);
    }

    @Override
    public void onCommentClick(CommentResourceEvent event) {
        // A repeat comment on recently commented content is ignored.
        if (CommentRateLimiter.isRecentlyCommented(event.contId)){
            return;
        }
        Map<String, Object> map = new HashMap<>(2);
        map.put("contId", event.contId);
        map.put("contName", event.contName);
        map.put("content", event.content);
        map.put("quoteId", event.getQuoteId());
    }

    @Override
    public void onLoadComments(LoadCommentsEvent event) {
    }

    @Override
    public void onUnsubscribeContent(CidsEvent event) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("cancel", true);
        map.put("contId", event.cids);
    }

    @Override
    public void onCommentSuccess(CommentCallbackEvent event) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("commentId", event.commentId);
    }

    private final HashMap<String, Disposable> timers = new HashMap<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void postDelayed(long delay, Runnable runnable) {
        Disposable disposable = RxCacheHelper.postMillis(delay, runnable);
        disposables.add(disposable);
    }

    public void postDelayedKeyed(String key, long delay, Runnable runnable) {
        // Cancelling first keeps at most one pending task per key, so re-posting a key restarts
        // its delay.
        cancelDelayed(key);
        Disposable disposable = RxCacheHelper.postMillis(delay, runnable);
        timers.put(key, disposable);
        disposables.add(disposable);
    }


    public void cancelDelayed(String key) {
        Disposable disposable = timers.get(key);
        if (disposable != null) {
            // CompositeDisposable.remove also disposes the task, so a cancelled runnable does not
            // run. The map entry for the key stays in place.
            disposables.remove(disposable);
        }
    }

}
