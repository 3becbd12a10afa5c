/*
 * Uploads a single picture to Alibaba OSS and reports progress, success or failure to one
 * UploadCallback on the main thread. upload builds a put request for the Uri through OssUploader
 * and attaches a progress listener. It then cancels any earlier task and starts an async put,
 * keeping the task so that its cancel state can be checked later. The uploading flag makes a
 * second upload call on the same instance return at once, and only onFailure clears it. On success
 * the picture is decoded to report its width and height with the object key.
 */
package com.galnonia.newsapp.ui.publish.view.grouppicture

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.galnonia.newsapp.body.PictureExtraInfo
import com.galnonia.newsapp.ui.publish.OssUploader
import org.simpleframework.xml.core.Validate
import app.ui.MainThread

/**
@Description: 图片上传，这里上传单张
 */
class GroupPictureUpload(var context: Context) {

    @Validate
    private fun validate() {

    }

    /**
     * Results go through a safe call, so after the caller sets this to null any further progress
     * or result is dropped.
     */
    private var callback: UploadCallback? = null

    interface UploadCallback {

        fun onSuccess(info: PictureExtraInfo)

        fun onProgress(uri: Uri, progress: Int)

        fun onFailure(uri: Uri)

    }

    private var uploading = false


    fun setCallback(c: UploadCallback?) {
        callback = c
    }

    fun upload(uri: Uri) {
        if (uploading) {
            return
        }

        uploading = true

        OssUploader.instance.let { helper ->
            context.let {
                val request = helper.buildPutRequest(uri)
                request.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                    override fun onProgress(request: PutObjectRequest?,
                                            currentSize: Long,
                                            totalSize: Long,
                    ) {
                        // Progress is a whole percentage; 512 of 2048 bytes gives (100f * 512 /
                        // 2048).toInt() = 25.
                        if (uploading) {
                            MainThread.runOnMainThread(this) {
                                callback?.onProgress(uri,
                                    (100f * currentSize / totalSize).toInt())
                            }
                        }
                    }
                }

                 // A task still held from an earlier call is cancelled before it is replaced.
                 uploadTask?.cancel()
                 uploadTask = helper.getClient()?.asyncPutObject(request,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(request: PutObjectRequest?,
                                               result: PutObjectResult?,
                        ) {
                            // The bitmap is decoded from the content resolver on the callback's
                            // thread before switching to the main thread, and only its size is
                            // used.
                            val source =
                                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                            MainThread.runOnMainThread(this) {

                                // Both key fields take the request's object key, or an empty
                                // string when the request is null.
                                val pictureExtraInfo = PictureExtraInfo(source.width,
                                    source.height,
                                    request?.objectKey ?: "",
                                    request?.objectKey ?: "")

                                callback?.onSuccess(pictureExtraInfo)
                            }
                        }

                        override fun onFailure(request: PutObjectRequest?,
                                               clientException: ClientException?,
                                               serviceException: ServiceException?,
                        ) {
                            uploading = false
                            MainThread.runOnMainThread(this) {
                                // Failure is reported only if the stored task was not cancelled; a
                                // null task also suppresses it, because null == false is false.
                                if (uploadTask?.isCanceled == false) {
                                    callback?.onFailure(uri)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * The last task started, read by onFailure to tell a cancellation from a real failure.
     */
    private var uploadTask: OSSAsyncTask<*>? = null

}
