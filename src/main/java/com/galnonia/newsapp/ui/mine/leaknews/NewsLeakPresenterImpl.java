/*
 * Uploads the media items of a news-leak report to OSS storage one at a time, then submits the
 * report with the stored object names to the feedback API. Each upload step picks the first item
 * that is not COMPLETED, fetches OSS info if it is missing, and sends that item as a resumable
 * request; on success it calls itself again for the next item. startUpload compresses the file
 * first, while uploadMediaItems sends the item's uri unchanged. The submit methods poll the shared
 * item list every 300 ms, pass weighted progress to the view, fail on any FAIL item and post the
 * form once progress reaches 100. Item state is set on the item itself and reported to the view by
 * list index on the main looper.
 */
package com.galnonia.newsapp.ui.mine.leaknews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.IoUtils;
import cn.bratetia.http.exception.ApiException;
import cn.bratetia.http.mapping.SimpleMapping;
import cn.bratetia.http.subscriber.SimpleSingleObserverSubscriber;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.OssInfoResp;
import com.galnonia.newsapp.body.CredentialsBody;
import com.galnonia.newsapp.body.OssBody;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;
import com.galnonia.newsapp.ui.mine.leaknews.state.UploadState;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;

import app.measure.DimensionUtils;
import cn.bratetia.android.util.FileUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import media.MediaItem;

/**
 * Only one OSS task is tracked at a time, so uploads run strictly in sequence, and starting a new
 * upload cancels the tracked one.
 */
public class NewsLeakPresenterImpl extends BasePresenter<NewsLeakContract.NewsLeakView> implements NewsLeakContract.NewsLeakPresenter {


    /**
     * Prefix of the object keys built by buildObjectKey, so these uploads share one folder in the
     * bucket.
     */
    private static final String FEEDBACK_DIR = "feedBack/";
    /**
     * Created lazily by getOssClient and then reused; its endpoint is fixed when it is created.
     */
    private OSSClient ossClient;
    /**
     * Holds the bucket and endpoint data. It is null until fetched in an upload start, and it is
     * reset to null when a lookup in it hits a null, so the next upload start fetches it again.
     */
    private OssInfoResp ossInfo;
    /**
     * Main-looper handler, created on the first state change, so item notifications reach the view
     * on the UI thread whichever thread the OSS callback ran on.
     */
    Handler handler;
    /**
     * The list most recently passed to an upload start. The success callbacks continue through it,
     * notifyItemIndex resolves positions in it and isUploading scans it.
     */
    ArrayList<MediaItem> mediaItems;
    /**
     * Two-decimal pattern that compressFile uses to round the size ratio before it becomes a
     * quality value.
     */
    private final DecimalFormat decimalFormat;
    /**
     * Handle of the most recent OSS upload. Starting a new upload cancels it, and cancelUpload and
     * the failure callbacks read it.
     */
    private OSSAsyncTask uploadTask;

    public NewsLeakPresenterImpl(NewsLeakContract.NewsLeakView view, Context context) {
        super(view);
        context.getApplicationContext();
        decimalFormat = new DecimalFormat("0.00");
    }


    /**
     * Uploads the first item that is not COMPLETED, compressing it first. uploadFile calls back
     * here after each success, so the list is sent one item at a time. FAIL items are picked as
     * well, so calling again retries from the first unfinished item. An empty list, or one where
     * every item is COMPLETED, does nothing.
     */
    public void startUpload(ArrayList<MediaItem> mediaFiles) {

        this.mediaItems = mediaFiles;

        MediaItem pick = null;

        for (MediaItem item : mediaFiles) {

            if (item.uploadState == UploadState.COMPLETED) {
                continue;
            }

            pick = item;

            break;
        }

        if (pick == null) {
            return;
        }

        // OSS info is needed before the bucket name and endpoint can be read, so it is fetched
        // first and the upload continues in the success callback. A fetch error marks the picked
        // item FAIL, which a running submit poll turns into an error.
        if (ossInfo == null) {

            final MediaItem finalPick = pick;

            Disposable disposable = RxCacheHelper.createObservable(this::fetchOssInfo)
                    .compose(RxCacheHelper.defaultTransformer())
                    .subscribe(new Consumer<OssInfoResp>() {
                        @Override
                        public void accept(OssInfoResp ossInfoResp) throws Exception {
                            NewsLeakPresenterImpl.this.ossInfo = ossInfoResp;
                            prepareAndUpload(finalPick);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            updateItemState(finalPick, UploadState.FAIL);
                        }
                    });

            // Tracked so the fetch is disposed along with the presenter's other subscriptions.
            mCompositeDisposable.add(disposable);


        } else {
            prepareAndUpload(pick);
        }


    }

    @Override
    public void deleteMediaItem(MediaItem mediaItem) {
        if (TextUtils.isEmpty(mediaItem.uploadName)) {
            //未上传
            return;
        }

        // The object key saved at upload time identifies the object to remove. The outcome is only
        // logged, and the view is not told.
        DeleteObjectRequest request = new DeleteObjectRequest(getBucketName(), mediaItem.uploadName);
        getOssClient().asyncDeleteObject(request, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Logger.e("delete success ", result.toString());
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String cliInfo = "null";
                String servInfo = "null";
                if (clientException != null) {
                    cliInfo = clientException.getMessage();
                }
                if (serviceException != null) {
                    servInfo = serviceException.getMessage();
                }

                // When both errors are present, the service error message is logged.
                Logger.e("delete fail ", serviceException != null ? servInfo : cliInfo);
            }
        });

    }

    @Override
    public boolean isUploading() {
        // No list has been handed to an upload yet.
        if (mediaItems == null) {
            return false;
        }

        // Returns true as soon as one item is mid-transfer; FAIL and COMPLETED items do not count.
        for (MediaItem item : mediaItems) {
            if (item.uploadState == UploadState.UPLOADING) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void deleteMediaItems(ArrayList<MediaItem> mediaFiles) {

        // Each item is removed by its own asynchronous request; deleteMediaItem skips items that
        // were never uploaded.
        for (MediaItem item : mediaFiles) {
            deleteMediaItem(item);
        }

    }

    @Override
    public void uploadMediaItems(ArrayList<MediaItem> mediaItems) {

        this.mediaItems = mediaItems;

        MediaItem pick = null;

        for (MediaItem item : mediaItems) {

            if (item.uploadState == UploadState.COMPLETED) {
                continue;
            }
            pick = item;
            break;
        }

        if (pick == null) {
            return;
        }

        // Fetches OSS info first when it is missing; if the fetch fails, the picked item is marked
        // FAIL.
        if (ossInfo == null) {

            final MediaItem finalPick = pick;

            Disposable disposable = RxCacheHelper.createObservable(this::fetchOssInfo)
                    .compose(RxCacheHelper.defaultTransformer())
                    .subscribe(new Consumer<OssInfoResp>() {
                        @Override
                        public void accept(OssInfoResp ossInfoResp) throws Exception {
                            NewsLeakPresenterImpl.this.ossInfo = ossInfoResp;
                            uploadMediaItem(finalPick);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            updateItemState(finalPick, UploadState.FAIL);
                        }
                    });

            mCompositeDisposable.add(disposable);


        } else {
            uploadMediaItem(pick);
        }

    }

    @Override
    public void cancelUpload() {
        // Nothing was started, or the task has already finished or been cancelled, so there is
        // nothing to cancel.
        if (uploadTask == null) {
            return;
        }

        if (uploadTask.isCompleted()) {
            return;
        }

        if (uploadTask.isCanceled()) {
            return;
        }

        // Once the tracked task is cancelled, its failure callback sees isCanceled() as true and
        // marks the item FAIL. The uploaded parts are kept because setDeleteUploadOnCancelling is
        // false.
        uploadTask.cancel();

    }

    @Override
    public void submitMediaFeedback(String title, String content, String mobile, String reporterId, String wechat, ArrayList<MediaItem> mediaItems) {

        for (MediaItem file : mediaItems) {
            file.reset();
        }

        startUpload(mediaItems);


        // Each tick recomputes progress from the items' own fields, which the upload callbacks
        // keep updating.
        Observable.interval(300, TimeUnit.MILLISECONDS)
                .doOnSubscribe(this::trackIntervalDisposable)
                .map(new Function<Long, Float>() {
                    @Override
                    public Float apply(Long aLong) throws Exception {
                        return calculateProgress(mediaItems);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Float>() {
                    @Override
                    public void accept(Float progress) {
                        viewCall(view -> updateProgress(progress, view));
                    }

                    private void updateProgress(Float progress, NewsLeakContract.NewsLeakView view) {
                        view.onUploadProgress(progress);
                    }
                })
                .doOnNext(new Consumer<Float>() {
                    @Override
                    public void accept(Float progress) throws Exception {

                        // Throwing here turns the interval into an error, which stops polling and
                        // reaches doError, so one failed item aborts the submit without a retry.
                        for (MediaItem file : mediaItems) {
                            if (file.uploadState == UploadState.FAIL) {
                                throw new Exception("upload state fail");
                            }
                        }
                    }
                })
                .takeUntil(NewsLeakPresenterImpl::isUploadFinished)
                .filter(NewsLeakPresenterImpl::isUploadComplete)
                .map(new Function<Float, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Float aFloat) throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        params.put("title", title);
                        params.put("feedbackContent", content);
                        params.put("mobile", mobile);
                        params.put("wechat", wechat);
                        params.put("deviceBrand", Build.BRAND);//设备品牌
                        params.put("deviceType", Build.MODEL);//设备型号
                        params.put("reporterId", reporterId);
                        params.put("feedbackType", "2");
                        List<Map<String, Object>> ossFileList = new ArrayList<>();
                        for (MediaItem file : mediaItems) {
                            Map<String, Object> ossItem = new HashMap<>();
                            // file.fileSize is the length of the file actually uploaded, set in
                            // prepareAndUpload.
                            ossItem.put("ossFileSize", file.fileSize);
                            // Media uploads are tagged with file type "1", while
                            // submitVideoFeedback sends "2".
                            ossItem.put("ossFileType", "1");
                            ossItem.put("ossName", file.uploadName);
                            ossFileList.add(ossItem);
                        }
                        params.put("ossFile", ossFileList);
                        return params;
                    }
                })
                .concatMap(new Function<Map<String, Object>, ObservableSource<BaseInfo>>() {
                    @Override
                    public ObservableSource<BaseInfo> apply(Map<String, Object> params) throws Exception {
                        return ApiClient.getInstance().getGsonService(PaperService.class)
                                .userFeedbackSubmit(params)
                                .compose(RxCacheHelper.ioToMainTransformer());
                    }
                })
                .singleOrError()
                .subscribe(new SimpleSingleObserverSubscriber<BaseInfo>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Added so that clearing the presenter disposes the whole chain, including
                        // the interval upstream.
                        mCompositeDisposable.add(d);
                        // The view gets the current progress once when the chain is subscribed,
                        // before the first tick.
                        viewCall(view -> reportProgress(mediaItems,view));
                    }

                    private void reportProgress(ArrayList mediaItems,NewsLeakContract.NewsLeakView view) {
                        float progress = calculateProgress(mediaItems);
                        view.onSubmitProgress(progress);
                    }

                    @Override
                    public void doNext(BaseInfo baseInfo) {
                        viewCall(NewsLeakContract.NewsLeakView::onSubmitSuccess);
                    }

                    @Override
                    public void doError(@NonNull ApiException error) {
                        viewCall(view -> showError(error,view));
                    }

                    private void showError(ApiException error,NewsLeakContract.NewsLeakView view) {
                        view.onSubmitError(error);
                    }
                });
    }

    @Override
    public void submitVideoFeedback(String title, String content, String mobile, String reporterId, String wechat, ArrayList<MediaItem> mediaFiles) {

        // One FAIL item is enough to restart. uploadMediaItems resumes from the first item that is
        // not COMPLETED, so finished items are not sent again.
        for(MediaItem file : mediaFiles) {
            if(file.uploadState == UploadState.FAIL) {
                uploadMediaItems(mediaFiles);
                break;
            }
        }


        Observable.interval(300, TimeUnit.MILLISECONDS)
                .doOnSubscribe(this::trackProgressDisposable)
                .map(new Function<Long, Float>() {
                    @Override
                    public Float apply(Long aLong) throws Exception {
                        return calculateProgress(mediaFiles);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Float>() {
                    @Override
                    public void accept(Float progress) {
                        viewCall(view -> updateProgress(progress, view));
                    }

                    private void updateProgress(Float progress, NewsLeakContract.NewsLeakView view) {
                        view.onUploadProgress(progress);
                    }
                })
                .doOnNext(new Consumer<Float>() {
                    @Override
                    public void accept(Float progress) throws Exception {

                        // Any FAIL item ends the chain with an error that reaches doError.
                        for (MediaItem file : mediaFiles) {
                            if (file.uploadState == UploadState.FAIL) {
                                throw new Exception("upload state fail");
                            }
                        }
                    }
                })
                .takeUntil(NewsLeakPresenterImpl::isVideoUploadFinished)
                .filter(NewsLeakPresenterImpl::isVideoUploadComplete)
                .map(new Function<Float, Map<String, Object>>() {
                    @Override
                    public Map<String, Object> apply(Float aFloat) throws Exception {
                        Map<String, Object> params = new HashMap<>();
                        params.put("title", title);
                        params.put("feedbackContent", content);
                        params.put("mobile", mobile);
                        params.put("wechat", wechat);
                        params.put("reporterId", reporterId);
                        params.put("deviceBrand", Build.BRAND);//设备品牌
                        params.put("deviceType", Build.MODEL);//设备型号
                        params.put("feedbackType", "2");
                        List<Map<String, Object>> ossFileList = new ArrayList<>();
                        for (MediaItem file : mediaFiles) {
                            Map<String, Object> ossItem = new HashMap<>();
                            ossItem.put("ossFileSize", file.fileSize);
                            // Video files are tagged with file type "2".
                            ossItem.put("ossFileType", "2");
                            ossItem.put("ossName", file.uploadName);
                            ossFileList.add(ossItem);
                        }
                        params.put("ossFile", ossFileList);
                        return params;
                    }
                })
                .concatMap(new Function<Map<String, Object>, ObservableSource<BaseInfo>>() {
                    @Override
                    public ObservableSource<BaseInfo> apply(Map<String, Object> params) throws Exception {
                        return ApiClient.getInstance().getGsonService(PaperService.class)
                                .userFeedbackSubmit(params)
                                .compose(RxCacheHelper.ioToMainTransformer());
                    }
                })
                .singleOrError()
                .subscribe(new SimpleSingleObserverSubscriber<BaseInfo>() {

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);

                        viewCall(view -> reportProgress(mediaFiles, view));

                    }

                    private void reportProgress(ArrayList mediaFiles,NewsLeakContract.NewsLeakView view) {
                        float progress = calculateProgress(mediaFiles);
                        view.onSubmitProgress(progress);
                    }

                    @Override
                    public void doNext(BaseInfo baseInfo) {
                        viewCall(NewsLeakContract.NewsLeakView::onSubmitSuccess);
                    }

                    @Override
                    public void doError(@NonNull ApiException error) {

                        viewCall(view -> showError(error,view));
                    }


                    private void showError(ApiException error,NewsLeakContract.NewsLeakView view) {
                        view.onSubmitError(error);
                    }

                });

    }

    @SuppressLint("CheckResult")
    public void prepareAndUpload(MediaItem item) {
        Observable.just(item.uri)
                .map(this::compressFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                               @Override
                               public void accept(File file) throws Exception {
                                   item.fileSize = file.length();
                                   uploadFile(file, item);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   updateItemState(item, UploadState.FAIL);
                               }
                           }
                );
    }

    @Override
    public void submitTextFeedback(String title, String content, String mobile, String reporterId, String wechat) {

        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("deviceBrand", Build.BRAND);//设备品牌
        params.put("deviceType", Build.MODEL);//设备型号
        params.put("feedbackContent", content);
        params.put("mobile", mobile);
        params.put("wechat", wechat);
        params.put("reporterId", reporterId);
        params.put("feedbackType", "2");


        ApiClient.getInstance().getGsonService(PaperService.class)
                .userFeedbackSubmit(params)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<BaseInfo>() {


                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);

                        // Tracked only when the subscriber hands over a disposable.
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }

                        viewCall(this::resetProgress);

                    }

                    @Override
                    public void doNext(BaseInfo baseInfo) {
                        viewCall(this::setFullProgress);
                        viewCall(NewsLeakContract.NewsLeakView::onSubmitSuccess);
                    }

                    @Override
                    public void doError(@NonNull ApiException error) {
                        // The base class handles the error first, then the view is told.
                        super.doError(error);
                        viewCall(view -> showError(error,view));
                    }

                    private void showError(ApiException error, NewsLeakContract.NewsLeakView view) {
                        view.onSubmitError(error);
                    }

                    private void setFullProgress(NewsLeakContract.NewsLeakView view) {
                        view.onUploadProgress(100f);
                    }

                    private void resetProgress(NewsLeakContract.NewsLeakView view) {
                        view.onSubmitProgress(0f);
                    }
                });
    }

    private void notifyItemIndex(MediaItem item, NewsLeakContract.NewsLeakView view) {
        // indexOf searches the current mediaItems list, so an item that is no longer in it gives
        // -1.
        int position = this.mediaItems.indexOf(item);
        view.onItemChanged(position);
    }

    private OssInfoResp fetchOssInfo() {
        return null;
    }

    /**
     * The state is set at once on the caller's thread, so the polling loops and isUploading see it
     * immediately; only the view notification waits for the main looper.
     */
    private void updateItemState(final MediaItem item, final UploadState state) {

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        item.uploadState = state;
        handler.post(() -> notifyItemChanged(item));

    }

    /**
     * Starts a resumable upload of the local file under the item's object key, with the checkpoint
     * record kept in getUploadDir. The key is created once and then kept, so a retry of the same
     * item targets the same object and can resume. On success the item becomes COMPLETED, the
     * chain moves on through startUpload, and the uploaded file is deleted.
     */
    private void uploadFile(File file, final MediaItem item) {

        if (TextUtils.isEmpty(item.uploadName)) {
            item.uploadName = buildObjectKey(item);
        }

        ResumableUploadRequest request = new ResumableUploadRequest(this.getBucketName(), item.uploadName, file.getAbsolutePath(), getUploadDir());

        // Keeping the uploaded parts on cancel lets a later request with the same key and record
        // directory resume instead of starting over.
        request.setDeleteUploadOnCancelling(false);

        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
            float lastProgress;

            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                // Progress is stored on every callback, but the view is notified only when the
                // rounded percent has moved by at least one from the last notified value. For
                // example, a last value of 12.4 rounds to 12, so 12.8 (rounded to 13) notifies and
                // 12.3 (rounded to 12) does not.
                int last = Math.round(lastProgress);

                float progress = 100f * (float) currentSize / ((float) totalSize);

                item.progress = progress;

                if (Math.abs(Math.round(item.progress) - last) >= 1) {

                    lastProgress = item.progress;

                    updateItemState(item, UploadState.UPLOADING);
                }
                Logger.e("upload progress ", item.progress);
            }
        });

        // Only one task is tracked, so any earlier task is cancelled before it is replaced.
        if (uploadTask != null) {
            uploadTask.cancel();
        }

        uploadTask = getOssClient().asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {

                Logger.e("upload success ", result.toString());

                item.progress = 100f;

                updateItemState(item, UploadState.COMPLETED);

                // Continues with the next item that is not COMPLETED; when none is left,
                // startUpload returns.
                startUpload(mediaItems);
                file.delete();
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {

                String cliInfo = "null";
                String servInfo = "null";
                if (clientException != null) {
                    // A cancellation while the tracked task is not cancelled means this callback
                    // belongs to a task that a newer upload replaced, so the item is left to the
                    // new task. A cancel through cancelUpload, by contrast, does mark the item
                    // FAIL.
                    if (!uploadTask.isCanceled() && clientException.isCanceledException()) {
                        return;
                    }
                    cliInfo = clientException.getMessage();
                }
                if (serviceException != null) {
                    servInfo = serviceException.getMessage();
                }

                Logger.e("upload fail ", serviceException != null ? servInfo : cliInfo);

                updateItemState(item, UploadState.FAIL);
            }
        });

        // Marks the item as in transfer as soon as the request is queued, before any progress
        // callback.
        updateItemState(item, UploadState.UPLOADING);
    }

    /**
     * Works like uploadFile but reads from item.uri without compression, and on success continues
     * through uploadMediaItems and calls onUploadSucceeded. fileSize is not set here, so progress
     * weighting uses the value the item already carries.
     */
    private void uploadMediaItem(final MediaItem item) {

        if (TextUtils.isEmpty(item.uploadName)) {
            item.uploadName = buildObjectKey(item);
        }

        ResumableUploadRequest request = new ResumableUploadRequest(this.getBucketName(), item.uploadName, item.uri, getUploadDir());

        request.setDeleteUploadOnCancelling(false);

        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
            float lastProgress;

            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                int last = Math.round(lastProgress);

                float progress = 100f * (float) currentSize / ((float) totalSize);

                item.progress = progress;

                if (Math.abs(Math.round(item.progress) - last) >= 1) {

                    lastProgress = item.progress;

                    updateItemState(item, UploadState.UPLOADING);
                }
                Logger.e("upload progress ", item.progress);
            }
        });

        if (uploadTask != null) {
            uploadTask.cancel();
        }

        uploadTask = getOssClient().asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {

                Logger.e("upload success ", result.toString());

                item.progress = 100f;

                updateItemState(item, UploadState.COMPLETED);

                uploadMediaItems(mediaItems);

                onUploadSucceeded();
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {

                String cliInfo = "null";
                String servInfo = "null";
                if (clientException != null) {
                    // Same rule as in uploadFile: a cancellation of a task that has since been
                    // replaced is ignored.
                    if (!uploadTask.isCanceled() && clientException.isCanceledException()) {
                        return;
                    }
                    cliInfo = clientException.getMessage();
                }
                if (serviceException != null) {
                    servInfo = serviceException.getMessage();
                }

                // onUploadFailed runs only for failures other than a cancel.
                if (clientException != null && clientException.isCanceledException()) {

                } else {
                    onUploadFailed();
                }

                Logger.e("upload fail ", serviceException != null ? servInfo : cliInfo);

                updateItemState(item, UploadState.FAIL);
            }
        });

        updateItemState(item, UploadState.UPLOADING);
    }

    /**
     * Called on the main looper through updateItemState.
     */
    private void notifyItemChanged(MediaItem item) {
        viewCall(view -> notifyItemIndex(item,view));
    }

    /**
     * Record directory for resumable uploads under the app temp dir; an empty path is returned
     * when the directory cannot be created.
     */
    private String getUploadDir() {
        File file = new File(CacheManager.tempDir(), "news_leak_video");
        boolean exist = file.exists();
        if (!exist) {
            exist = file.mkdirs();
        }
        return exist ? file.getPath() : "";
    }

    /**
     * A null ossInfo or data throws NullPointerException. In that case ossInfo is cleared so the
     * next upload start fetches it again, and an empty name is returned meanwhile.
     */
    private String getBucketName() {
        try {
            return ossInfo.getData().getBucket();
        } catch (NullPointerException e) {
            ossInfo = null;
            return "";
        }
    }

    private OSSClient getOssClient() {
        // Built on first use, once ossInfo holds the endpoint. The SDK asks for credentials off the
        // main thread, so they are fetched from the server there.
        if (ossClient == null) {
            ossClient = new OSSClient(AppContext.getContext(), getEndPoint(), new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    CredentialsBody credentials = ApiClient.getInstance().getGsonService(PaperService.class)
                            .getOssInfo().map(new SimpleMapping<OssBody>()).blockingFirst().getCredentials();
                    return new OSSFederationToken(credentials.getAccessKeyId(), credentials.getAccessKeySecret(),
                            credentials.getSecurityToken(), credentials.getExpiration());
                }
            });
        }
        return ossClient;
    }

    private void onUploadFailed() {

    }

    private void onUploadSucceeded() {

    }

    /**
     * Keys take the form feedBack/<current millis>.<extension>.
     */
    private String buildObjectKey(MediaItem item) {
        return FEEDBACK_DIR + System.currentTimeMillis() + "." + item.extension;
    }


    /**
     * Handles nulls the same way as getBucketName, and is read only when the client is first
     * built.
     */
    private String getEndPoint() {
        try {
            return ossInfo.getData().getEndPoint();
        } catch (NullPointerException e) {
            ossInfo = null;
            return "";
        }
    }

    /**
     * Weights each item's percent by its fileSize. For example, sizes 100 and 300 at 100% and 50%
     * give (100 + 150) / 400 × 100 = 62.5. Items whose fileSize is still 0 add nothing to either
     * sum.
     */
    private float calculateProgress(ArrayList<MediaItem> mediaItems) {
        float progress = 0f;

        float total = 0f;
        for (MediaItem item : mediaItems) {
            float val = item.progress / 100f;
            progress += val * item.fileSize;
            total += item.fileSize;
        }

        progress = progress / total * 100f;
        return progress;
    }

    /**
     * Resolves the uri to a File. Large files are returned as a compressed copy whose quality
     * drops as the size grows; smaller files, or files with an empty path, are returned as
     * resolved.
     */
    private File compressFile(Uri uri) throws Exception {

        File file = FileUtils.getFileFromUri(AppContext.getContext(), uri);

        String srcPath = file.getPath();

        if (!TextUtils.isEmpty(srcPath)) {

            long fileSize = IoUtils.getFileSize(srcPath);

            // files of 4 MB or more are recompressed with a quality scaled to that size
            if (fileSize >= 4194304L) {

                long sizeGap = IoUtils.getFileSize(srcPath);

                Compressor compressor = new Compressor(AppContext.getContext());

                // Ratio of the limit to the actual size, at most 1. An 8 MB file gives 0.5,
                // formatted as 0.50, so q = (int)(0.50 × 95) = 47.
                float targetValue = 4194304F / sizeGap;

                float quality = DimensionUtils.parseFloat(decimalFormat.format(targetValue));

                int q = (int) (quality * 95);

                compressor.setQuality(q);

                file = compressor.compressToFile(new File(srcPath));

            }
        }

        return file;
    }

    /**
     * Registered on subscribe so the polling interval is disposed together with the presenter's
     * other subscriptions.
     */
    private void trackIntervalDisposable(Disposable disposable) throws Exception {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Exact equality works because each item is set to 100f on success; the weighted sum then adds
     * up the same sizes as the total, so the ratio is exactly 1 and the result exactly 100.
     */
    private static boolean isUploadFinished(Float aFloat) throws Exception {
        return aFloat == 100f;
    }

    /**
     * Same test as isUploadFinished, used by the filter so that only the final value becomes the
     * submit.
     */
    private static boolean isUploadComplete(Float aFloat) throws Exception {
        return aFloat == 100f;
    }

    /**
     * Same role as trackIntervalDisposable, for the video poll.
     */
    private void trackProgressDisposable(Disposable disposable) throws Exception {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Ends the video poll on exactly 100, as isUploadFinished does for media.
     */
    private static boolean isVideoUploadFinished(Float aFloat) throws Exception {
        return aFloat == 100f;
    }

    /**
     * Lets only the final value of 100 through to the video submit.
     */
    private static boolean isVideoUploadComplete(Float aFloat) throws Exception {
        return aFloat == 100f;
    }


}
