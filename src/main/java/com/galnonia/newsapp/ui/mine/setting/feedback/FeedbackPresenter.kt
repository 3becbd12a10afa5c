/*
 * Uploads feedback attachments to OSS one file at a time, then submits the feedback form with the
 * uploaded object names. showFeedbackList (images) or updateImages (videos) stores the list,
 * fetches OssBody once through ossController, and starts a resumable upload for the first item not
 * yet COMPLETED. Each success callback calls the same method again, so the chain walks the list.
 * Callbacks write progress and state into each MediaItem and post view refreshes to the main
 * thread. The two submit methods poll the items every 300 ms and send one userFeedbackSubmit
 * request once weighted progress reaches exactly 100.
 */
package com.galnonia.newsapp.ui.mine.setting.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppContext
import cn.bratetia.android.util.IoUtils
import cn.bratetia.http.exception.ApiException
import cn.bratetia.http.subscriber.SimpleSingleObserverSubscriber

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BasePresenter
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.body.OssBody
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.mine.leaknews.state.UploadState

import app.cache.CacheManager
import app.cache.RxCacheHelper

import media.MediaItem

import cn.bratetia.android.util.FileUtils
import app.measure.DimensionUtils

import id.zelory.compressor.Compressor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Presenter for the feedback screen; the view goes to BasePresenter and is reached through
 * viewCall, whose lambda receives a nullable view.
 */
class FeedbackPresenter constructor(view: FeedbackContract.FeedbackView?, context: Context) :
    BasePresenter<FeedbackContract.FeedbackView>(view), FeedbackContract.FeedbackPresenter {

    /**
     * The application context is kept instead of the passed one and is handed to OSSClient when
     * the client is first built.
     */
    private val appContext = context.applicationContext

    /**
     * Built by getOssClient on first use and then reused for every upload and delete.
     */
    private var ossClient: OSSClient? = null

    /**
     * Handle of the latest upload. uploadImage and uploadVideo cancel the previous one before
     * replacing it, so this presenter drives one upload at a time. clearImages and the failure
     * callbacks read it.
     */
    private var uploadTask: OSSAsyncTask<*>? = null

    /**
     * Credentials, endpoint, bucket and name prefixes from ossController. Set on the first
     * successful fetch and reused while non-null.
     */
    private var ossBody: OssBody? = null

    /**
     * Rounds the compression ratio to two decimals before it is scaled into a quality value.
     */
    private val decimalFormat = DecimalFormat("0.00")

    /**
     * Created by setUploadState on first use to post view refreshes onto the main looper.
     */
    private var mainHandler: Handler? = null

    /**
     * The list being uploaded. showFeedbackList and updateImages set it before any upload starts.
     * The callbacks and notifyItemState read it with !!.
     */
    private var mediaItems: ArrayList<MediaItem>? = null

    // Directory where resumable uploads keep their breakpoint records
    private fun getUploadBreakpointDir(): String {
        // Breakpoint records go under the cache temp dir in news_leak_video. If that directory
        // neither exists nor can be created, an empty string is returned and passed to the request
        // unchanged.
        val file = File(CacheManager.tempDir(), "news_leak_video")
        val created = file.exists() || file.mkdirs()
        return if (created) file.path else ""
    }

    private fun getOssClient(): OSSClient? {
        // Returns the cached client when there is one. Otherwise the endpoint is read from ossBody
        // at this moment, so the first call needs ossBody to be set; the client built here is then
        // reused with that endpoint.
        ossClient?.let {
            return it
        }
        // The provider reads ossBody each time the SDK asks for a token. It returns null while
        // ossBody is unset, and it returns null after printing the trace if building the token
        // throws a NullPointerException.
        val credentialProvider = object : OSSFederationCredentialProvider() {
            override fun getFederationToken(): OSSFederationToken? {
                if (ossBody != null) {
                    return try {
                        OSSFederationToken(
                            ossBody?.credentials?.accessKeyId,
                            ossBody?.credentials?.accessKeySecret,
                            ossBody?.credentials?.securityToken,
                            ossBody?.credentials?.expiration
                        )
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        null
                    }
                }
                return null
            }
        }

        // Ten-second connect and socket timeouts, one concurrent request, and up to two retries
        // for a failed request.
        val configuration = ClientConfiguration().apply {
            connectionTimeout = 10 * 1000
            socketTimeout = 10 * 1000
            maxConcurrentRequest = 1
            maxErrorRetry = 2
        }

        val endPoint = ossBody?.ossInfo?.endPoint
        ossClient = OSSClient(appContext, endPoint, credentialProvider, configuration)
        return ossClient
    }

    // Overall progress in percent, weighted by file size
    fun calculateProgress(mediaItems: ArrayList<MediaItem>): Float {
        // Each item contributes progress/100 of its fileSize. Example: 50% of 1000 bytes plus 100%
        // of 3000 bytes gives 3500 / 4000 * 100 = 87.5. When every item is at 100f, each term
        // equals its fileSize exactly, so sum equals totalSize and the result is exactly 100f, the
        // value the pollers test for.
        var sum = 0f
        var totalSize = 0f
        mediaItems.forEach {
            val itemProgress = it.progress / 100 * it.fileSize
            sum += itemProgress
            totalSize += it.fileSize
        }
        return sum * 1.0f / totalSize * 100
    }

    @SuppressLint("SuspiciousIndentation")
    override fun submitFeedbackWithImages(
        feedbackContent: String,
        type: String,
        deviceBrand: String,
        deviceModel: String,
        contId: String,
        images: ArrayList<MediaItem>
    ) {
        // Starts the sequential image upload chain. The poll below only watches item states and
        // uploads nothing itself.
        showFeedbackList(images)
        // interval ticks on RxJava's computation scheduler, so progress is computed there and the
        // later steps move to the main thread. The interval subscription is added to
        // mCompositeDisposable.
        Observable.interval(300, TimeUnit.MILLISECONDS).doOnSubscribe {
            mCompositeDisposable.add(it)
        }.map { calculateProgress(images) }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { progress ->
                viewCall { it?.showProgressPercent(progress) }
            }
            .doOnNext {
                // If any item is in FAIL, the exception ends the stream with an error. No submit
                // request is sent, and the subscriber's error path runs instead.
                var hasImageUploadFail = false
                images.forEach {
                    if (it.uploadState == UploadState.FAIL) {
                        hasImageUploadFail = true
                        return@forEach
                    }
                }
                if (hasImageUploadFail) {
                    throw Exception("upload state fail")
                }
                it
            }
            .takeUntil {
                // takeUntil completes after the first 100f, and filter drops every earlier value.
                // So exactly one value reaches the map, and singleOrError gets the single submit
                // result.
                it == 100f
            }.filter {
                it == 100f
            }.map {

                // The request body holds the form fields plus an ossFile list. Each entry gives
                // the size, type "1" and the object name the item was uploaded under.
                val map = HashMap<String, @JvmSuppressWildcards Any>()
                map["contId"] = contId
                map["deviceBrand"] = deviceBrand
                map["deviceType"] = deviceModel
                map["feedbackContent"] = feedbackContent
                map["feedbackType"] = type
                val list = ArrayList<Map<String, Any>>()
                images.forEach {
                    val map = HashMap<String, Any>()
                    map["ossFileSize"] = it.fileSize
                    map["ossFileType"] = "1"
                    map["ossName"] = it.uploadName
                    list.add(map)
                }
                map["ossFile"] = list
                map
            }.concatMap {

                // concatMap passes the submit response on as the stream's only value, after
                // RxCacheHelper.ioToMainTransformer is applied.
                ApiClient.getInstance().create(PaperService::class.java).userFeedbackSubmit(it)
                    .compose(RxCacheHelper.ioToMainTransformer())
            }.singleOrError()
            .subscribe(object : SimpleSingleObserverSubscriber<BaseInfo?>() {

                // Registers the subscription and shows the starting progress before the first tick
                // arrives.
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let {
                        mCompositeDisposable.add(it)
                    }
                    viewCall { it?.showUploadProgress(calculateProgress(images)) }
                }

                override fun doNext(result: BaseInfo?) {
                    viewCall { it?.showSubmitResult(result) }
                }

                override fun doError(e: ApiException) {
                    viewCall { it?.showError(e) }
                }
            })
    }

    /**
     * Writes image upload progress as a percentage into the item. The view is refreshed only when
     * the rounded percent changes.
     */
    class ImageProgressCallback(
        private val item: MediaItem,
        private val presenter: FeedbackPresenter,
    ) : OSSProgressCallback<MultipartUploadRequest<*>> {

        /**
         * Progress at the last refresh; starts at 0.
         */
        var lastProgress = 0f
        override fun onProgress(request: MultipartUploadRequest<*>?, currentSize: Long, totalSize: Long) {
            // currentSize is bytes sent so far and totalSize is the total. Example: 512 of 2048 bytes gives 25.0.
            item.progress = currentSize * 100f / totalSize
            // A refresh is posted only when the rounded percent moves by at least one. Example:
            // last 24.6 rounds to 25 and new 25.4 rounds to 25, so nothing is posted; 25.6 rounds
            // to 26 and is posted. The log line still runs on every callback.
            if (abs(item.progress.roundToInt() - lastProgress.roundToInt()) >= 1) {
                lastProgress = item.progress
                presenter.setUploadState(item, UploadState.UPLOADING)
            }
            Logger.log("upload progress ", item.progress)
        }
    }

    /**
     * Same throttling as ImageProgressCallback, attached to video requests.
     */
    class VideoProgressCallback(
        private val item: MediaItem,
        private val presenter: FeedbackPresenter,
    ) : OSSProgressCallback<MultipartUploadRequest<*>> {

        var lastProgress = 0f
        override fun onProgress(request: MultipartUploadRequest<*>?, currentSize: Long, totalSize: Long) {
            // For example, 1048576 of 4194304 bytes sent gives 25.0.
            item.progress = currentSize * 100f / totalSize
            if (abs(item.progress.roundToInt() - lastProgress.roundToInt()) >= 1) {
                lastProgress = item.progress
                presenter.setUploadState(item, UploadState.UPLOADING)
            }
            Logger.log("upload progress ", item.progress)
        }
    }

    /**
     * The state is written on the calling thread, which may be an SDK callback thread. The view
     * refresh is posted to the main looper, so viewCall runs on the UI thread.
     */
    private fun setUploadState(item: MediaItem, uploadState: UploadState) {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        item.uploadState = uploadState
        mainHandler?.post {
            notifyItemState(item)
        }
    }

    private fun notifyItemState(item: MediaItem) {
        // The view receives the item's position in mediaItems; an item missing from that list
        // gives -1 from indexOf.
        viewCall { it?.showProgressState(mediaItems!!.indexOf(item)) }
    }

    /**
     * Completion callback for one image. On success the item is marked 100% and COMPLETED, and
     * showFeedbackList runs again so the next unfinished item starts.
     */
    class ImageUploadCallback(
        private val item: MediaItem,
        private val presenter: FeedbackPresenter
    ) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

        override fun onSuccess(
            request: ResumableUploadRequest?,
            result: ResumableUploadResult
        ) {
            Logger.log("upload success ", result.toString())
            item.progress = 100f
            presenter.setUploadState(item, UploadState.COMPLETED)
            // Calling showFeedbackList again moves the chain forward. Once every item is
            // COMPLETED, firstOrNull finds nothing and no further upload starts.
            presenter.showFeedbackList(presenter.mediaItems!!)
        }

        override fun onFailure(
            request: ResumableUploadRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // Reads the presenter's current uploadTask, which a newer upload may have replaced. It
            // returns without changing the item when that task is not cancelled but the exception
            // reports a cancellation. Otherwise the item becomes FAIL, and the submit poll turns
            // that into an error.
            presenter.uploadTask!!.apply {
                if (!isCanceled && clientException?.isCanceledException == true) {
                    return
                }
            }

            val clientMessage = clientException?.message
            val serviceMessage = serviceException?.message
            Logger.log("upload fail ", serviceMessage)
            presenter.setUploadState(item, UploadState.FAIL)
        }
    }

    /**
     * Completion callback for one video. On success it moves on through updateImages, which starts
     * the next unfinished item with uploadVideo.
     */
    class VideoUploadCallback(
        private val item: MediaItem,
        private val presenter: FeedbackPresenter
    ) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

        override fun onSuccess(
            request: ResumableUploadRequest?,
            result: ResumableUploadResult
        ) {
            Logger.log("upload success ", result.toString())

            item.progress = 100f
            presenter.setUploadState(item, UploadState.COMPLETED)
            presenter.updateImages(presenter.mediaItems!!)
        }

        override fun onFailure(
            request: ResumableUploadRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // Same cancellation check as ImageUploadCallback before the item is marked FAIL.
            presenter.uploadTask!!.apply {
                if (!isCanceled && clientException?.isCanceledException == true) {
                    return
                }
            }

            val clientMessage = clientException?.message
            val serviceMessage = serviceException?.message
            clientException?.isCanceledException
            Logger.log("upload fail ", serviceMessage)
            presenter.setUploadState(item, UploadState.FAIL)
        }
    }

    private fun buildImageName(item: MediaItem): String {
        // The current time in milliseconds, a dot, then the item's extension; for example 123456
        // and jpg give 123456.jpg.
        return System.currentTimeMillis().toString() + "." + item.extension
    }

    private fun uploadImage(item: MediaItem) {
        // Each item gets its name only once, and a retry reuses it. The resumable request then
        // targets the same object and the same breakpoint record.
        if (TextUtils.isEmpty(item.uploadName)) {
            item.uploadName = ossBody?.ossInfo?.imgNamePre + buildImageName(item)
        }
        val request = ResumableUploadRequest(
            ossBody?.ossInfo?.bucket ?: "",
            item.uploadName,
            item.uri,
            getUploadBreakpointDir()
        ).apply {
            // Keeps the breakpoint record when the task is cancelled, so a later request for the
            // same name can continue from it.
            setDeleteUploadOnCancelling(false)
            setProgressCallback(ImageProgressCallback(item, this@FeedbackPresenter))
        }

        // Cancels the previous task before starting, so only one upload from this presenter runs.
        uploadTask?.cancel()

        // asyncResumableUpload returns at once. Progress and the result arrive later through the
        // two callbacks.
        uploadTask = getOssClient()?.asyncResumableUpload(
            request,
            ImageUploadCallback(item, this@FeedbackPresenter)
        )
        // UPLOADING is set immediately, so hasImages reports an active upload before the first
        // progress callback.
        setUploadState(item, UploadState.UPLOADING)
    }

    private fun uploadVideo(item: MediaItem) {
        if (TextUtils.isEmpty(item.uploadName)) {
            // Video names are videoNamePre followed by two buildImageName results. As with images,
            // the name is set once and reused on retry.
            item.uploadName = ossBody?.ossInfo?.videoNamePre + buildImageName(item) + buildImageName(item)
        }
        val request = ResumableUploadRequest(
            ossBody?.ossInfo?.bucket ?: "",
            item.uploadName,
            item.uri,
            getUploadBreakpointDir()
        ).apply {
            setDeleteUploadOnCancelling(false)
            setProgressCallback(VideoProgressCallback(item, this@FeedbackPresenter))
        }

        uploadTask?.cancel()

        uploadTask = getOssClient()?.asyncResumableUpload(
            request,
            VideoUploadCallback(item, this@FeedbackPresenter)
        )
        setUploadState(item, UploadState.UPLOADING)
    }

    // Compresses the image in the background and points the item at the resulting file and size
    fun compressImageItem(imageItem: MediaItem) {
        // Compression runs on the io scheduler, and uri and fileSize are written on the main
        // thread from the result.
        Observable.just(imageItem.uri).map { compressImage(it) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { imageItem.uri = Uri.fromFile(it); imageItem.fileSize = it.length() },
                { Logger.log("compress fail ", it.message) }
            )
    }

    private fun compressImage(uri: Uri): File {
        // FileUtils resolves the uri to a file; only its path and length decide what happens next.
        val inputFile = FileUtils.getFileByUri(AppContext.get(), uri)
        val inputPath = inputFile.path
        // Files under 4 MiB, or with an empty path, are returned as they are.
        if (TextUtils.isEmpty(inputPath) || IoUtils.length(inputPath) < 4 * 1024 * 1024) {
            return inputFile
        }
        val fileSize = IoUtils.length(inputPath)
        // Quality is 95 scaled by the ratio of 4 MiB to the file size, rounded to two decimals
        // first. Example: an 8 MiB file gives 0.50, and 95 * 0.5 = 47.5, truncated to 47. A 10 MiB
        // file gives 0.40, which becomes 38.
        val quality = (
            95 * DimensionUtils.parseFloat(
                decimalFormat.format(4 * 1024 * 1024 / fileSize.toFloat())
            )
            ).toInt()
        // Returns the file that Compressor writes at that quality; compressImageItem then points
        // the item at it.
        return Compressor(AppContext.get()).apply { setQuality(quality) }
            .compressToFile(File(inputPath))
    }

    /**
     * Created on first access. Only fetchOssInfo is used here, with a success callback and an
     * error callback.
     */
    val ossController by lazy { OssController() }

    override fun showFeedbackList(mediaItems: ArrayList<MediaItem>) {
        this.mediaItems = mediaItems
        // Only the first unfinished item starts. OSS info is fetched the first time it is needed.
        // A fetch error is logged and the item is marked FAIL.
        mediaItems.firstOrNull { it.uploadState != UploadState.COMPLETED }?.let { imageItem ->
            if (ossBody == null) {
                ossController.fetchOssInfo ({
                    ossBody = it
                    uploadImage(imageItem)
                },
                    {
                        Logger.log("onError , error:${it?.message}")
                        setUploadState(imageItem, UploadState.FAIL)
                    }
                )
            } else {
                uploadImage(imageItem)
            }
        }
    }

    override fun submitFeedback(
        feedbackContent: String,
        type: String,
        deviceBrand: String,
        deviceModel: String,
        contId: String
    ) {
        // Same form fields as the attachment submits, with no ossFile entry.
        val map = HashMap<String, @JvmSuppressWildcards Any>()
        map["contId"] = contId
        map["deviceBrand"] = deviceBrand
        map["deviceType"] = deviceModel
        map["feedbackContent"] = feedbackContent
        map["feedbackType"] = type
        ApiClient.getInstance().create(PaperService::class.java).userFeedbackSubmit(map)
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(object : ApiErrorSubscriber<BaseInfo?>() {
                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let {
                        mCompositeDisposable.add(it)
                    }
                    // The loading dialog opens when the request subscribes. It is hidden in
                    // onPostExecute and also in doError.
                    viewCall { it?.showLoadingDialog() }
                }

                override fun doError(e: ApiException) {
                    super.doError(e)
                    viewCall {
                        // API errors show their own message; other errors show the R.string.j4
                        // text.
                        it?.showPromptMsg(
                            if (e.isApi) e.message
                            else getString(R.string.j4)
                        )
                    }
                    viewCall { it?.hideLoadingDialog() }
                }

                override fun doNext(result: BaseInfo?) {
                    viewCall { it?.showSubmitResult(result) }
                }

                override fun onPostExecute() {
                    super.onPostExecute()
                    viewCall { it?.hideLoadingDialog() }
                }
            })
    }

    override fun removeImage(mediaItem: MediaItem) {
        // An item with no upload name has no object to delete.
        if (mediaItem.uploadName.isNullOrEmpty()) {
            return
        }
        // Deletion runs asynchronously, and DeleteObjectCallback only logs the outcome.
        val request = DeleteObjectRequest(ossBody?.ossInfo?.bucket ?: "", mediaItem.uploadName)
        getOssClient()?.asyncDeleteObject(request,
            DeleteObjectCallback()
        )
    }

    override fun hasImages(): Boolean {
        // True while any item in the current list is UPLOADING; false when no list has been set.
        mediaItems?.forEach {
            if (it.uploadState == UploadState.UPLOADING) {
                return true
            }
        }
        return false
    }

    override fun showImages(mediaItems: ArrayList<MediaItem>) {
        // Requests deletion of the uploaded object for every listed item that has an upload name.
        mediaItems.forEach {
            removeImage(it)
        }
    }

    override fun updateImages(mediaItems: ArrayList<MediaItem>) {
        // Works like showFeedbackList but uploads with uploadVideo. VideoUploadCallback calls back
        // here to move on to the next item.
        this.mediaItems = mediaItems
        mediaItems.firstOrNull { it.uploadState != UploadState.COMPLETED }?.let { imageItem ->
            if (ossBody == null) {
                ossController.fetchOssInfo ({
                    ossBody = it
                    uploadVideo(imageItem)
                },
                    {
                        Logger.log("onError , error:${it?.message}")
                        setUploadState(imageItem, UploadState.FAIL)
                    }
                )
            } else {
                uploadVideo(imageItem)
            }
        }
    }

    override fun clearImages() {
        // Cancels only a task that is still running. With deleteUploadOnCancelling off, the
        // breakpoint record stays for a later restart under the same name.
        uploadTask?.apply {
            if (!isCompleted && !isCanceled) {
                cancel()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun uploadFeedback(
        feedbackContent: String,
        type: String,
        deviceBrand: String,
        deviceModel: String,
        contId: String,
        videos: ArrayList<MediaItem>
    ) {

        // The chain is restarted through showFeedbackList only when some item is in FAIL.
        // Otherwise the poll below watches uploads already in progress.
        val hasImageName = videos.any { it.uploadState == UploadState.FAIL }
        if (hasImageName) {
            showFeedbackList(videos)
        }

        Observable.interval(300, TimeUnit.MILLISECONDS).doOnSubscribe {
            mCompositeDisposable.add(it)
        }.map { calculateProgress(videos) }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { progress ->
                viewCall { it?.showProgressPercent(progress) }
            }
            .doOnNext {
                // As in submitFeedbackWithImages, a FAIL item ends the poll with an error and
                // nothing is submitted.
                var hasImageUploadFail = false
                videos.forEach {
                    if (it.uploadState == UploadState.FAIL) {
                        hasImageUploadFail = true
                        return@forEach
                    }
                }
                if (hasImageUploadFail) {
                    throw Exception("upload state fail")
                }
                it
            }
            .takeUntil {
                // takeUntil and filter let exactly one 100f value through, so the submit is sent
                // once.
                it == 100f
            }.filter {
                it == 100f
            }.map {

                // Each file entry carries type "2" here, where submitFeedbackWithImages uses "1".
                val map = HashMap<String, @JvmSuppressWildcards Any>()
                map["contId"] = contId
                map["deviceBrand"] = deviceBrand
                map["deviceType"] = deviceModel
                map["feedbackContent"] = feedbackContent
                map["feedbackType"] = type
                val list = ArrayList<Map<String, Any>>()
                videos.forEach {
                    val map = HashMap<String, Any>()
                    map["ossFileSize"] = it.fileSize
                    map["ossFileType"] = "2"
                    map["ossName"] = it.uploadName
                    list.add(map)
                }
                map["ossFile"] = list
                map
            }.concatMap {

                ApiClient.getInstance().create(PaperService::class.java).userFeedbackSubmit(it)
                    .compose(RxCacheHelper.ioToMainTransformer())
            }.singleOrError()
            .subscribe(object : SimpleSingleObserverSubscriber<BaseInfo?>() {

                override fun onPreExecute(disposable: Disposable?) {
                    super.onPreExecute(disposable)
                    disposable?.let {
                        mCompositeDisposable.add(it)
                    }
                    viewCall { it?.showUploadProgress(calculateProgress(videos)) }
                }

                override fun doNext(result: BaseInfo?) {
                    viewCall { it?.showSubmitResult(result) }
                }

                override fun doError(e: ApiException) {
                    viewCall { it?.showError(e) }
                }
            })
    }

    /**
     * Logs success or the service error message; no item state changes here.
     */
    class DeleteObjectCallback : OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> {
        override fun onSuccess(request: DeleteObjectRequest?, result: DeleteObjectResult) {
            Logger.log("delete success ", result.toString())
        }

        override fun onFailure(
            request: DeleteObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            val clientMessage = clientException?.message
            val serviceMessage = serviceException?.message
            Logger.log("delete fail ", serviceMessage)
        }
    }

    companion object {
        private const val FEEDBACK_DIR = "feedBack/"
    }
}
