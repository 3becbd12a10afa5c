/*
 * Turns synchronous CacheSource calls into RxJava Observables and supplies transformers for
 * threading, swallowing errors and saving emitted values. Saved values are written through
 * CacheManager, either to a file or under a key in a PosterFileStore. Around each save, a
 * BaseInfo's fromCache flag is set to true, so the stored copy is marked as cached, and then set
 * back to false. createFromCache uses that mark to reject cached BaseInfo values whose code fails
 * FlagChecks.isSuccessCode. It also offers timer helpers that run a Runnable on the main thread.
 */
package app.cache;

import android.util.Log;

import cn.bratetia.android.util.PosterFileStore;

import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.util.FlagChecks;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RxCacheHelper {
    private static final String TAG = "a0";

    public interface CacheSource<T> {
        T call();
    }

    /**
     * Values that are not BaseInfo are left unchanged.
     */
    private static void markFromCache(Object obj, boolean isCache) {
        if (obj instanceof BaseInfo) {
            ((BaseInfo) obj).setFromCache(isCache);
        }
    }

    /**
     * Fires once after the delay and runs the Runnable on the main thread. Disposing the returned
     * Disposable first stops it from running.
     */
    public static Disposable postDelayed(long delay, TimeUnit unit, Runnable runnable) {
        return Single.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> runTask(runnable, tick));
    }

    private static ObservableSource emptyOnError(Throwable e) throws Exception {
        Log.e(TAG, "errToEmpty, " + e.getMessage());
        return Observable.empty();
    }

    private static ObservableSource applyIoSchedule(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null result is reported as an error. The onComplete after an error is ignored by the
     * emitter, so subscribers see exactly one terminal event.
     */
    private static void emitCallResult(CacheSource source, ObservableEmitter emitter) throws Exception {
        try {
            Object obj = source.call();
            if (obj == null) {
                emitter.onError(new Exception(source + " return null"));
            } else {
                emitter.onNext(obj);
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    // A cached BaseInfo that fails the validity check is reported as an error, like a null result.
    private static void callWithCacheCheck(CacheSource source, ObservableEmitter emitter) throws Exception {
        try {
            Object obj = source.call();
            if (obj != null) {
                boolean obsolete;
                // Only values marked fromCache are checked. A freshly fetched BaseInfo passes
                // through even if its code is not a success.
                if ((obj instanceof BaseInfo) && ((BaseInfo) obj).isFromCache()) {
                    obsolete = !FlagChecks.isSuccessCode((BaseInfo) obj);
                } else {
                    obsolete = false;
                }
                if (obsolete) {
                    emitter.onError(new Exception(source + " return null"));
                } else {
                    emitter.onNext(obj);
                }
            } else {
                emitter.onError(new Exception(source + " return null"));
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    private static void saveFileCache(boolean save, File cacheFile, Object obj) throws Exception {
        // Saves only when save is true and the value is either not a BaseInfo or has a success
        // code. If writeJson throws, the flag stays true and the error reaches the stream through
        // doOnNext.
        if (save && (!(obj instanceof BaseInfo) || FlagChecks.isSuccessCode((BaseInfo) obj))) {
            markFromCache(obj, true);
            CacheManager.writeJson(cacheFile, obj);
            Log.d(TAG, "saveCache success");
            markFromCache(obj, false);
        }
    }

    private static void saveSpCache(boolean save, PosterFileStore cacheUtils, String cacheKey, Object obj) throws Exception {
        if (save && (!(obj instanceof BaseInfo) || FlagChecks.isSuccessCode((BaseInfo) obj))) {
            markFromCache(obj, true);
            CacheManager.writeCache(cacheUtils, cacheKey, obj);
            Log.d(TAG, "saveCache success");
            markFromCache(obj, false);
        }
    }

    /**
     * Upstream work runs on the io scheduler and items are delivered on the main thread.
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return observable -> applyIoSchedule(observable);
    }

    /**
     * Differs from createObservable only in rejecting cached BaseInfo values that fail the check.
     */
    public static <T> Observable<T> createFromCache(CacheSource<T> source) {
        return Observable.create(emitter -> callWithCacheCheck(source, emitter));
    }

    /**
     * Saving happens in doOnNext as each item passes, on the emitting thread and before downstream
     * sees it.
     */
    public static <T> ObservableTransformer<T, T> cacheTransformer(final PosterFileStore cacheUtils, final String cacheKey, final boolean save) {
        return observable -> saveSpCacheOnNext(save, cacheUtils, cacheKey, observable);
    }

    public static <T> ObservableTransformer<T, T> fileCacheTransformer(final File cacheFile, final boolean save) {
        return observable -> saveFileCacheOnNext(save, cacheFile, observable);
    }

    public static <T> Observable<T> createObservable(CacheSource<T> source) {
        return Observable.create(emitter -> emitCallResult(source, emitter));
    }

    public static Disposable postMillis(long delayMillis, Runnable runnable) {
        return postDelayed(delayMillis, TimeUnit.MILLISECONDS, runnable);
    }

    public static Disposable postSeconds(long delaySeconds, Runnable runnable) {
        return postDelayed(delaySeconds, TimeUnit.SECONDS, runnable);
    }

    public static <T> ObservableTransformer<T, T> onErrorEmptyTransformer() {
        return observable -> onErrorResumeEmpty(observable);
    }

    /**
     * Currently the same as ioToMainTransformer.
     */
    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return ioToMainTransformer();
    }

    private static void runTask(Runnable runnable, Long tick) throws Exception {
        runnable.run();
    }

    /**
     * Logs the message and replaces the error with completion, so downstream sees no error and no
     * more items.
     */
    private static ObservableSource onErrorResumeEmpty(Observable observable) {
        return observable.onErrorResumeNext((Function<Throwable, ObservableSource>) e -> {
            return emptyOnError(e);
        });
    }

    private static ObservableSource saveFileCacheOnNext(boolean save, File cacheFile, Observable observable) {
        return observable.doOnNext(obj -> saveFileCache(save, cacheFile, obj));
    }

    private static ObservableSource saveSpCacheOnNext(boolean save, PosterFileStore cacheUtils, String cacheKey, Observable observable) {
        return observable.doOnNext(obj -> saveSpCache(save, cacheUtils, cacheKey, obj));
    }
}
