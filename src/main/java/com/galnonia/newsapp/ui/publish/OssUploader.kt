/*
 * Uploads images to object storage with a temporary token. fetchToken asks the server for an
 * OssToken, and the subscriber stores it and builds ossClient from it. If that request fails,
 * PublishActivity is closed instead. uploadImage then builds a put request from the token's bucket
 * and image prefix, cancels any earlier task and starts an asynchronous put. Progress, success and
 * failure are posted to the main thread and handed to one listener. Because this is a singleton,
 * the token, client, listener and current request are shared by every caller, and uploadImage
 * starts nothing while ossClient is still null.
 */
package com.galnonia.newsapp.ui.publish

import android.net.Uri
import app.cache.RxCacheHelper
import app.ui.MainThread
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppContext
import cn.bratetia.http.mapping.SimpleMapping
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.galnonia.newsapp.body.OssToken
import com.galnonia.newsapp.body.PictureExtraInfo
import com.galnonia.newsapp.lib.activity.ActivityTracker
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService

/**
 * OSS 上传助手
 */
object OssUploader {

    /**
     * Only one listener is held: each uploadImage call replaces it and clearListener drops it, so
     * callbacks that arrive afterwards reach no one.
     */
    private var listener: UploadListener? = null
    var ossToken: OssToken? = null
        private set
    var ossClient: OSSClient? = null
        private set
    /**
     * uploadTask is cancelled before each new upload and by cancelUpload. uploadRequest marks the
     * latest request, so a failure from a replaced request can be told apart.
     */
    private var uploadTask: OSSAsyncTask<*>? = null
    private var uploadRequest: PutObjectRequest? = null

    /** The uploaders' names for this helper, its token and its client. */
    val instance: OssUploader
        get() = this
    val token: OssToken?
        get() = ossToken

    fun getClient(): OSSClient? = ossClient

    /**
     * Passes the SDK the key id, secret, security token and expiration of the fetched OssToken,
     * reading each through ?. so absent credentials pass on as nulls.
     */
    private class OssCredentialProvider(
        private val token: OssToken,
    ) : OSSFederationCredentialProvider() {
        override fun getFederationToken(): OSSFederationToken =
            OSSFederationToken(
                token.credentials?.accessKeyId,
                token.credentials?.accessKeySecret,
                token.credentials?.securityToken,
                token.credentials?.expiration
            )
    }

    interface UploadListener {
        fun onUploadSuccess(info: PictureExtraInfo)

        fun onUploadProgress(progress: Int)

        fun onUploadFailure()
    }

    private fun requestOssToken() {
        ApiClient.getInstance().getGsonService(PaperService::class.java)
            .getOssToken()
            .map(SimpleMapping())
            .compose(RxCacheHelper.ioToMainTransformer())
            .subscribe(OssTokenSubscriber())
    }

    private class OssTokenSubscriber : ApiErrorSubscriber<OssToken>() {

        override fun doNext(element: OssToken) {
            ossToken = element
            initOssClient(element)
        }

        /**
         * After the base error handling, every open PublishActivity is finished and a toast shown,
         * so the user is not left on a publish page with no client.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            ActivityTracker.finishActivitiesOf(PublishActivity::class.java)
            ToastUtil.show("获取配置失败")
        }
    }

    fun fetchToken() {
        requestOssToken()
    }

    private fun initOssClient(
        token: OssToken
    ) {
        val ossCredentialProvider = OssCredentialProvider(token)
        val conf = ClientConfiguration().apply {
            // 连接超时(ms)
            connectionTimeout = 10 * 1000
            // Socket超时(ms)
            socketTimeout = 10 * 1000
            // 最大并发请求数
            maxConcurrentRequest = 1
            // 失败重试次数
            maxErrorRetry = 2
        }
        ossClient = OSSClient(
            AppContext.getContext(),
            token.ossInfo.endPoint,
            ossCredentialProvider,
            conf
        )
    }

    /**
     * The object key is the image prefix, a slash and the current milliseconds with a .png suffix.
     * With prefix "img" at 1700000000000 ms it is "img/1700000000000.png". With no token yet, the
     * bucket is null and the template writes the text "null" as the prefix.
     */
    fun buildPutRequest(uri: Uri): PutObjectRequest {
        return PutObjectRequest(
            ossToken?.ossInfo?.bucket,
            "${ossToken?.ossInfo?.imgNamePre}/${System.currentTimeMillis()}.png",
            uri,
            null
        )
    }

    private class UploadProgressCallback : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            MainThread.runOnMainThread(this) {
                // Scaling in float before toInt keeps small fractions from becoming 0 early: 50 of
                // 200 bytes gives 100f * 50 / 200 = 25.
                val progress = (100f * currentSize / totalSize).toInt()
                listener?.onUploadProgress(progress)
            }
        }
    }

    private class UploadResultCallback(
        private val width: Int,
        private val height: Int,
        private val uri: Uri
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            MainThread.runOnMainThread(this) {
                // Only the request stored last in uploadRequest reaches onUploadFailure. A failure
                // reported for an earlier request, such as one cancelled when a new upload began,
                // is dropped.
                if (request === uploadRequest) {
                    listener?.onUploadFailure()
                }
            }
        }

        /**
         * The result carries the stored object key, falling back to an empty key when the request
         * is null, along with the uri, width and height passed to uploadImage.
         */
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            MainThread.runOnMainThread(this) {
                val info = PictureExtraInfo(
                    width,
                    height,
                    request?.objectKey.orEmpty(),
                    uri.toString()
                )
                listener?.onUploadSuccess(info)
            }
        }
    }

    /**
     * uploadRequest is replaced before the old task is cancelled, so any failure that old task
     * reports already compares unequal and is ignored.
     */
    fun uploadImage(uri: Uri, width: Int, height: Int, listener: UploadListener) {
        this.listener = listener
        val put = buildPutRequest(uri).apply {
            progressCallback = UploadProgressCallback()
        }
        uploadRequest = put
        uploadTask?.cancel()
        uploadTask = ossClient?.asyncPutObject(
            put,
            UploadResultCallback(width, height, uri)
        )
    }

    /**
     * Only the task is cancelled. The listener and uploadRequest stay set, so a failure the SDK
     * reports for this cancelled request still reaches onUploadFailure.
     */
    fun cancelUpload() {
        uploadTask?.cancel()
    }

    /**
     * Call when the screen goes away so that late progress or results are not delivered to it.
     */
    fun clearListener() {
        listener = null
    }
}
