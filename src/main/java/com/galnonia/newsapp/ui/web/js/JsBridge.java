/*
 * Exposes native features to JavaScript running in a WebView. Each @JavascriptInterface method
 * parses its JSON argument, then posts UI work through AppUtils.runOnUiThread, because the WebView
 * calls these methods off the main thread. Login state goes back to the page as a call to its
 * webOnLogin function, either at once or later through the UserStateListener callback. QR
 * scanning, downloads and base64 image saves run as Rx jobs whose Disposables share one
 * CompositeDisposable, and unSubscribe clears that set and removes the listener, so the owner
 * should call it when the page goes away.
 */
package com.galnonia.newsapp.ui.web.js;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;



import app.cache.LoginGate;
import app.cache.MediaScanner;
import app.cache.RxCacheHelper;
import app.cache.StoragePaths;
import app.image.ImageLoader;
import cn.bratetia.android.util.ActivityUtils;
import cn.bratetia.android.util.FileUtils;
import app.measure.MediaStoreHelper;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.IoUtils;
import cn.bratetia.android.util.PermissionUtils;
import cn.bratetia.android.util.QrCodeUtils;
import cn.bratetia.gson.GsonUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.body.WebSaveBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.advertise.view.onPop.OnPopAdUtils;
import com.galnonia.newsapp.ui.advertise.view.onPop.WebOnPopBean;
import com.galnonia.newsapp.ui.dialog.loading.LoadingFragment;
import com.galnonia.newsapp.ui.web.js.bean.AppletInfo;
import com.galnonia.newsapp.ui.web.js.bean.DownloadInfo;
import com.galnonia.newsapp.ui.web.js.bean.QrCodeInfo;
import com.galnonia.newsapp.util.AppUtils;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.os.OutputFilePath;
import com.galnonia.newsapp.util.ui.UiUtils;

import com.google.gson.Gson;

import user.UserManager;

import display.DisplayUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;

import download.DownloadCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JsBridge implements UserManager.UserStateListener {
    /**
     * Taken from the WebView at construction and used for dialogs, system services, intents and
     * finding the hosting activity.
     */
    private final Context context;
    private final WebView webView;
    /**
     * Holds the Rx jobs started here so unSubscribe can cancel them together; downloadFile and
     * downloadToPublicDir add their write jobs only once the HTTP response has arrived.
     */
    private final CompositeDisposable disposables;

    public JsBridge(@NonNull final WebView webView) {
        this.webView = webView;
        this.context = webView.getContext();
        disposables = new CompositeDisposable();
    }

    /**
     * 微信小程序跳转
     *
     * */
    @JavascriptInterface
    public void weChatApplet(String jsonString){
        // Gson returns null for null or empty JSON, which the next check turns into a silent
        // return; malformed JSON throws instead.
        final AppletInfo appletInfo = new Gson().fromJson(jsonString, AppletInfo.class);
        if (appletInfo == null) {
            return;
        }
        // The mini-program launch is posted to the UI thread, because JavaScript interface calls
        // arrive on a WebView worker thread.
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PageJumper.launchMiniProgram(appletInfo.appletId,appletInfo.appletPath);
            }
        });

    }

    /**
     * 登陆信息
     */
    @JavascriptInterface
    public void loginInfo() {
        // Nothing is returned to the page here; the answer comes later as a webOnLogin call made
        // by checkLoginState or userStateChange.
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkLoginState();
            }
        });
    }

    /**
     * 登录监听回调
     */
    @Override
    public void userStateChange(boolean isLogin) {
        // Only a change to logged in is forwarded, and logout is ignored. The listener is not
        // removed after firing, so later logins notify the page again until unSubscribe runs.
        if (isLogin) {
            notifyLoginSuccess();
        }
    }

    /**
     * WebView在屏幕中的位置与尺寸
     */
    @JavascriptInterface
    public String posInfo() {
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
        final int[] location = new int[2];
        webView.getLocationOnScreen(location);
        final HashMap<String, String> map = new HashMap<>(5);

        // Vertical position as a percentage of screen height, so y 540 on a screen 1920 pixels
        // high gives 28.125.
        final float percent = location[1] * 100F / DisplayUtils.getScreenHeight(context);
        map.put("pos_percent", String.valueOf(percent));
        map.put("pos_x", String.valueOf(location[0]));
        map.put("pos_y", String.valueOf(location[1]));
        // Measured sizes stay 0 until the WebView has been through a measure pass.
        map.put("pos_w", String.valueOf(webView.getMeasuredWidth()));
        map.put("pos_h", String.valueOf(webView.getMeasuredHeight()));
        // Returned synchronously to the page as a JSON object whose five values are all strings.
        return new Gson().toJson(map);
    }

    /**
     * gps信息
     */
    @JavascriptInterface
    public void gpsInfo() {
    }

    /**
     * 二维码信息
     */
    @JavascriptInterface
    public void QRInfo(String jsonString) {
        // The image named by qrUrl is looked up among the image loader's files and decoded inside
        // the observable. A loading dialog is shown on subscribe and hidden on completion or
        // error.
        final QrCodeInfo qrCodeInfo = new Gson().fromJson(jsonString, QrCodeInfo.class);
        if (qrCodeInfo == null) {
            return;
        }
        RxCacheHelper.createObservable(new RxCacheHelper.CacheSource<String>() {
            @Override
            public String call() {
                return readCachedFile(qrCodeInfo);
            }
        }).compose(RxCacheHelper.<String>ioToMainTransformer()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so unSubscribe can cancel a scan that is still running.
                disposables.add(d);
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingOnUi();
                    }
                });
            }

            @Override
            public void onNext(@NonNull String qrCodeUrl) {
                // An empty string means there was no stored image or no QR code in it, so nothing
                // is opened.
                if (!TextUtils.isEmpty(qrCodeUrl)) {
                    openScannedUrl(qrCodeUrl);
                }
            }

            @Override
            public void onError(Throwable e) {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingOnError();
                    }
                });
            }

            @Override
            public void onComplete() {
                // Hiding on both completion and error means every path that ends the stream
                // removes the dialog.
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingOnUi();
                    }
                });
            }
        });
    }

    private void openScannedUrl(String qrCodeUrl) {
        final Uri target = Uri.parse(qrCodeUrl);
        final String scheme = target.getScheme();
        // Only http and https links are acted on; any other scheme, or text with no scheme
        // (getScheme returns null), is ignored.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return;
        }
        // A link on the same host as the current page opens inside this WebView. The host match
        // ignores case, and a page with no URL or no host never matches.
        final String current = webView.getUrl();
        final String pageHost = current == null ? null : Uri.parse(current).getHost();
        if (pageHost != null && pageHost.equalsIgnoreCase(target.getHost())) {
            webView.loadUrl(qrCodeUrl);
            return;
        }
        // Links to other hosts go to an external handler that accepts browsable intents.
        final Intent intent = new Intent(Intent.ACTION_VIEW, target);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app can handle the link, the failure is only logged.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.log("openScannedUrl ,no handler");
        }
    }

    /**
     * Returns an empty string rather than null for both failure cases, so onNext can test the
     * result with TextUtils.isEmpty.
     */
    private static String readCachedFile(QrCodeInfo qrCodeInfo) {
        final File file = ImageLoader.getInstance().getImageFile(qrCodeInfo.qrUrl);
        if (file == null || !file.exists()) {
            return "";
        }
        final String qrUrl = QrCodeUtils.scanQrFromPicture(file.getPath());
        if (TextUtils.isEmpty(qrUrl)) {
            return "";
        }
        return qrUrl;
    }

    @JavascriptInterface
    public String getUserInfo(){
       UserInfo userInfo =  UserManager.getUserInfo();

        // Returns the user's id, phone, token and name as JSON, or null to the page when no user
        // is stored; the keys match those notifyLoginSuccess sends to webOnLogin.
        if(userInfo != null){
            final HashMap<String, String> map = new HashMap<>(3);
            map.put("userId" ,userInfo.getUserId());
            map.put("userIphone" ,userInfo.getMobile());
            map.put("userToken" ,userInfo.getToken());
            map.put("name" ,userInfo.getSname());

            return GsonUtils.toJson(map);
        }

        return null;
    }


    /**
     * 下载路径信息
     */
    @JavascriptInterface
    public void downloadInfo(String jsonString) {
        Logger.log("downloadInfo , arg:" + jsonString);
        final DownloadInfo downloadInfo = GsonUtils.fromJson(jsonString, DownloadInfo.class);
        // The top activity is captured now because the permission request that follows needs an
        // Activity.
        final Activity activityContext = AppContext.getTopActivity();
        // With no parsed info or no foreground activity, the request is dropped without any
        // message.
        if (downloadInfo == null || activityContext == null) {
            return;
        }
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestDownloadPermission(activityContext, downloadInfo);
            }
        });
    }

    /**
     * 监听取消时清空资源
     */
    public void unSubscribe() {
        // clear() disposes the current jobs but leaves the set usable, so the bridge can start new
        // jobs afterwards.
        disposables.clear();
        UserManager.removeUserStateListener(this);
    }

    private void hideLoading() {
        // Finds the hosting FragmentActivity from the context; with no activity or no dialog
        // showing, this does nothing.
        final FragmentActivity activity = ActivityUtils.findFragmentActivity(context);
        if (activity != null) {
            final LoadingFragment fragment = LoadingFragment.findFragment(activity.getSupportFragmentManager());
            if (fragment != null) {
                LoadingFragment.dismissLoading(fragment);
            }
        }
    }

    private void showLoading() {
        final FragmentActivity activity = ActivityUtils.findFragmentActivity(context);
        if (activity == null) {
            return;
        }
        // A loading fragment that is already present is left in place, so a second call does not
        // add another dialog.
        final LoadingFragment fragment = LoadingFragment.findFragment(activity.getSupportFragmentManager());
        if (fragment != null) {
            return;
        }
        final LoadingFragment loadingFragment = LoadingFragment.newInstance(false);
        LoadingFragment.show(activity.getSupportFragmentManager(), loadingFragment);
    }

    private void hideLoadingOnError() {
        hideLoading();
    }

    private void hideLoadingOnUi() {
        hideLoading();
    }

    private void showLoadingOnUi() {
        showLoading();
    }

    private void checkLoginState() {
        // When the user is logged in, the page is told at once. Otherwise this bridge registers as
        // a UserStateListener, and userStateChange pushes the info on the next login.
        if (LoginGate.isLoggedNow()) {
            notifyLoginSuccess();
        } else {
            UserManager.addUserStateListener(this);
        }
    }

    private void notifyLoginSuccess() {
        UserInfo userInfo = UserManager.getUserInfo();
        // If no user record is stored, nothing is sent to the page.
        if (userInfo != null) {
            final HashMap<String, String> map = new HashMap<>(3);
            map.put("userId", userInfo.getUserId());
            map.put("userIphone", userInfo.getMobile());
            map.put("userToken", userInfo.getToken());
            map.put("name", userInfo.getSname());
            Logger.log("loginSuccess ,userId:" + userInfo.getUserId());
            // The JSON object is inserted directly as the argument of the page's webOnLogin
            // function, as in webOnLogin({"userId":"42",...}).
            webView.loadUrl("javascript:webOnLogin(" + new Gson().toJson(map) + ")");
        }
    }


    private void requestDownloadPermission(final Activity activityContext, final DownloadInfo downloadInfo) {
        // Downloads and image saves both request permissions with the same code "3" through
        // PermissionHelper, and the callback receives whether they were granted.
        PermissionHelper.requestPermissions(
                activityContext,
                "3",
                success -> onDownloadPermissionResult(downloadInfo, success)
        );
    }

    private void onDownloadPermissionResult(final DownloadInfo downloadInfo,final Boolean success) {
        if (success) {
            // Type "1" saves into the movies directory, type "2" saves under the response's file
            // name through createDownloadUri, and any other value, including null, downloads
            // through ImageLoader into the pictures directory.
            if(TextUtils.equals(downloadInfo.type,"1")){
                downloadToPublicDir(downloadInfo.url);
            }else if(TextUtils.equals(downloadInfo.type,"2")){
                downloadFile(downloadInfo.url);
            }else{
                downloadWithCallback(downloadInfo.url);
            }

        } else {
            // A refusal that can no longer be asked about again shows the context dialog; an
            // ordinary refusal shows only a toast.
            if (PermissionUtils.hasPermanentlyDenied(
                    context,
                    PermissionHelper.getStorageOrMediaPermissions())) {
                UiUtils.showSimpleContextDialog(context);
                return;
            }
            ToastUtil.showToast(R.string.u1);
        }
    }

    private void downloadWithCallback(String url) {
        // The callbacks post to the UI thread before showing toasts; onStart does nothing, and
        // onComplete passes its success flag to showSaveResult.
        Disposable disposable = ImageLoader.getInstance()
                .downloadToFile(
                        StoragePaths.picturesDir(),
                        url,
                        new DownloadCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError() {
                                AppUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showDownloadFailedTip();
                                    }
                                });
                            }

                            @Override
                            public void onComplete(final boolean success) {
                                AppUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showSaveResult(success);
                                    }
                                });
                            }
                        });
        // The Disposable returned by downloadToFile is kept so unSubscribe can cancel an
        // unfinished download.
        disposables.add(disposable);
    }

    private static void showSaveResult(boolean success) {
        if (success) {
            ToastUtil.showToast(R.string.k1);
        } else {
            ToastUtil.showToast(R.string.g1);

        }
    }

    private static void showDownloadFailedTip() {
        ToastUtil.showToast(R.string.i1);
    }

    private void downloadFile(String url){
        Logger.log("downloadFile :" + url);
        PaperService service = ApiClient.getInstance().getGsonService(PaperService.class);
        // enqueue delivers onResponse later, and the file write then runs as an Rx job instead of
        // inside the callback.
        service.downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                RxCacheHelper.CacheSource<Pair<Boolean,String>> callable=new RxCacheHelper.CacheSource<Pair<Boolean, String>>() {
                    @Override
                    public Pair<Boolean, String> call() {
                        boolean writtenToDisk = false;
                        String filePath="";
                        // Default name when the response has no usable header: the current
                        // millisecond time with an .xls suffix, such as 1234567890123.xls.
                        String name=System.currentTimeMillis()+".xls";
                        if (response.body() != null) {
                            String contentDisposition = response.headers().get("content-disposition");
                            // substring(20) skips the 20 characters of "attachment;filename=" at
                            // the start of the header, so attachment;filename=report%20A.xls gives
                            // report A.xls once URL-decoded. If decoding fails, the undecoded text
                            // is kept.
                            if(!TextUtils.isEmpty(contentDisposition) && contentDisposition.indexOf("attachment;filename=")!=-1){
                                name= contentDisposition.substring(20);
                                try {
                                    name = URLDecoder.decode(name,"utf-8");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            Logger.log("downloadFile ,url: "+url+ "lastPathSegment:"+ name);
                            // Passed to createDownloadUri and read back after the write to give
                            // the path shown in the success toast.
                            OutputFilePath outputFilePath = new OutputFilePath();
                            Uri path = MediaStoreHelper.createDownloadUri(
                                    AppContext.getContext(),
                                    name,
                                    "NewsReader",
                                    outputFilePath);
                            writtenToDisk = FileUtils.writeStreamToUri(
                                    response.body().byteStream(),
                                    path);
                            filePath=outputFilePath.getPath();
                            // Only a successful write is finalized in the media store. The Pair
                            // carries the write result and the path, which stays empty when the
                            // body is null.
                            if (writtenToDisk) {
                                MediaStoreHelper.finalizeMedia(
                                        AppContext.getContext(),
                                        path,
                                        null);
                            }
                        }
                        return new Pair<>(writtenToDisk,filePath);
                    }
                };
                Disposable observable = RxCacheHelper.createObservable(callable)
                        .compose(RxCacheHelper.<Pair<Boolean,String>>ioToMainTransformer())
                        .subscribe(new Consumer<Pair<Boolean,String>>() {
                            @Override
                            public void accept(Pair<Boolean,String> success) throws Exception {
                               // Success shows a toast with the saved path; a failed write or a
                               // thrown error both show the same failure toast.
                               if(success.first){
                                   ToastUtil.showText("已保存到："+success.second);
                               }else{
                                   ToastUtil.showToast(R.string.g1);
                               }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                ToastUtil.showToast(R.string.g1);
                            }
                        });
                // The Retrofit call itself is not in the set; only this write job is.
                JsBridge.this.disposables.add(observable);

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(R.string.n2);
                    }
                });
            }
        });
        // The in-progress tip is posted right after the request is queued, so it normally appears
        // before any result toast.
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDownloadingTip();
            }
        });

    }

    private static void showDownloadingTip(){
        ToastUtil.showToast(R.string.i1);
    }

    private void downloadToPublicDir(final String url) {
        PaperService service = ApiClient.getInstance().getGsonService(PaperService.class);
        service.downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                Disposable observable = RxCacheHelper.createObservable(new RxCacheHelper.CacheSource<Boolean>() {
                            @Override
                            public Boolean call() {
                                boolean writtenToDisk = false;
                                // The file name is the URL's last path segment, so a path ending
                                // in /media/clip.mp4 gives clip.mp4.
                                String name=Uri.parse(url).getLastPathSegment();
                                // An empty body, or a name that fails isPlainFileName, skips the
                                // write and reports failure.
                                if (response.body() != null && isPlainFileName(name)) {
                                    // Before Android Q the file is written straight into the
                                    // movies directory and scanned by path. From Q on, where
                                    // scoped storage applies, it is written through a content Uri,
                                    // and that Uri is scanned instead.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        final File file = new File(StoragePaths.moviesDir(),name);
                                        writtenToDisk = IoUtils.writeStreamToFile(file,
                                                response.body().byteStream());
                                        if (writtenToDisk) {
                                            MediaScanner.scanMediaFile(context, file);
                                        }
                                    } else {
                                        Uri path = FileUtils.createFileUri(
                                                AppContext.getContext(),
                                                name,
                                                StoragePaths.moviesDir());
                                        writtenToDisk = FileUtils.writeStreamToUri(
                                                response.body().byteStream(),
                                                path);
                                        if (writtenToDisk) {
                                            MediaScanner.scanMediaUri(context, path);
                                        }
                                    }
                                }
                                return writtenToDisk;
                            }
                        }).compose(RxCacheHelper.<Boolean>ioToMainTransformer())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) throws Exception {
                                // Same toasts as showSaveResult, one for success and one for
                                // failure, and a thrown error also gets the failure toast.
                                if (success) {
                                    ToastUtil.showToast(R.string.k1);
                                } else {
                                    ToastUtil.showToast(R.string.g1);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                ToastUtil.showToast(R.string.g1);
                            }
                        });
                JsBridge.this.disposables.add(observable);

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                AppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(R.string.n2);
                    }
                });
            }
        });
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPublicDownloadTip();
            }
        });

    }

    private static boolean isPlainFileName(String name) {
        // Accepts only a bare name and rejects empty names, ".", "..", any slash or backslash, and
        // any name that File would shorten. So clip.mp4 passes, while a/clip.mp4 and .. fail.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        return name.indexOf('/') == -1 && name.indexOf('\\') == -1
                && name.equals(new File(name).getName());
    }

    @JavascriptInterface
    public String volumeInfo() {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Music stream volume as a fraction with two decimals: 7 of 15 gives 46.67, rounded to
            // 47, and the method returns "0.47". Without an AudioManager it returns "0".
            final int percent = Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1F / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100F);
            return String.valueOf(percent / 100F);
        }
        return String.valueOf(0);
    }

    /**
     * 保存base64图片
     *
     * @param jsonString 序列化字符串
     */
    @JavascriptInterface
    public void saveBase64Image(String jsonString) {
        final WebSaveBody saveBody = GsonUtils.fromJson(jsonString, WebSaveBody.class);
        // Same flow as downloadInfo: parse the body, capture the top activity, then ask for
        // permission on the UI thread.
        final Activity activityContext = AppContext.getTopActivity();
        Logger.log("saveBase64Image ,activity==" + activityContext);
        if (saveBody == null || activityContext == null) {
            return;
        }
        Logger.log("saveBase64Image");
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestSavePermission(activityContext, saveBody);
            }
        });
    }

    private void requestSavePermission(Activity activityContext, final WebSaveBody saveBody) {
        PermissionHelper.requestPermissions(
                activityContext,
                "3",
                success -> onSavePermissionResult(saveBody, success)
        );
    }

    private void onSavePermissionResult(final WebSaveBody saveBody, final Boolean success) {
        // Handles the permission result the same way as onDownloadPermissionResult, except that a
        // grant starts saveBase64Async.
        if (success) {
            saveBase64Async(saveBody);
        } else {
            if (PermissionUtils.hasPermanentlyDenied(context,
                    PermissionHelper.getStorageOrMediaPermissions())) {
                UiUtils.showSimpleContextDialog(context);
                return;
            }
            ToastUtil.showToast(R.string.u1);
        }
    }

    private void saveBase64Async(final WebSaveBody saveBody) {
        // Decoding and writing happen inside the observable. A false result and a thrown error
        // both end in the failure toast, and the job is tracked for unSubscribe.
        final Disposable disposable = RxCacheHelper.createObservable(new RxCacheHelper.CacheSource<Boolean>() {
            @Override
            public Boolean call() {
                return saveBase64ToAlbum(saveBody);
            }
        })
                .compose(RxCacheHelper.<Boolean>ioToMainTransformer()).subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) {
                                onSaveResult(success);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                onSaveError(t);
                            }
                        }
                );
        disposables.add(disposable);
    }

    private static void onSaveError(Throwable t) {
        Logger.log("saveBase64 ,t:" + t.getMessage());
        ToastUtil.showToast(R.string.g1);
    }

    private static void onSaveResult(Boolean success) {
        if (success) {
            ToastUtil.showToast(R.string.k1);
        } else {
            ToastUtil.showToast(R.string.g1);
        }
    }

    private static void showPublicDownloadTip() {
        ToastUtil.showToast(R.string.i1);
    }

    private static Boolean saveBase64ToAlbum(WebSaveBody saveBody) {
        final String base64String = saveBody.getBase64String();
        // Accepts only data URLs of the form data:<mime>;base64,<payload>; anything else returns
        // false before any decoding.
        if (TextUtils.isEmpty(base64String) || !base64String.startsWith("data:image")) {
            return Boolean.FALSE;
        }
        final int start = base64String.indexOf(',');
        if (start == -1) {
            return Boolean.FALSE;
        }
        // For data:image/png;base64,<payload>, the header is data:image/png;base64 and the MIME
        // type is image/png.
        final String header = base64String.substring(0, start);
        if (!header.endsWith(";base64")) {
            return Boolean.FALSE;
        }
        final int typeStart = header.indexOf(";base64");
        String mimeType = header.substring("data:".length(), typeStart);

        Logger.log("mimeType:" + mimeType);
        // Base64.decode throws IllegalArgumentException on a malformed payload rather than
        // returning false.
        final byte[] data = Base64.decode(base64String.substring(start + 1), Base64.DEFAULT);
        boolean success = false;
        if (data != null) {
            // The name is a millisecond timestamp with a .jpg suffix, and the MIME type from the
            // header is passed separately to insertImage.
            String name = "newsreader_"+System.currentTimeMillis()+".jpg";
            Uri path = MediaStoreHelper.insertImage(
                    AppContext.getContext(),
                    name,
                    "NewsReader",
                    mimeType,
                    null);
            success = FileUtils.writeStreamToUri(
                    new ByteArrayInputStream(data),
                    path);
            // The media entry is finalized only after the bytes were written successfully.
            if (success) {
                MediaStoreHelper.finalizeMedia(
                        AppContext.getContext(),
                        path,
                        null);
            }
        }
        return success;
    }

    @JavascriptInterface
    public void webOnClose(String arg) {
        // The argument is ignored; any call removes the pop-up ad layout on the UI thread.
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removePopAd();
            }
        });
    }

    @JavascriptInterface
    public void webOnPopView(final String arg) {
        AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handlePopAd(arg);
            }
        });
    }

    private void removePopAd() {
        System.out.println("webOnClose");
        OnPopAdUtils.removeOnPopAdLayout(context);
    }

    private void handlePopAd(String arg) {
        final Gson gson = new Gson();

        // Gson returns null for empty input, and a null bean makes the call do nothing.
        WebOnPopBean popBean = gson.fromJson(arg, WebOnPopBean.class);
        System.out.println("arg = " + arg);
        if (popBean != null) {

            String key_event = popBean.getKey_event();

            //是否显示关闭图标

            String close_type = popBean.getClose_type();
            // True when close_type asks to hide the close icon; its negation is passed to
            // addOnPopAdLayout.
            boolean clickClose = WebOnPopBean.Utils.isNotShowCloseIcon(close_type);
            System.out.println("clickClose = " + close_type);

            if (WebOnPopBean.Utils.isShowEvent(key_event)) {
                System.out.println("isDownKeyEvent");

                // A show event adds the layout only when none is present, so repeated show events
                // do not stack layouts. A hide event removes it, and any other event does nothing.
                if (!OnPopAdUtils.hasOnPopAdLayout(context)) {
                    OnPopAdUtils.addOnPopAdLayout(webView, popBean, !clickClose);
                }

            } else if (WebOnPopBean.Utils.isHideEvent(key_event)) {
                System.out.println("isUpKeyEvent");

                OnPopAdUtils.removeOnPopAdLayout(context);
            }

        }
    }

}
