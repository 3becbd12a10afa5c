/*
 * Turns UI events into PaperService requests and hands each answer to the callback the event
 * carries. Every call goes through request, which delivers on the main thread and records its
 * Disposable in one CompositeDisposable. Delayed runnables share that container, so unSubscribe
 * cancels pending requests and timers alike. The Context passed in is not kept, and doSubscribe
 * does nothing.
 */
package com.galnonia.newsapp.ui.main.common;

import android.content.Context;

import app.cache.RxCacheHelper;

import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.CommentInfo;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.CommentResource;
import com.galnonia.newsapp.event.CidsEvent;
import com.galnonia.newsapp.event.CommentCallbackEvent;
import com.galnonia.newsapp.event.CommentResourceEvent;
import com.galnonia.newsapp.lib.comment.CommentRateLimiter;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.ApiResult;
import com.galnonia.newsapp.network.PaperService;

import loader.LoadCommentsEvent;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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
        // clear disposes every request and timer but leaves the container usable for later calls.
        disposables.clear();
    }

    @Override
    public void addFavorite(CidsEvent event) {
        Map<String, Object> map = new HashMap<>(2);
        // The same endpoint both adds and removes a favorite: cancel set to false adds it, and
        // removeFavorite sends true.
        map.put("cancel", false);
        map.put("contId", event.cids);
        request(service().addFavorite(map), event.callback);
    }

    @Override
    public void postComment(CommentResourceEvent event) {
        // Within the rate limit the event is dropped and its callback never runs.
        if (CommentRateLimiter.isRecentlyCommented(event.contId)){
            return;
        }
        Map<String, Object> map = new HashMap<>(2);
        map.put("contId", event.contId);
        map.put("contName", event.contName);
        map.put("content", event.content);
        map.put("quoteId", event.getQuoteId());
        // The input screen reads a CommentResource: the comment the server returns goes on as its
        // CommentObject (same field names).
        request(service().addComment(map).map(result -> {
            CommentResource resource = new CommentResource();
            resource.setCode(String.valueOf(result.getCode()));
            resource.setDesc(result.getDesc());
            CommentInfo info = new CommentInfo();
            // Without data, the CommentInfo holds no comment object, and the caller receives it
            // that way.
            if (result.getData() != null) {
                Gson gson = new Gson();
                // The JSON tree round trip turns the generic data, whatever its type, into a
                // CommentObject.
                info.setCommentObject(gson.fromJson(gson.toJsonTree(result.getData()), CommentObject.class));
            }
            resource.setCommentInfo(info);
            return resource;
        }), event.callback);
    }

    @Override
    public void loadMoreQuoteComment(LoadCommentsEvent event) {
        // Fetches the page at the URL the adapter held. The result goes to the event's callback,
        // such as QuoteCommentAdapter.appendComments.
        request(service().getCommentListNextUrl(event.nextUrl, 0L), event.callback);
    }

    @Override
    public void removeFavorite(CidsEvent event) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("cancel", true);
        map.put("contId", event.cids);
        request(service().addFavorite(map), event.callback);
    }

    public void cancelFavorite(CidsEvent event) {
        removeFavorite(event);
    }

    @Override
    public void deleteComment(CommentCallbackEvent event) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("commentId", event.commentId);
        // The reply is reduced to a BaseInfo that carries only the code and desc.
        request(service().deleteComment(map).map(CommonPresenter::toBaseInfo), event.callback);
    }

    public void removeComment(CommentCallbackEvent event) {
        deleteComment(event);
    }

    private static PaperService service() {
        return ApiClient.getInstance().getGsonService(PaperService.class);
    }

    /**
     * The numeric code becomes a string to fit BaseInfo, and the data is dropped.
     */
    private static BaseInfo toBaseInfo(ApiResult<?> result) {
        BaseInfo info = new BaseInfo();
        info.setCode(String.valueOf(result.getCode()));
        info.setDesc(result.getDesc());
        return info;
    }

    /**
     * The answer goes to callback on the main thread; the call is dropped by unSubscribe.
     */
    private <T> void request(Observable<T> observable, Consumer<T> callback) {
        observable.compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<T>() {
                    @Override
                    public void onPreExecute(Disposable d) {
                        super.onPreExecute(d);
                        // Registering the Disposable here lets unSubscribe cancel a call that is
                        // still in flight.
                        if (d != null) disposables.add(d);
                    }

                    @Override
                    public void doNext(T t) {
                        try {
                            // A null callback is allowed. A checked exception from accept is
                            // rethrown as an unchecked one.
                            if (callback != null) callback.accept(t);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
    }

    /**
     * Pending runnables started by postDelayedKeyed, one per key. Each entry is also held in
     * disposables.
     */
    private final HashMap<String, Disposable> timers = new HashMap<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void postDelayed(long delay, Runnable runnable) {
        // An unkeyed runnable can be stopped only by unSubscribe.
        Disposable disposable = RxCacheHelper.postMillis(delay, runnable);
        disposables.add(disposable);
    }

    public void postDelayedKeyed(String key, long delay, Runnable runnable) {
        // The earlier runnable for this key is cancelled first. Calling twice with key "x"
        // therefore runs only the second runnable.
        cancelDelayed(key);
        Disposable disposable = RxCacheHelper.postMillis(delay, runnable);
        timers.put(key, disposable);
        disposables.add(disposable);
    }


    public void cancelDelayed(String key) {
        Disposable disposable = timers.get(key);
        if (disposable != null) {
            // CompositeDisposable.remove also disposes it, which cancels the runnable. An unknown
            // key does nothing.
            disposables.remove(disposable);
        }
    }

}
