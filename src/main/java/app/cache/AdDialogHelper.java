/*
 * Helpers for ad media, built around CacheManager.adCache() and ImageLoader, plus two ad
 * confirmation dialogs. To load a video or creative file, the AdInfo URL goes to loadAdFile, which
 * runs downloadImage on an io thread and delivers the File on the main thread, with errors turned
 * into an empty stream. checkAllImages builds one existence check per URL, merges them and
 * collects the results. It calls the consumer only when every result is true. The two dialogs take
 * caller Runnables and run them before dismissing.
 */
package app.cache;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.bratetia.android.util.IoUtils;
import cn.bratetia.android.util.PosterFileStore;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.bean.AdInfo;

import app.image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Ad dialog helpers for cache checks, file preparation, and compat/alert dialogs.
 */
public class AdDialogHelper {

    public static File getCachedFile(String key) {
        // A null or empty key returns null without querying the cache.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return CacheManager.adCache().getFile(key);
    }

    public static Disposable checkAllImages(ArrayList<String> updating, Consumer<List<Boolean>> consumer) {
        // Each URL gets its own deferred check. Nothing runs until the merged stream is
        // subscribed.
        ArrayList<Observable<Boolean>> allChecks = new ArrayList(updating.size());
        for (String url : updating) {
            allChecks.add(RxCacheHelper.createObservable(() -> isImageCached(url)));
        }
        // mergeDelayError lets all checks finish before any error surfaces; the error is then
        // swallowed, so toList still emits the results gathered so far. Results [true,false,true]
        // are filtered out and the consumer is never called. An empty URL list yields an empty
        // list, which allTrue accepts, so the consumer does run.
        return Observable.mergeDelayError(allChecks)
                .compose(RxCacheHelper.ioToMainTransformer())
                .compose(RxCacheHelper.onErrorEmptyTransformer())
                .toList()
                .filter(results -> allTrue((List) results))
                .subscribe(consumer);
    }

    /**
     * Subscribers get either one File on the main thread or a bare completion if loading threw.
     */
    private static Observable<File> loadAdFile(String key) {
        return RxCacheHelper.createObservable(() -> downloadImage(key))
                .compose(RxCacheHelper.defaultTransformer())
                .compose(RxCacheHelper.onErrorEmptyTransformer());
    }

    public static Observable<File> loadVideoFile(AdInfo info) {
        return loadAdFile(info.getVideoURL());
    }

    public static Observable<File> loadCreativeFile(AdInfo info) {
        return loadAdFile(info.getCreative());
    }

    /**
     * Because setCancelable(false) stops the back key from cancelling, onDismiss runs only if the
     * dialog is cancelled in code. Each button runs its Runnable first and then dismisses.
     */
    public static void showAlertDialog(Context context, Runnable onOk, Runnable onCancel, Runnable onDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.W3));
        builder.setPositiveButton(context.getString(R.string.o), (dialog, which) -> runAndDismissDialog(onOk, dialog, which));
        builder.setNegativeButton(context.getString(R.string.O), (dialog, which) -> runAndDismissDialog(onCancel, dialog, which));
        builder.setCancelable(false);
        builder.setOnCancelListener(dialog -> runOnCancelAlert(onDismiss, dialog));
        builder.show();
    }

    public static void showCompatDialog(Context context, Runnable onOkAction, Runnable onCancelAction, Runnable dismissAction) {
        // Outside taps are ignored but the back key still cancels, which runs dismissAction. The
        // two buttons dismiss rather than cancel, so they never trigger dismissAction.
        Dialog dialog = new CompatDialog(context, R.style.l);
        dialog.setContentView(R.layout.C0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.Nb).setOnClickListener(v -> runAndDismissView(onOkAction, dialog, v));
        dialog.findViewById(R.id.V0).setOnClickListener(v -> runAndDismissCancel(onCancelAction, dialog, v));
        dialog.setOnCancelListener(d -> runOnCancelCompat(dismissAction, d));
        dialog.show();
    }

    /**
     * Returns on the first false; an empty list counts as all true.
     */
    private static boolean allTrue(List<Boolean> list) throws Exception {
        for (Boolean flag : list) {
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    private static Boolean isImageCached(String imageUrl) {
        File cached = ImageLoader.getInstance().getImageFile(imageUrl);
        return IoUtils.isFileExists(cached);
    }

    /**
     * Checks the ad cache first. On a miss it takes ImageLoader's file and stores it under the
     * same URL key. It never returns null, because createObservable would turn null into an error,
     * so callers must check that the file exists.
     */
    private static File downloadImage(String imageUrl) {
        PosterFileStore adCache = CacheManager.adCache();
        File adFile = adCache.getFile(imageUrl);
        if (!IoUtils.isFileExists(adFile)) {
            adFile = ImageLoader.getInstance().getImageFile(imageUrl);
            if (adFile != null) {
                adCache.putFile(imageUrl, adFile);
            }
        }
        return adFile != null ? adFile : new File("");
    }

    private static void runAndDismissView(Runnable onOkAction, Dialog dialog, View view) {
        onOkAction.run();
        dialog.dismiss();
    }

    private static void runAndDismissCancel(Runnable onCancelAction, Dialog dialog, View view) {
        onCancelAction.run();
        dialog.dismiss();
    }

    /**
     * Runs on cancel; no dismiss call is needed because cancelling already closes the dialog.
     */
    private static void runOnCancelCompat(Runnable dismissAction, DialogInterface dialog) {
        dismissAction.run();
    }

    private static void runAndDismissDialog(Runnable onOkAction, DialogInterface dialog, int which) {
        onOkAction.run();
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void runOnCancelAlert(Runnable dismissAction, DialogInterface dialog) {
        dismissAction.run();
    }
}
